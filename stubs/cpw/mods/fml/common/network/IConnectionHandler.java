// Stand-in for Forge Mod Loader's connection handler type: the calls the host makes as players
// connect, log in and leave.
package cpw.mods.fml.common.network;

import net.minecraft.server.MinecraftServer;

import unnamed.ce;
import unnamed.dx;
import unnamed.eh;
import unnamed.it;

public interface IConnectionHandler
{
    void playerLoggedIn(Player player, eh netHandler, ce manager);

    String connectionReceived(it netHandler, ce manager);

    void connectionOpened(eh netClientHandler, String server, int port, ce manager);

    void connectionOpened(eh netClientHandler, MinecraftServer server, ce manager);

    void connectionClosed(ce manager);

    void clientLoggedIn(eh clientHandler, ce manager, dx login);
}

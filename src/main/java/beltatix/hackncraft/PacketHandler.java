/*
 * Forwards every received packet to the shared ConfigManager, which routes it by effective side;
 * HackNCraft.instance must already be set.
 */
package beltatix.hackncraft;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import unnamed.ce;
import unnamed.dj;

public class PacketHandler implements IPacketHandler
{
    public void onPacketData(ce manager, dj packet, Player player)
    {
        HackNCraft.instance.config.onPacketData(manager, packet, player);
    }
}

// Stand-in for Forge Mod Loader's packet dispatcher. There is no network here, so each packet is
// kept with its addressee, where the host or a test reads it.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.dj;

public class PacketDispatcher
{
    public static final List<dj> toServer = new ArrayList<dj>();
    public static final List<dj> toAllPlayers = new ArrayList<dj>();
    public static final Map<Player, List<dj>> toPlayer = new LinkedHashMap<Player, List<dj>>();

    public static void sendPacketToServer(dj packet)
    {
        toServer.add(packet);
    }

    public static void sendPacketToAllPlayers(dj packet)
    {
        toAllPlayers.add(packet);
    }

    public static void sendPacketToPlayer(dj packet, Player player)
    {
        if (!toPlayer.containsKey(player)) toPlayer.put(player, new ArrayList<dj>());
        toPlayer.get(player).add(packet);
    }
}

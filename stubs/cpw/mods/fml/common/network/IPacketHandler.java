// Stand-in for Forge Mod Loader's packet handler type.
package cpw.mods.fml.common.network;

import unnamed.ce;
import unnamed.dj;

public interface IPacketHandler
{
    void onPacketData(ce manager, dj packet, Player player);
}

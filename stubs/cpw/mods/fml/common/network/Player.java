// Stand-in for Forge Mod Loader's player marker type.
package cpw.mods.fml.common.network;

public interface Player
{
}

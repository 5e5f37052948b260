// Stand-in for Forge Mod Loader's game side, written from this mod's use of it.
package cpw.mods.fml.common;

public enum Side
{
    CLIENT, SERVER;

    public boolean isClient()
    {
        return this == CLIENT;
    }
}

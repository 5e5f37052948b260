// Stand-in for Forge Mod Loader's common handler: only the effective side, which is the server's
// unless the host (or a test) sets the client's.
package cpw.mods.fml.common;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private Side side = Side.SERVER;

    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    /**
     * Here the side is whatever was set last. FML derives it from the calling thread.
     */
    public Side getEffectiveSide()
    {
        return side;
    }

    public void setEffectiveSide(Side side)
    {
        this.side = side;
    }
}

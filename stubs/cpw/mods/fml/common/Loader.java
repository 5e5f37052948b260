// Stand-in for Forge Mod Loader's loader: mods share the class path here, so the class loader
// that loaded the stand-ins is the one that loaded the mod.
package cpw.mods.fml.common;

public class Loader
{
    private static final Loader INSTANCE = new Loader();

    public static Loader instance()
    {
        return INSTANCE;
    }

    public ClassLoader getModClassLoader()
    {
        return Loader.class.getClassLoader();
    }
}

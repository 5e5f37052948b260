package beltatix.hackncraft;

import beltatix.hackncraft.modules.IModule;

import java.util.LinkedList;

public class HackNCraftApi
{
    // It's okey to register a module before HnC is loaded.
    // They will be appended later
    static LinkedList pendingModules = new LinkedList();
    static LinkedList pendingModuleNames = new LinkedList();
    
    @Deprecated
    public static void RegisterModule(String module)
	{
		pendingModuleNames.add(module);
	}
    
    public static void RegisterModule(IModule module)
    {
        pendingModules.add(module);
    }
    
    /**
     * Safe to call before the mod exists; it does nothing until the instance is set.
     */
    @Deprecated
    public static void Transform()
    {
        // This method will re-process API requests. May be needed for modules
        // loaded later than the usual time.
        if (HackNCraft.instance != null) HackNCraft.instance.ProcessAPI();
    }
}

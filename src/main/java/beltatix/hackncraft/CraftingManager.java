/*
 * Holds the registered recipe modules and turns each change line into an add or remove call on the
 * modules whose prefix matches. A line starts with '+' or '-', followed by a description that the
 * module parses with CreateData. DumpData writes every module's recipes in described form, plus
 * the non-null indexes of uk.e, into files supplied by ConfigManager.
 */
package beltatix.hackncraft;

import cpw.mods.fml.common.Loader;

import beltatix.hackncraft.modules.IModule;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.uk;
import unnamed.wh;

public class CraftingManager
{
    HackNCraft hnc;
    wh registry = wh.a();

    public CraftingManager(HackNCraft hnc)
    {
        this.hnc = hnc;
    }

    /**
     * Raw list of IModule instances in registration order. ProcessChange and DumpData visit them
     * in this order.
     */
    ArrayList modules = new ArrayList();

    public void DumpData()
    {
        LinkedList<IModule.IRecipeData> recipes = new LinkedList<IModule.IRecipeData>();

        // List all recipes to a linked list
        for (Object obj : modules)
        {
            IModule module = (IModule) obj;
            for (IModule.IRecipeData rec : module.GetAllRecipes())
            {
                recipes.add(rec);
            }
        }

        // Save the list to the dump.change file
        try
        {
            // If CreateDumpFile returns null, FileWriter throws NullPointerException, which the
            // catch below logs.
            File f = hnc.config.CreateDumpFile();
            Writer w = new FileWriter(f);

            for (IModule.IRecipeData data : recipes)
            {
                w.write(data.Describe());
                w.write("\n");
            }

            w.close();

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // Save ids
        try
        {
            File f = hnc.config.CreateIdFile();
            Writer w = new FileWriter(f);

            // Each line holds the index, a tab, then a(). Null entries are skipped, so gaps in the
            // array leave gaps in the ids.
            for (int id = 0; id < uk.e.length; id++)
            {
                uk item = uk.e[id];
                if (item != null)
                {
                    w.write(id + "\t" + item.a() + "\n");
                }
            }

            w.close();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public boolean ProcessChange(String change)
    {
        boolean done = false;
        // Rejects lines too short to hold a sign and a description; this check runs after trim.
        change = change.trim();
        if (change.length() < 2) return false;
        // For "  +abc " the trimmed text gives changeType '+' and description "abc". Any sign
        // other than '+' or '-' matches neither branch, so the method returns false.
        String description = change.substring(1);
        char changeType = change.charAt(0);

        // Find proper Module
        for (Object obj : modules)
        {
            IModule module = (IModule) obj;
            // Every module whose prefix matches is tried, not just the first. The result is true
            // if any of them accepted the change.
            if (description.startsWith(module.GetPrefix()))
            {
                // Add/Remove change
                if (changeType == '+')
                {
                    IModule.IRecipeData data = module.CreateData(description);
                    if (data != null && module.AddRecipe(data)) done = true;
                }
                if (changeType == '-')
                {
                    IModule.IRecipeData data = module.CreateData(description);
                    if (data != null && module.RemoveRecipe(data)) done = true;
                }
            }
        }

        return done;
    }

    public void RegisterModule(String modulePath)
    {
        try
        {
            Class clazz = Loader.instance().getModClassLoader().loadClass(modulePath);
            IModule module = (IModule) clazz.getConstructor().newInstance();
            // A module that fails TestModule is dropped without a message. A class that can't be
            // loaded or built is reported and skipped, and other modules are unaffected.
            if (module.TestModule())
            {
                RegisterModule(module);
            }
        }
        catch (Exception ex)
        {
            System.out.println("Cannot load HackNCraft module: " + modulePath);
            ex.printStackTrace();
        }
    }

    public void RegisterModule(IModule module)
    {
        modules.add(module);
    }

}

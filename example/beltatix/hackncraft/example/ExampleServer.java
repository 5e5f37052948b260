// The host's part, short: the game's own content, the loading of the mod as FML does it, and a
// dedicated server's console reading commands from standard input.
package beltatix.hackncraft.example;

import beltatix.hackncraft.HackNCraft;

import buildcraft.api.recipes.AssemblyRecipe;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import unnamed.uk;
import unnamed.um;
import unnamed.wd;
import unnamed.wh;
import unnamed.wk;
import unnamed.wl;

public class ExampleServer
{
    /**
     * Runs the example host in order: the game's content, then the mod's loading stages, then the
     * server's start, then console commands until standard input ends.
     */
    public static void main(String[] args) throws IOException
    {
        addGameContent();
        // The server folder is the first argument, or "run" under the working directory when none
        // is given.
        MinecraftServer server = start(load(new File(args.length > 0 ? args[0] : "run")));

        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        // readLine gives null at the end of input, which ends the loop and main.
        for (String line = console.readLine(); line != null; line = console.readLine())
        {
            // The server itself is the sender, as for a dedicated server's console, so answers
            // print on standard output.
            server.E().a(server, line);
        }
    }

    /** A few items, one ore name and one recipe of each kind, as the game and other mods have them. */
    public static void addGameContent()
    {
        String[] names = { "stone", "stonebrick", "wood", "oreIron", "log", "workbench", "button", "coal", "ingotIron", "stick", "redstone" };
        int[] ids = { 1, 4, 5, 15, 17, 58, 143, 263, 265, 280, 331 };
        // Names and ids pair by index, so the two arrays must keep the same length and order. Each
        // new item puts itself in uk.e at its id.
        for (int i = 0; i < ids.length; i++) new uk(ids[i], names[i]);
        OreDictionary.registerOre("plankWood", new um(5, 1, 0));

        // A shape one wide and two high: two planks give four sticks. It dumps as the tests'
        // STICKS line.
        wh.a().b().add(new wk(1, 2, new um[] { new um(5, 1, 0), new um(5, 1, 0) }, new um(280, 4, 0)));
        wh.a().b().add(new wl(new um(5, 4, 0), new ArrayList<um>(Arrays.asList(new um(17, 1, 0)))));
        // Smelting keyed by id alone. It dumps with meta -1, as in the tests' ORE_SMELTING line.
        wd.a().a(15, new um(265, 1, 0), 0.7f);
        // Smelting keyed by id and meta: a log of meta 0 gives one coal of meta 1 and 0.15
        // experience.
        wd.a().addSmelting(17, 0, new um(263, 1, 1), 0.15f);
        // true is the mirrored flag. The pattern is 2 by 2 with plankWood in every cell, so it
        // dumps as "2::2" with the name in each cell.
        wh.a().b().add(new ShapedOreRecipe(new um(58, 1, 0), true, new Object[] { "ab", "cd", 'a', "plankWood", 'b', "plankWood", 'c', "plankWood", 'd', "plankWood" }));
        wh.a().b().add(new ShapelessOreRecipe(new um(143, 1, 0), "plankWood", new um(1, 1, 0)));
        // One iron ingot and two redstone give eight stonebrick for 2000 energy.
        AssemblyRecipe.assemblyRecipes.add(new AssemblyRecipe(new um[] { new um(265, 1, 0), new um(331, 2, 0) }, 2000, new um(4, 8, 0)));
    }

    /** FML's part: makes the mod and runs its loading stages, the config folder under the server folder. */
    public static HackNCraft load(File serverDir)
    {
        HackNCraft mod = new HackNCraft();
        HackNCraft.instance = mod;
        // The stages run in FML's order. Pre-init gets serverDir/config, and the tests expect
        // config/hackncraft to exist under it afterwards.
        mod.preInit(new FMLPreInitializationEvent(new File(serverDir, "config")));
        mod.load(new FMLInitializationEvent());
        mod.postInit(new FMLPostInitializationEvent());
        return mod;
    }

    /** The server's part: a new server tells the mod it is starting. */
    public static MinecraftServer start(HackNCraft mod)
    {
        // The new server becomes the one MinecraftServer.D() returns before the mod hears that it
        // is starting.
        MinecraftServer server = new MinecraftServer();
        mod.serverStarting(new FMLServerStartingEvent(server));
        return server;
    }
}

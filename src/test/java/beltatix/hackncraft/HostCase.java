/*
 * Before each test, empties the shared static registries the mod and the example write to, adds
 * the example's game content again and loads a new mod into a temporary folder. Because of this,
 * no test sees another's recipes, packets, connection handlers, side or pending modules. The
 * helpers write change files, run a dump and split packet text into lines.
 */
package beltatix.hackncraft;

import beltatix.hackncraft.example.ExampleServer;

import buildcraft.api.recipes.AssemblyRecipe;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraftforge.oredict.OreDictionary;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import unnamed.ModLoader;
import unnamed.dj;
import unnamed.uk;
import unnamed.wd;
import unnamed.wh;

/** Clears the stand-ins' shared state, adds the example's game content again and loads the mod as the example does. */
abstract class HostCase
{
    static final String STONE = "!shapeless::,4:1:0::.1:1:0";
    /**
     * The form the dump gives the example's smelting recipe added with wd.a().a, which has no meta
     * argument.
     */
    static final String ORE_SMELTING = "!furnace::,15:1:-1::e0.7::.265:1:0";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File dir;
    HackNCraft mod;

    @Before
    public void load()
    {
        // The temporary root acts as the server folder, so the mod's config lands under
        // dir/config.
        dir = tmp.getRoot();
        wh.a().b().clear();
        // Empties the maps held in wd's declared fields 1 to 4. Field 0 of OreDictionary is its
        // only declared field, the ore map.
        for (int i = 1; i <= 4; i++) ((Map) ModLoader.getPrivateValue(wd.class, wd.a(), i)).clear();
        // Items register themselves in uk.e by id, so the array is cleared before addGameContent
        // makes them again.
        Arrays.fill(uk.e, null);
        ((Map) ModLoader.getPrivateValue(OreDictionary.class, null, 0)).clear();
        AssemblyRecipe.assemblyRecipes.clear();
        PacketDispatcher.toServer.clear();
        PacketDispatcher.toAllPlayers.clear();
        PacketDispatcher.toPlayer.clear();
        // Without this, handlers registered by earlier loads would still be registered.
        NetworkRegistry.instance().connectionHandlers.clear();
        FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        // Clears both the API's pending module instances and its pending module names, so one
        // test's registrations never reach a later load.
        HackNCraftApi.pendingModules.clear();
        HackNCraftApi.pendingModuleNames.clear();

        // Content comes before load, in the same order as ExampleServer.main.
        ExampleServer.addGameContent();
        mod = ExampleServer.load(dir);
    }

    void writeChanges(String name, String... lines) throws IOException
    {
        // Files.write replaces an existing file, so writing the same name again gives the file new
        // contents, as the reload test needs.
        File changes = new File(dir, "config/hackncraft/changes");
        changes.mkdirs();
        Files.write(new File(changes, name).toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
    }

    /** Dumps as "hackncraft dump" does and returns the lines of dump.change. */
    List<String> dump() throws IOException
    {
        mod.craft.DumpData();
        return Files.readAllLines(new File(dir, "config/hackncraft/dump.change").toPath(), StandardCharsets.UTF_8);
    }

    static List<String> lines(dj packet)
    {
        String text = new String(packet.c, 0, packet.b, StandardCharsets.UTF_8);
        // An empty payload gives an empty list instead of split's single empty string; a trailing
        // newline adds no empty last line.
        return text.isEmpty() ? new ArrayList<String>() : Arrays.asList(text.split("\n"));
    }
}

/*
 * Exercises what the server does, with the mod loaded and started the way ExampleServer does it.
 * At start it applies the change files and broadcasts the accepted lines. It also runs the
 * hackncraft dump, reload and help commands, refuses commands from players who are not operators,
 * and stops reading a change file at the first line that fails to parse. Commands go through the
 * server's command manager, from the console or from players who keep every message they are sent.
 */
package beltatix.hackncraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import beltatix.hackncraft.example.ExampleServer;
import beltatix.hackncraft.modules.BuildCraftAssemblyModule;
import beltatix.hackncraft.modules.ShapedModule;
import beltatix.hackncraft.modules.ShapedOreModule;
import beltatix.hackncraft.modules.ShapelessModule;
import beltatix.hackncraft.modules.ShapelessOreModule;
import beltatix.hackncraft.modules.SmeltingModule;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.junit.Test;

import unnamed.qx;

/** The server's jobs, with the mod loaded and started as the example does it. */
public class ServerJobsTest extends HostCase
{
    /**
     * How the dump writes the example's shaped recipe: width 1, height 2, two id-5 cells, four of
     * id 280 as output.
     */
    static final String STICKS = "!shaped::1::2::,5:1:0::,5:1:0::.280:4:0";

    @Test
    public void loadMakesConfigFolderAndRegistersBuiltInModules()
    {
        // preInit makes config/hackncraft under the given folder; the six built-in modules are
        // kept in this order.
        assertTrue(new File(dir, "config/hackncraft").isDirectory());
        List<Class> classes = new ArrayList<Class>();
        for (Object module : mod.craft.modules) classes.add(module.getClass());
        assertEquals(Arrays.<Class>asList(ShapedModule.class, ShapelessModule.class, SmeltingModule.class,
                ShapelessOreModule.class, ShapedOreModule.class, BuildCraftAssemblyModule.class), classes);
    }

    @Test
    public void changeFilesAreAppliedAtStartAndAcceptedLinesSent() throws Exception
    {
        // A "#" line and a blank line are skipped, the line with an unknown form is refused, and
        // the commented line with id 4 in place of id 5 is never added. notes.txt lacks the
        // .change name, so its removal of STICKS is ignored.
        writeChanges("a.change", "#+" + STICKS.replace("5:", "4:"), "  ", "+" + STONE, "-" + ORE_SMELTING, "+!nobody::1");
        writeChanges("notes.txt", "-" + STICKS);
        ExampleServer.start(mod);

        List<String> dump = dump();
        assertTrue(dump.contains(STONE));
        assertTrue(dump.contains(STICKS));
        assertFalse(dump.contains(ORE_SMELTING));
        assertFalse(dump.contains(STICKS.replace("5:", "4:")));
        // Start sends one broadcast holding only the accepted lines, in the order they appear in
        // the file.
        assertEquals(1, PacketDispatcher.toAllPlayers.size());
        assertEquals(Arrays.asList("+" + STONE, "-" + ORE_SMELTING), lines(PacketDispatcher.toAllPlayers.get(0)));
    }

    @Test
    public void dumpWritesEveryRecipeAndItem() throws Exception
    {
        MinecraftServer server = ExampleServer.start(mod);
        qx op = new qx("Admin");
        // gm lowercases names both when storing and when checking, so the player named "Admin"
        // counts as operator "admin".
        server.ad().addOp("admin");
        server.E().a(op, "hackncraft dump");

        assertEquals(Arrays.asList("Dumped all recipes"), op.messages);
        // This order follows the module order above rather than the order addGameContent adds
        // recipes: the shaped ore recipe was added before the shapeless one, yet it is written
        // after it. The addSmelting recipe keeps meta 0 where the other shows -1.
        assertEquals(Arrays.asList(STICKS, "!shapeless::,17:1:0::.5:4:0", ORE_SMELTING, "!furnace::,17:1:0::e0.15::.263:1:1",
                "!shapelessore::,plankWood:1::,1:1:0::.143:1:0",
                "!shapedore::2::2::,plankWood:1::,plankWood:1::,plankWood:1::,plankWood:1::.58:1:0",
                "!bcassembly::,265:1:0::,331:2:0::e2000::.4:8:0"),
                Files.readAllLines(new File(dir, "config/hackncraft/dump.change").toPath(), StandardCharsets.UTF_8));
        // One id, a tab and the name per registered item, in rising id order.
        assertEquals(Arrays.asList("1\tstone", "4\tstonebrick", "5\twood", "15\toreIron", "17\tlog", "58\tworkbench", "143\tbutton",
                "263\tcoal", "265\tingotIron", "280\tstick", "331\tredstone"),
                Files.readAllLines(new File(dir, "config/hackncraft/id_list").toPath(), StandardCharsets.UTF_8));
    }

    @Test
    public void reloadUndoesOldLinesAndAppliesEditedFile() throws Exception
    {
        writeChanges("a.change", "  +" + STONE);
        MinecraftServer server = ExampleServer.start(mod);
        String back = "!shapeless::,1:1:0::.4:1:0";
        writeChanges("a.change", "+" + back);
        // Reload must undo the lines applied at start and then apply the rewritten file; its
        // broadcast is the second one, after the one sent at start.
        server.E().a(server, "hackncraft reload");

        List<String> dump = dump();
        assertFalse(dump.contains(STONE));
        assertTrue(dump.contains(back));
        assertEquals(Arrays.asList("+" + back), lines(PacketDispatcher.toAllPlayers.get(1)));
    }

    @Test
    public void helpForConsoleAndOperatorOnly()
    {
        MinecraftServer server = ExampleServer.start(mod);
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // The server's console prints what it is told on standard output, so output is captured
        // here and put back in finally even if the command throws.
        System.setOut(new PrintStream(console, true));
        try
        {
            server.E().a(server, "hackncraft");
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(console.toString().startsWith("HackNCraft commands:"));

        qx op = new qx("admin");
        qx player = new qx("guest");
        server.ad().addOp("admin");
        // A leading slash is accepted. The guest gets only the permission message and no dump file
        // is written.
        server.E().a(op, "/hackncraft help");
        server.E().a(player, "hackncraft dump");
        assertEquals("HackNCraft commands:", op.messages.get(0));
        assertEquals(Arrays.asList("You do not have permission to use this command."), player.messages);
        assertFalse(new File(dir, "config/hackncraft/dump.change").exists());
        HnCCommand command = new HnCCommand(mod);
        // The same split seen through HnCCommand directly: non-null for the operator, null for the
        // guest.
        assertNotNull(command.a(op));
        assertNull(command.a(player));
    }

    @Test
    public void lineThatFailsToParseStopsTheRestOfItsFile() throws Exception
    {
        // The middle line has "x" where a number goes. STONE before it is applied and sent, but
        // the removal after it is never reached, so ORE_SMELTING stays.
        writeChanges("a.change", "+" + STONE, "+!shaped::x::1::,1:1:0::.4:1:0", "-" + ORE_SMELTING);
        ExampleServer.start(mod);

        assertEquals(Arrays.asList("+" + STONE), lines(PacketDispatcher.toAllPlayers.get(0)));
        assertTrue(dump().contains(ORE_SMELTING));
    }
}

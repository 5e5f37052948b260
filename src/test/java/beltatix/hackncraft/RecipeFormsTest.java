/*
 * Checks each recipe line form through ProcessChange and the dump file, and the rules for applying
 * and undoing lines. A "+" line adds a recipe and a "-" line removes it. Both report whether they
 * took effect, and each form's line comes back from the dump exactly as written. Furnace lines are
 * also followed into two of wd's internal maps.
 */
package beltatix.hackncraft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import beltatix.hackncraft.example.ExampleServer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import unnamed.ModLoader;
import unnamed.wd;

/** The six line forms and the rules of applying and undoing lines. */
public class RecipeFormsTest extends HostCase
{
    @Test
    public void eachFormAddsDumpsAsGivenAndRemoves() throws Exception
    {
        // One line per form, with two furnace lines: meta -1 and meta 3 are stored differently.
        List<String> lines = Arrays.asList("!shaped::2::2::,4:1:0::,0:0:0::,0:0:0::,4:1:0::.1:2:0",
                "!shapeless::,4:1:0::,263:1:0::.331:1:0",
                "!furnace::,4:1:-1::e0.1::.1:1:0",
                "!furnace::,1:1:3::e0.5::.263:1:0",
                "!shapedore::1::3::,plankWood:1::,0:0:0::,4:1:0::.280:1:0",
                "!shapelessore::,plankWood:1::,263:1:0::.50:4:0",
                "!bcassembly::,4:2:0::e100::.1:1:0");
        for (String line : lines)
        {
            // Adding must succeed and the dump must hold the same text; removing must succeed; a
            // second removal finds nothing and returns false.
            assertTrue(line, mod.craft.ProcessChange("+" + line));
            assertTrue(line, dump().contains(line));
            assertTrue(line, mod.craft.ProcessChange("-" + line));
            assertFalse(line, dump().contains(line));
            assertFalse(line, mod.craft.ProcessChange("-" + line));
        }
    }

    @Test
    public void linesShorterThanTwoCharactersAreRefused()
    {
        // Both the empty line and a sign with no recipe after it are refused.
        assertFalse(mod.craft.ProcessChange(""));
        assertFalse(mod.craft.ProcessChange("+"));
    }

    @Test
    public void undoSendsTheOppositeSignOfEachActiveLine() throws Exception
    {
        // The change file adds STONE and removes ORE_SMELTING; UnLoad applies each line with its
        // sign reversed, so STONE goes and ORE_SMELTING comes back.
        writeChanges("a.change", "+" + STONE, "-" + ORE_SMELTING);
        ExampleServer.start(mod);
        mod.config.UnLoad();

        List<String> dump = dump();
        assertFalse(dump.contains(STONE));
        assertTrue(dump.contains(ORE_SMELTING));
    }

    @Test
    public void furnaceRecipesLandInAndLeaveTheirOwnTables() throws Exception
    {
        // The asserts below show a meta -1 line kept in field 1 under its id, and a meta 3 line
        // kept in field 3 under the list of id and meta.
        Map byId = (Map) ModLoader.getPrivateValue(wd.class, wd.a(), 1);
        Map byMeta = (Map) ModLoader.getPrivateValue(wd.class, wd.a(), 3);
        mod.craft.ProcessChange("+!furnace::,4:1:-1::e0.1::.1:1:0");
        mod.craft.ProcessChange("+!furnace::,4:1:3::e0.5::.263:1:0");
        // A second meta -1 line with another id, to show that removing one such line leaves the
        // others.
        mod.craft.ProcessChange("+!furnace::,5:1:-1::e0.1::.1:1:0");
        assertTrue(byId.containsKey(4));
        assertFalse(byMeta.containsKey(Arrays.asList(4, -1)));
        assertTrue(byMeta.containsKey(Arrays.asList(4, 3)));

        // Removing the id-4 meta -1 line drops key 4 but leaves the id-5 line and the [4, 3]
        // entry, which goes only with its own line.
        mod.craft.ProcessChange("-!furnace::,4:1:-1::e0.1::.1:1:0");
        assertFalse(byId.containsKey(4));
        assertTrue(dump().contains("!furnace::,5:1:-1::e0.1::.1:1:0"));
        assertTrue(byMeta.containsKey(Arrays.asList(4, 3)));
        mod.craft.ProcessChange("-!furnace::,4:1:3::e0.5::.263:1:0");
        assertFalse(byMeta.containsKey(Arrays.asList(4, 3)));
    }
}

// Stand-in for the game's furnace recipes (an obfuscated name). The mod reads its fields by
// index: 0 the instance, 1 output by id, 2 xp by output id, 3 output by [id, damage], 4 xp by
// [id, damage].
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class wd
{
    private static final wd instance = new wd();
    private Map smelting = new HashMap();
    private Map experience = new HashMap();
    private HashMap metaSmelting = new HashMap();
    private HashMap metaExperience = new HashMap();

    public static wd a()
    {
        return instance;
    }

    /** Adds a recipe for the id at any damage. */
    public void a(int id, um output, float xp)
    {
        smelting.put(id, output);
        experience.put(output.c, xp);
    }

    public void addSmelting(int id, int meta, um output, float xp)
    {
        metaSmelting.put(Arrays.asList(id, meta), output);
        metaExperience.put(Arrays.asList(id, meta), xp);
    }
}

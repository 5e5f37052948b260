// Stand-in for Forge's ore dictionary: stacks kept under shared names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.um;

public class OreDictionary
{
    private static final Map<String, ArrayList<um>> ores = new LinkedHashMap<String, ArrayList<um>>();

    public static String[] getOreNames()
    {
        return ores.keySet().toArray(new String[0]);
    }

    /** The live list of the stacks under the name, made empty when the name is new. */
    public static ArrayList<um> getOres(String name)
    {
        if (!ores.containsKey(name)) ores.put(name, new ArrayList<um>());
        return ores.get(name);
    }

    public static void registerOre(String name, um stack)
    {
        getOres(name).add(stack);
    }
}

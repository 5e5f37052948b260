// Stand-in for Forge's shaped ore recipe. It takes a Boolean (mirrored), then an Object[] of row
// strings followed by character/ingredient pairs; a String ingredient becomes that name's ore
// list, a blank cell null. The mod reads fields 3, 4 and 5 by index: cells, width, height.
package net.minecraftforge.oredict;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.um;

public class ShapedOreRecipe
{
    private um output;
    private boolean mirrored;
    private String[] pattern;
    private Object[] input;
    private int width;
    private int height;

    public ShapedOreRecipe(um output, Object... recipe)
    {
        this.output = output;
        // Here the mirrored flag must come first and the rest must come as one Object[]. In Forge
        // the flag is optional and defaults to mirrored.
        this.mirrored = (Boolean) recipe[0];
        Object[] parts = (Object[]) recipe[1];

        int rows = 0;
        while (!(parts[rows] instanceof Character)) rows++;
        pattern = Arrays.copyOf(parts, rows, String[].class);
        height = rows;
        width = pattern[0].length();

        Map<Character, Object> keys = new HashMap<Character, Object>();
        for (int i = rows; i + 1 < parts.length; i += 2)
        {
            Object ingredient = parts[i + 1];
            keys.put((Character) parts[i], ingredient instanceof String ? OreDictionary.getOres((String) ingredient) : ingredient);
        }

        input = new Object[width * height];
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                input[y * width + x] = keys.get(pattern[y].charAt(x));
    }

    public um b()
    {
        return output;
    }
}

// Stand-in for Forge's shapeless ore recipe: a String input becomes that name's ore list. The mod
// reads its fields by index: 0 output, 1 inputs.
package net.minecraftforge.oredict;

import java.util.ArrayList;

import unnamed.um;

public class ShapelessOreRecipe
{
    private um output;
    private ArrayList<Object> input = new ArrayList<Object>();

    public ShapelessOreRecipe(um output, Object... inputs)
    {
        this.output = output;
        for (Object o : inputs)
        {
            // Here any other input is kept as given. Forge throws on inputs other than stacks,
            // items, blocks and names.
            input.add(o instanceof String ? OreDictionary.getOres((String) o) : o);
        }
    }

    public um b()
    {
        return output;
    }
}

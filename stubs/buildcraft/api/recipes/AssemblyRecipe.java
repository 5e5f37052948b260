// Stand-in for the BuildCraft API's assembly table recipe: the shared recipe list and a recipe's
// inputs, energy and output.
package buildcraft.api.recipes;

import java.util.LinkedList;

import unnamed.um;

public class AssemblyRecipe
{
    public static LinkedList<AssemblyRecipe> assemblyRecipes = new LinkedList<AssemblyRecipe>();

    public final um[] input;
    public final float energy;
    public final um output;

    public AssemblyRecipe(um[] input, int energy, um output)
    {
        this.input = input;
        this.energy = energy;
        this.output = output;
    }
}

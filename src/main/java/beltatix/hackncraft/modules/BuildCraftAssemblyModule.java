/*
 * Connects the assembly recipe list to the module interface by turning each recipe into a
 * "!bcassembly" text line and back. Reading wraps the live list entries in RecipeData, and
 * creating parses a line into a new recipe. Adding and removing edit the shared static list
 * directly, so every reader of that list sees the change.
 */
package beltatix.hackncraft.modules;

import buildcraft.api.recipes.AssemblyRecipe;

import cpw.mods.fml.common.Loader;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.um;

public class BuildCraftAssemblyModule implements IModule
{
	public boolean AddRecipe(IRecipeData recipe)
	{
		if (recipe instanceof RecipeData)
		{
			AssemblyRecipe.assemblyRecipes.add(((RecipeData) recipe).sr);
			return true;
		}
		return false;
	}

	/**
	 * Description strings are compared rather than objects, so a RecipeData parsed from text can
	 * match a live entry. Every entry with an equal string is removed through the iterator, and
	 * true means at least one was removed.
	 */
	public boolean RemoveRecipe(IRecipeData recipe)
	{
		boolean done = false;
		Iterator it = AssemblyRecipe.assemblyRecipes.iterator();
		while (it.hasNext())
		{
			Object o = it.next();
			RecipeData tmp = new RecipeData((AssemblyRecipe) o);
			if (tmp.Describe().equals(recipe.Describe()))
			{
				it.remove();
				done = true;
			}
		}
		return done;
	}

	public IRecipeData[] GetAllRecipes()
	{
		ArrayList<IRecipeData> list = new ArrayList<IRecipeData>();
		Iterator it = AssemblyRecipe.assemblyRecipes.iterator();
		while (it.hasNext())
		{
			Object o = it.next();
			list.add(new RecipeData((AssemblyRecipe) o));
		}

		return list.toArray(new IRecipeData[0]);
	}

	public IRecipeData CreateData(String description)
	{
		if (!description.startsWith("!bcassembly::")) return null;
		return new RecipeData(description);
	}

	public String GetPrefix()
	{
		return "!bcassembly";
	}

	@Override
	public boolean TestModule()
	{
		try
		{
			Loader.instance().getModClassLoader().loadClass("buildcraft.api.recipes.AssemblyRecipe");
		}
		catch (Exception ex)
		{
			return false;
		}
		return true;
	}

	public class RecipeData implements IRecipeData
	{
		String description = null;
		AssemblyRecipe sr;

		public RecipeData(AssemblyRecipe sr)
		{
			this.sr = sr;
		}

		public RecipeData(String description)
		{
			// Example: "!bcassembly::,5:2:0::e3000::.7:1:0" splits into four segments. The '!'
			// head is skipped, ",5:2:0" becomes one material, "e3000" sets energy to 3000 and
			// ".7:1:0" becomes the product.
			String[] segments = description.split("::");

			int energy = 0;
			ArrayList<um> materials = new ArrayList<um>();
			um product = null;

			for (String segment : segments)
			{
				if (segment.charAt(0) == 'e') energy = Integer.parseInt(segment.substring(1));
				else if (segment.charAt(0) == '!') ;
				else
				{
					String[] numbers = segment.substring(1).split(":");
					um stack = new um(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), Integer.parseInt(numbers[2]));
					if (segment.charAt(0) == '.') product = stack;
					if (segment.charAt(0) == ',') materials.add(stack);
				}
			}
			sr = new AssemblyRecipe(materials.toArray(new um[0]), energy, product);
		}

		@Override
		public String Describe()
		{
			if (description != null) return description;

			description = "!bcassembly";

			for (um stack : sr.input)
			{
				description += "::," + stack.c + ":" + stack.a + ":" + stack.j();
			}

			// Energy is rounded to a whole number so that the "e" segment parses back with
			// Integer.parseInt.
			int energy = Math.round(sr.energy);
			description += "::e" + energy;

			um stack = sr.output;
			description += "::." + stack.c + ":" + stack.a + ":" + stack.j();

			return description;
		}

	}

}

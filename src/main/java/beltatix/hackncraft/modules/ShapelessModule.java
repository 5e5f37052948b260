/*
 * Exposes the shapeless wl recipes in the shared recipe list as "!shapeless" lines: one ','
 * segment per ingredient in list order, followed by a '.' product segment. Removal compares whole
 * strings, so the same ingredients in a different order do not match.
 */
package beltatix.hackncraft.modules;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ModLoader;
import unnamed.um;
import unnamed.wh;
import unnamed.wl;

public class ShapelessModule implements IModule
{
	public boolean AddRecipe(IRecipeData recipe)
	{
		if (recipe instanceof RecipeData)
		{
			wh.a().b().add(((RecipeData) recipe).sr);
			return true;
		}
		return false;
	}

	public boolean RemoveRecipe(IRecipeData recipe)
	{
		boolean done = false;
		Iterator it = wh.a().b().iterator();
		while (it.hasNext())
		{
			Object o = it.next();
			if (o instanceof wl)
			{
				RecipeData tmp = new RecipeData((wl) o);
				if (tmp.Describe().equals(recipe.Describe()))
				{
					it.remove();
					done = true;
				}
			}
		}
		return done;
	}

	public IRecipeData[] GetAllRecipes()
	{
		ArrayList<IRecipeData> list = new ArrayList<IRecipeData>();
		Iterator it = wh.a().b().iterator();
		while (it.hasNext())
		{
			Object o = it.next();
			if (o instanceof wl)
			{
				list.add(new RecipeData((wl) o));
			}
		}

		return list.toArray(new IRecipeData[0]);
	}

	public IRecipeData CreateData(String description)
	{
		if (!description.startsWith("!shapeless::")) return null;
		return new RecipeData(description);
	}

	public String GetPrefix()
	{
		return "!shapeless";
	}

	@Override
	public boolean TestModule()
	{
		return true;
	}

	public class RecipeData implements IRecipeData
	{
		String description = null;
		wl sr;

		public RecipeData(wl sr)
		{
			this.sr = sr;
		}

		public RecipeData(String description)
		{
			String[] segments = description.split("::");

			ArrayList<um> materials = new ArrayList<um>();
			um product = null;

			for (String segment : segments)
			{
				// Only the '!' head is skipped, so every other segment must hold three numbers.
				// Its first character, ',' or '.', decides whether it is an ingredient or the
				// product. Example: "!shapeless::,3:1:0::,3:1:0::.5:2:0" gives two equal
				// ingredients and one product.
				if (segment.charAt(0) != '!')
				{
					String numbers[] = segment.substring(1).split(":");
					um stack = new um(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), Integer.parseInt(numbers[2]));
					if (segment.charAt(0) == '.') product = stack;
					if (segment.charAt(0) == ',') materials.add(stack);
				}
			}
			sr = new wl(product, materials);
		}

		@Override
		public String Describe()
		{
			if (description != null) return description;

			description = "!shapeless";
			// Field 1 of wl, read by position, is treated as the ingredient list.
			ArrayList items = (ArrayList) ModLoader.getPrivateValue(wl.class, sr, 1);
			for (um stack : (ArrayList<um>)items)
			{
				description += "::," + stack.c + ":" + stack.a + ":" + stack.j();
			}
			um stack = sr.b();

			description += "::." + stack.c + ":" + stack.a + ":" + stack.j();

			return description;
		}
	}
}

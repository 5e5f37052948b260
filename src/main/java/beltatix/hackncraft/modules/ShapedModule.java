/*
 * Exposes the shaped wk recipes in the shared list from wh.a().b() as "!shaped" text lines, using
 * the same add, remove and list flow as the other modules. Describe reads the width, height and
 * grid through ModLoader reflection by field position. The string constructor rebuilds a wk from a
 * line in the same layout.
 */
package beltatix.hackncraft.modules;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ModLoader;
import unnamed.um;
import unnamed.wh;
import unnamed.wk;

public class ShapedModule implements IModule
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
			// The shared list also holds other recipe types, so only wk entries are described and
			// compared.
			if (o instanceof wk)
			{
				RecipeData tmp = new RecipeData((wk) o);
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
			if (o instanceof wk)
			{
				list.add(new RecipeData((wk) o));
			}
		}

		return list.toArray(new IRecipeData[0]);
	}

	public IRecipeData CreateData(String description)
	{
		// Because the check includes "::", a "!shapedore::" line does not start with "!shaped::"
		// and is left for its own module.
		if (!description.startsWith("!shaped::")) return null;
		return new RecipeData(description);
	}

	public String GetPrefix()
	{
		return "!shaped";
	}

	@Override
	public boolean TestModule()
	{
		return true;
	}

	public class RecipeData implements IRecipeData
	{
		String description = null;
		wk sr;

		public RecipeData(wk sr)
		{
			this.sr = sr;
		}

		public RecipeData(String description)
		{
			// Example: "!shaped::2::1::,4:1:0::,0:0:0::.9:1:0" gives width 2 and height 1. Segment
			// 3 fills materials[0], the all-zero segment 4 leaves materials[1] null as an empty
			// cell, and segment 5 is the product. Cells are placed by segment position, so they
			// must come before the product.
			String[] segments = description.split("::");

			int width = Integer.parseInt(segments[1]);
			int height = Integer.parseInt(segments[2]);
			um[] materials = new um[width * height];
			um product = null;

			int i = 0;
			for (String segment : segments)
			{
				if (i < 3)
				{
					i++;
					continue;
				}
				String numbers[] = segment.substring(1).split(":");
				int id = Integer.parseInt(numbers[0]);
				int amount = Integer.parseInt(numbers[1]);
				int data = Integer.parseInt(numbers[2]);
				um stack = null;
				if (id != 0 || amount != 0 || data != 0) stack = new um(id, amount, data);

				if (segment.charAt(0) == '.') product = stack;
				if (segment.charAt(0) == ',') materials[i - 3] = stack;

				i++;
			}
			sr = new wk(width, height, materials, product);
		}

		@Override
		public String Describe()
		{
			if (description != null) return description;

			description = "!shaped";
			int width = (Integer) ModLoader.getPrivateValue(wk.class, sr, 0);
			int height = (Integer) ModLoader.getPrivateValue(wk.class, sr, 1);
			um[] items = (um[]) ModLoader.getPrivateValue(wk.class, sr, 2);
			description += "::" + width;
			description += "::" + height;
			for (um stack : items)
			{
				// Empty grid cells are written as 0:0:0, which the string constructor turns back
				// into null.
				if (stack == null) description += "::,0:0:0";
				else description += "::," + stack.c + ":" + stack.a + ":" + stack.j();
			}
			um stack = sr.b();

			description += "::." + stack.c + ":" + stack.a + ":" + stack.j();

			return description;
		}

	}

}

/*
 * Handles the ore shaped recipes in the shared list under the "!shapedore" prefix. Each grid cell
 * is written either as three numbers or as "oreName:amount". Describe finds the ore name by
 * searching the ore dictionary. The string constructor turns the cells back into the letter
 * pattern and the key pairs that the ShapedOreRecipe constructor takes.
 */
package beltatix.hackncraft.modules;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import unnamed.ModLoader;
import unnamed.um;
import unnamed.wh;

public class ShapedOreModule implements IModule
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
			if (o instanceof ShapedOreRecipe)
			{
				RecipeData tmp = new RecipeData((ShapedOreRecipe) o);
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
			if (o instanceof ShapedOreRecipe) list.add(new RecipeData((ShapedOreRecipe) o));
		}

		return list.toArray(new IRecipeData[0]);
	}

	public IRecipeData CreateData(String description)
	{
		if (!description.startsWith("!shapedore::")) return null;
		return new RecipeData(description);
	}

	public String GetPrefix()
	{
		return "!shapedore";
	}

	@Override
	public boolean TestModule()
	{
		return true;
	}

	public class RecipeData implements IRecipeData
	{
		String description = null;
		ShapedOreRecipe sr;

		public RecipeData(ShapedOreRecipe sr)
		{
			this.sr = sr;
		}

		public RecipeData(String description)
		{
			String[] segments = description.split("::");

			int width = Integer.parseInt(segments[1]);
			int height = Integer.parseInt(segments[2]);
			Object[] materials = new Object[width * height];
			int m = 0;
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

				if (segment.charAt(0) == ',')
				{
					// A two-part cell is an ore name: only the name is kept, and the amount after
					// it is dropped.
					if (numbers.length == 2) materials[m] = numbers[0];
					else
					{
						int id = Integer.parseInt(numbers[0]);
						int amount = Integer.parseInt(numbers[1]);
						int data = Integer.parseInt(numbers[2]);
						if (id == 0 && amount == 0 && data == 0) materials[m] = null;
						else materials[m] = new um(id, amount, data);
					}
					// m counts only material segments, so each one fills the next grid cell in
					// order.
					m++;
				}

				if (segment.charAt(0) == '.')
				{
					int id = Integer.parseInt(numbers[0]);
					int amount = Integer.parseInt(numbers[1]);
					int data = Integer.parseInt(numbers[2]);
					product = new um(id, amount, data);
				}

				i++;
			}

			ArrayList<Object> targetList = new ArrayList<Object>();
			// Each row becomes a string of width characters, using the letter 'a' plus the cell
			// index for a filled cell and a space for an empty one. For a 2x2 grid with cells 0
			// and 3 filled, the rows are "a " and " d", followed by the pairs 'a' with cell 0 and
			// 'd' with cell 3.
			for (i = 0; i < height; i++)
			{
				String line = "";
				for (int j = 0; j < width; j++)
				{
					if (materials[i * width + j] == null) line += " ";
					else line += (char) ('a' + (i * width + j));
				}
				targetList.add(line);
			}
			for (i = 0; i < height * width; i++)
			{
				if (materials[i] != null)
				{
					targetList.add((char) ('a' + i));
					targetList.add(materials[i]);
				}
			}
			sr = new ShapedOreRecipe(product, new Object[]
			{ true, targetList.toArray() });
		}

		@Override
		public String Describe()
		{
			if (description != null) return description;

			description = "!shapedore";
			// Fields are read by declaration position: 4 and 5 are taken as width and height, and
			// 3 as the input array. Entries in that array that are neither null nor a stack are
			// treated as ore lists.
			int width = (Integer) ModLoader.getPrivateValue(ShapedOreRecipe.class, sr, 4);
			int height = (Integer) ModLoader.getPrivateValue(ShapedOreRecipe.class, sr, 5);
			Object[] items = (Object[]) ModLoader.getPrivateValue(ShapedOreRecipe.class, sr, 3);
			description += "::" + width;
			description += "::" + height;
			for (Object o : items)
			{
				if (o == null) description += "::,0:0:0";
				else if (o instanceof um)
				{
					um stack = (um) o;
					description += "::," + stack.c + ":" + stack.a + ":" + stack.j();
				}
				else
				{
					ArrayList list = ((ArrayList) o);
					um stack = (um) list.get(0);
					String choosenName = null;
					// Every ore name is scanned, and the last one with an entry matching the first
					// list item on c and j() wins. If none match, the name is written as "null".
					for (String name : OreDictionary.getOreNames())
						for (um item : OreDictionary.getOres(name))
							if (item.c == stack.c && item.j() == stack.j()) choosenName = name;
					description += "::," + choosenName + ":" + stack.a;
				}
			}
			um stack = sr.b();

			description += "::." + stack.c + ":" + stack.a + ":" + stack.j();

			return description;
		}

	}
}

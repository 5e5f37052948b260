/*
 * Handles the ore shapeless recipes in the shared list under the "!shapelessore" prefix. Each
 * ingredient is written either as three numbers or, for ore lists, as "oreName:amount". The string
 * constructor passes stacks and plain ore names straight to the ShapelessOreRecipe constructor.
 */
package beltatix.hackncraft.modules;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import unnamed.ModLoader;
import unnamed.um;
import unnamed.wh;

public class ShapelessOreModule implements IModule
{
	public boolean AddRecipe(IModule.IRecipeData recipe)
	{
		if (recipe instanceof RecipeData)
		{
			wh.a().b().add(((RecipeData) recipe).sr);
			return true;
		}
		return false;
	}

	public boolean RemoveRecipe(IModule.IRecipeData recipe)
	{
		boolean done = false;
		Iterator it = wh.a().b().iterator();
		while (it.hasNext())
		{
			Object o = it.next();
			if (o instanceof ShapelessOreRecipe)
			{
				RecipeData tmp = new RecipeData((ShapelessOreRecipe) o);
				if (tmp.Describe().equals(recipe.Describe()))
				{
					it.remove();
					done = true;
				}
			}
		}
		return done;
	}

	public IModule.IRecipeData[] GetAllRecipes()
	{
		ArrayList<IRecipeData> list = new ArrayList<IRecipeData>();
		Iterator it = wh.a().b().iterator();
		while (it.hasNext())
		{
			Object o = it.next();
			if (o instanceof ShapelessOreRecipe)
			{
				list.add(new RecipeData((ShapelessOreRecipe) o));
			}
		}

		return list.toArray(new IRecipeData[0]);
	}

	public IModule.IRecipeData CreateData(String description)
	{
		// "!shapeless::" lines fail this check, and "!shapelessore::" lines fail the
		// ShapelessModule check, so each module takes only its own lines.
		if (!description.startsWith("!shapelessore::")) return null;
		return new RecipeData(description);
	}

	public String GetPrefix()
	{
		return "!shapelessore";
	}

	@Override
	public boolean TestModule()
	{
		return true;
	}

	public class RecipeData implements IRecipeData
	{
		String description = null;
		ShapelessOreRecipe sr;

		public RecipeData(ShapelessOreRecipe sr)
		{
			this.sr = sr;
		}

		public RecipeData(String description)
		{
			String[] segments = description.split("::");

			ArrayList<Object> materials = new ArrayList<Object>();
			um product = null;

			for (String segment : segments)
			{
				if (segment.charAt(0) != '!')
				{
					String[] numbers = segment.substring(1).split(":");

					// Two parts mean an ore ingredient: ",ingotIron:1" adds the string "ingotIron"
					// and drops the amount. A two-part '.' segment is ignored, so the product must
					// use three numbers.
					if (numbers.length == 2)
					{
						if (segment.charAt(0) == ',') materials.add(numbers[0]);
					}
					else
					{
						um stack = new um(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), Integer.parseInt(numbers[2]));
						if (segment.charAt(0) == '.') product = stack;
						if (segment.charAt(0) == ',') materials.add(stack);
					}
				}
			}
			sr = new ShapelessOreRecipe(product, materials.toArray());
		}

		@Override
		public String Describe()
		{
			if (description != null) return description;

			description = "!shapelessore";
			// Field 1 is read by position as the input list, whose entries are either stacks or
			// ore lists.
			ArrayList items = (ArrayList) ModLoader.getPrivateValue(ShapelessOreRecipe.class, sr, 1);
			for (Object o : items)
			{
				if (o instanceof um)
				{
					um stack = (um) o;
					description += "::," + stack.c + ":" + stack.a + ":" + stack.j();
				}
				else
				{
					ArrayList list = ((ArrayList) o);
					um stack = (um) list.get(0);
					String choosenName = null;
					// The last ore name with an entry matching the first list item on c and j() is
					// used. If none match, the name is written as "null".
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

/*
 * Maps the furnace recipes held in the singleton wd.a() to "!furnace" lines giving source,
 * experience and result. wd keeps two kinds of entry: by id alone, with experience keyed by the
 * result's c, and by an [id, data] list, with a separate experience map. In every method here, a
 * source data value of -1 stands for the id-only kind. The maps are read through ModLoader
 * reflection at field positions 1 to 4.
 */
package beltatix.hackncraft.modules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ModLoader;
import unnamed.um;
import unnamed.wd;

public class SmeltingModule implements IModule
{

	public boolean AddRecipe(IRecipeData recipe)
	{
		if (recipe instanceof RecipeData)
		{
			RecipeData rd = (RecipeData) recipe;
			// A RecipeData from GetAllRecipes keeps its kind through this check, since id-only
			// entries are listed with data -1.
			if (rd.source.j() == -1) wd.a().a(rd.source.c, rd.target, rd.xp);
			else wd.a().addSmelting(rd.source.c, rd.source.j(), rd.target, rd.xp);
			return true;
		}
		return false;
	}

	public boolean RemoveRecipe(IRecipeData recipe)
	{
		boolean done = false;
		if (!(recipe instanceof RecipeData)) return false;

		Map smeltingList = (Map) ModLoader.getPrivateValue(wd.class, wd.a(), 1);
		Map experienceList = (Map) ModLoader.getPrivateValue(wd.class, wd.a(), 2);
		HashMap metaSmeltingList = (HashMap) ModLoader.getPrivateValue(wd.class, wd.a(), 3);
		HashMap metaExperience = (HashMap) ModLoader.getPrivateValue(wd.class, wd.a(), 4);

		RecipeData rd = (RecipeData) recipe;
		// Arrays.asList compares by its elements, so this list equals the matching [id, data] key
		// stored in the map.
		List l = Arrays.asList(rd.source.c, rd.source.j());
		// Data -1 removes the id-only entry, other data values the [id, data] entry, as AddRecipe
		// puts them.
		um removedItem = rd.source.j() == -1 ? (um) smeltingList.remove(rd.source.c) : null;
		// Id-only experience is keyed by the output id, so it stays while another recipe still
		// has that output.
		boolean shared = false;
		if (removedItem != null) for (Object other : smeltingList.values()) if (((um) other).c == removedItem.c) shared = true;
		if (removedItem != null && !shared) experienceList.remove(removedItem.c);
		if (removedItem != null) done = true;
		// done stays false when neither map held the source, so removing a missing recipe returns
		// false.
		if (metaSmeltingList.remove(l) != null) done = true;
		metaExperience.remove(l);

		return done;
	}

	public IRecipeData[] GetAllRecipes()
	{
		ArrayList<IRecipeData> list = new ArrayList<IRecipeData>();

		Map smeltingList = (Map) ModLoader.getPrivateValue(wd.class, wd.a(), 1);
		Map experienceList = (Map) ModLoader.getPrivateValue(wd.class, wd.a(), 2);

		for (int id : (Set<Integer>) smeltingList.keySet())
		{
			um source = new um(id, 1, -1);
			um target = (um) smeltingList.get(id);
			// Id-only experience is looked up by the result's c, so id-only recipes with the same
			// result share one value.
			float xp = (Float) experienceList.get(target.c);
			list.add(new RecipeData(source, target, xp));
		}

		HashMap metaSmeltingList = (HashMap) ModLoader.getPrivateValue(wd.class, wd.a(), 3);
		HashMap metaExperience = (HashMap) ModLoader.getPrivateValue(wd.class, wd.a(), 4);

		for (List key : (Set<List>) metaSmeltingList.keySet())
		{
			um source = new um((Integer) key.get(0), 1, (Integer) key.get(1));
			um target = (um) metaSmeltingList.get(key);
			float xp = (Float) metaExperience.get(key);
			list.add(new RecipeData(source, target, xp));
		}

		return list.toArray(new IRecipeData[0]);
	}

	public IRecipeData CreateData(String description)
	{
		if (!description.startsWith("!furnace::")) return null;
		return new RecipeData(description);
	}

	public String GetPrefix()
	{
		return "!furnace";
	}

	@Override
	public boolean TestModule()
	{
		return true;
	}

	public class RecipeData implements IRecipeData
	{
		String description = null;
		um source;
		um target;
		float xp;

		public RecipeData(um source, um target, float xp)
		{
			this.source = source;
			this.target = target;
			this.xp = xp;
		}

		public RecipeData(String description)
		{
			String segments[] = description.split("::");
			// Segments are read by position, not by their leading character. Segment 1 is the
			// three-number source, segment 2 the "e" experience and segment 3 the result, as in
			// "!furnace::,4:1:-1::e0.1::.1:1:0". Any other segment count throws.
			if (segments.length != 4) throw new RuntimeException("wrong data");

			String numbers[] = segments[1].substring(1).split(":");
			source = new um(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), Integer.parseInt(numbers[2]));

			numbers = segments[3].substring(1).split(":");
			target = new um(Integer.parseInt(numbers[0]), Integer.parseInt(numbers[1]), Integer.parseInt(numbers[2]));

			xp = Float.parseFloat(segments[2].substring(1));
		}

		@Override
		public String Describe()
		{
			if (description != null) return description;

			description = "!furnace";
			description += "::," + source.c + ":" + source.a + ":" + source.j();
			description += "::e" + xp;
			description += "::." + target.c + ":" + target.a + ":" + target.j();
			return description;
		}

	}

}

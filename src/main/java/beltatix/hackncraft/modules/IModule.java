/*
 * Sets the common contract for recipe modules: each owns one description prefix and translates its
 * recipes to and from text lines.
 */
package beltatix.hackncraft.modules;

public interface IModule
{
	public boolean AddRecipe(IRecipeData recipe);

	public boolean RemoveRecipe(IRecipeData recipe);

	public IRecipeData CreateData(String description);

	public IRecipeData[] GetAllRecipes();

	public String GetPrefix();

	public boolean TestModule();

	interface IRecipeData
	{
		public String Describe();

	}
}

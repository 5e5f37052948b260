// Stand-in for the game's shaped recipe (an obfuscated name); the mod reads its fields by index,
// so they stand in the order width, height, cells, output.
package unnamed;

public class wk
{
    private int width;
    private int height;
    private um[] cells;
    private um output;

    public wk(int width, int height, um[] cells, um output)
    {
        this.width = width;
        this.height = height;
        this.cells = cells;
        this.output = output;
    }

    public um b()
    {
        return output;
    }
}

// Stand-in for the game's shapeless recipe (an obfuscated name); the mod reads its fields by
// index, so they stand in the order output, inputs.
package unnamed;

import java.util.List;

public class wl
{
    private um output;
    private List inputs;

    public wl(um output, List inputs)
    {
        this.output = output;
        this.inputs = inputs;
    }

    public um b()
    {
        return output;
    }
}

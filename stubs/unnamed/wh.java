// Stand-in for the game's recipe registry (an obfuscated name): b() is its recipe list.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class wh
{
    private static final wh INSTANCE = new wh();
    private final List recipes = new ArrayList();

    public static wh a()
    {
        return INSTANCE;
    }

    public List b()
    {
        return recipes;
    }
}

// Stand-in for the game's player list (an obfuscated name): only who the operators are.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class gm
{
    private final Set<String> operators = new HashSet<String>();

    /** Whether the named player is an operator. */
    public boolean e(String name)
    {
        return operators.contains(name.toLowerCase());
    }

    public void addOp(String name)
    {
        operators.add(name.toLowerCase());
    }
}

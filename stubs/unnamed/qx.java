// Stand-in for the game's player on the server (an obfuscated name); the messages it is told are
// kept in order.
package unnamed;

import cpw.mods.fml.common.network.Player;

import java.util.ArrayList;
import java.util.List;

public class qx implements aa, Player
{
    private final String name;
    public final List<String> messages = new ArrayList<String>();

    public qx(String name)
    {
        this.name = name;
    }

    @Override
    public void a(String message)
    {
        messages.add(message);
    }

    @Override
    public String c_()
    {
        return name;
    }
}

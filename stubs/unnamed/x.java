// Stand-in for the game's command manager (an obfuscated name): it keeps the commands by name and
// runs the lines typed by a sender.
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class x
{
    private final Map<String, w> commands = new HashMap<String, w>();

    /** Registers a command under its name. */
    public void a(w command)
    {
        // Ignores the aliases from b(), which the game also registers.
        commands.put(command.c(), command);
    }

    /** Runs one typed line for the sender; the first word, a leading "/" dropped, names the command. */
    public void a(aa sender, String line)
    {
        String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
        if (words[0].isEmpty()) return;
        w command = commands.get(words[0]);
        if (command == null) sender.a("Unknown command: " + words[0]);
        else if (!command.b(sender)) sender.a("You do not have permission to use this command.");
        else command.b(sender, Arrays.copyOfRange(words, 1, words.length));
    }
}

package beltatix.hackncraft;

import java.util.LinkedList;
import java.util.List;

public class ConfigManagerSided
{
    protected HackNCraft hnc;
    protected List<String> activeChanges = new LinkedList<String>();

    public ConfigManagerSided(HackNCraft hnc)
    {
        this.hnc = hnc;
    }

    /**
     * Sends a line to CraftingManager, which returns whether some module accepted it.
     */
    private boolean ProcessChange(String line)
    {
        return this.hnc.craft.ProcessChange(line);

    }

    protected void ApplyConfigLine(String line)
    {
        // Skip comments
        if (line.startsWith("#")) return;

        // Process the change
        boolean accepted = ProcessChange(line);

        if (accepted)
        {
            // Only accepted lines are recorded, trimmed, so undo reverses just what really changed.
            activeChanges.add(line.trim());
        }
    }

    protected void UndoConfigs()
    {
        // Apply the inverse of every active change
        for (String line : activeChanges)
        {
            // Undo swaps "+" and "-"; lines starting with any other character are dropped without
            // being reversed.
            char change = line.charAt(0);
            String data = line.substring(1);
            if (change == '+') ProcessChange('-' + data);
            if (change == '-') ProcessChange('+' + data);
        }

        activeChanges.clear();

    }
}

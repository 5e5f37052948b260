/*
 * Server command named hackncraft. The "dump" argument writes the recipe and id files, and
 * "reload" calls ReLoad on the config manager. No argument, or "help", prints the argument list.
 */
package beltatix.hackncraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import unnamed.aa;
import unnamed.gm;
import unnamed.qx;
import unnamed.w;

public class HnCCommand extends w
{
    HackNCraft hnc;

    public HnCCommand(HackNCraft hnc)
    {
        this.hnc = hnc;
    }

    @Override
    public String c()
    {
        return "hackncraft";
    }

    @Override
    public String a(aa sender)
    {
        // Returns null when b(sender) rejects the sender, and the usage text otherwise.
        if (!b(sender)) return null;
        return "/hackncraft <cmd>";
    }

    @Override
    public List b()
    {
        return null;
    }

    @Override
    public void b(aa sender, String[] args)
    {
        // An unrecognized argument falls through both checks, and nothing is sent back.
        if (args.length != 0 && !args[0].equals("help"))
        {
            if (args[0].equals("dump"))
            {
                hnc.craft.DumpData();
                sender.a("Dumped all recipes");
            }

            if (args[0].equals("reload"))
            {
                hnc.config.ReLoad();
                sender.a("RecipeChangesReloaded");
            }
        }
        else
        {
            sender.a("HackNCraft commands:");
            sender.a("- help");
            sender.a("- dump");
            sender.a("- reload");
        }
    }

    @Override
    public List a(aa sender, String[] args)
    {
        // The same two suggestions are returned whatever the arguments.
        ArrayList ss = new ArrayList();
        ss.add("dump");
        ss.add("reload");
        return ss;
    }

    @Override
    public boolean b(aa sender)
    {
        // MinecraftServer senders always pass. qx senders pass when scm.e accepts their c_()
        // value, and every other sender type is refused.
        if (sender instanceof qx)
        {
            gm scm = MinecraftServer.D().ad();
            return scm.e(sender.c_());
        }
        else if (sender instanceof MinecraftServer)
        {
            return true;
        }
        else
        {
            return false;
        }

    }

}

// Stand-in for the game's command base (an obfuscated name): c() name, a(sender) usage, b()
// aliases, b(sender, args) run, a(sender, args) tab completion, b(sender) may this sender use it.
package unnamed;

import java.util.List;

public abstract class w
{
    public abstract String c();

    public abstract String a(aa sender);

    public abstract List b();

    public abstract void b(aa sender, String[] args);

    public abstract List a(aa sender, String[] args);

    public abstract boolean b(aa sender);
}

// Stand-in for the game's item (an obfuscated name): e is the item list by id, a() the name.
package unnamed;

public class uk
{
    public static uk[] e = new uk[32000];
    private final String name;

    public uk(int id, String name)
    {
        this.name = name;
        e[id] = this;
    }

    public String a()
    {
        return name;
    }
}

// Stand-in for the game's item stack (an obfuscated name): c id, a amount, j() damage.
package unnamed;

public class um
{
    public int a;
    public int c;
    private int damage;

    public um(int id, int amount, int damage)
    {
        this.c = id;
        this.a = amount;
        this.damage = damage;
    }

    public int j()
    {
        return damage;
    }
}

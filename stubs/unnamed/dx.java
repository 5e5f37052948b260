// Stand-in for the game's login packet (an obfuscated name); this mod only passes it along.
package unnamed;

public class dx
{
}

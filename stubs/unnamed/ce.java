// Stand-in for the game's network connection (an obfuscated name); this mod only passes it along.
package unnamed;

public class ce
{
}

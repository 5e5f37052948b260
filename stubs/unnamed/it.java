// Stand-in for the game's login handler (an obfuscated name); this mod only passes it along.
package unnamed;

public class it
{
}

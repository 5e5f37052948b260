// Stand-in for the game's network handler (an obfuscated name); this mod only passes it along.
package unnamed;

public class eh
{
}

// Stand-in for the game's custom payload packet (an obfuscated name): a channel, a length, data.
package unnamed;

public class dj
{
    public String a;
    public int b;
    public byte[] c;
}

// Stand-in for the game's command sender (an obfuscated name): a(message) tells it a message,
// c_() is its name.
package unnamed;

public interface aa
{
    void a(String message);

    String c_();
}

// Stand-in for the game's dedicated server: not the game, only its console, its command manager
// and its player list. The console's messages print on standard output.
package net.minecraft.server;

import unnamed.aa;
import unnamed.gm;
import unnamed.x;

public class MinecraftServer implements aa
{
    private static MinecraftServer running;
    private final x commandManager = new x();
    private final gm playerList = new gm();

    public MinecraftServer()
    {
        running = this;
    }

    /** The running server. */
    public static MinecraftServer D()
    {
        return running;
    }

    /** The command manager. */
    public x E()
    {
        return commandManager;
    }

    /** The player list. */
    public gm ad()
    {
        return playerList;
    }

    @Override
    public void a(String message)
    {
        System.out.println(message);
    }

    @Override
    public String c_()
    {
        return "Server";
    }
}

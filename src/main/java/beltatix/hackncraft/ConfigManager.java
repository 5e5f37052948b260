/*
 * Routes config work to a server-side or a client-side helper, chosen by FML's effective side. The
 * server helper reads change lines from files and sends the accepted ones out. The client helper
 * asks for those lines and applies them, undoing its previous set first. Undo replays each
 * recorded line with its leading '+' or '-' flipped. setConfigPath must run before the dump and id
 * files are created, because both go in the hackncraft folder it computes.
 */
package beltatix.hackncraft;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.File;

import unnamed.ce;
import unnamed.dj;

public class ConfigManager implements IPacketHandler
{
    private HackNCraft hnc;

    // --- Folder paths
    private File modConfigDir = null;

    // --- Parts
    private ConfigManagerServerSide server;
    private ConfigManagerClientSide client;

    // ------------- init
    public ConfigManager(HackNCraft hnc)
    {
        this.hnc = hnc;

        // --- Init sub manages
        this.server = new ConfigManagerServerSide(hnc);
        this.client = new ConfigManagerClientSide(hnc);
    }

    public void setConfigPath(File f)
    {
        server.setConfigPath(f);
        // This is the same folder the server helper creates. Here it is only used for the dump and
        // id files.
        this.modConfigDir = new File(f.getAbsolutePath() + File.separator + "hackncraft");
    }

    public File CreateDumpFile()
    {
        try
        {
            File f = new File(modConfigDir + File.separator + "dump.change");
            // Deleting first makes each dump start from an empty file instead of adding to an old
            // one.
            if (f.exists()) f.delete();
            f.createNewFile();
            return f;

        }
        catch (Exception ex)
        {
            // Any failure yields null. The FileWriter in CraftingManager then throws, and its
            // catch logs the error.
            return null;
        }
    }

    public File CreateIdFile()
    {
        try
        {
            File f = new File(modConfigDir + File.separator + "id_list");
            if (f.exists()) f.delete();
            f.createNewFile();
            return f;

        }
        catch (Exception ex)
        {
            return null;
        }
    }

    public void Load()
    {
        if (FMLCommonHandler.instance().getEffectiveSide().isClient())
        {
            client.AskForRemoteConfig();
        }
        else
        {
            server.LoadModuleData();
        }
    }

    public void UnLoad()
    {
        server.UndoConfigs();
    }

    public void ReLoad()
    {
        if (FMLCommonHandler.instance().getEffectiveSide().isClient())
        {
            client.AskForRemoteConfig();
        }
        else
        {
            server.UndoConfigs();
            server.LoadModuleData();
        }
    }

    public void Disconnect()
    {
        // Only the client reverses both helpers' recorded changes. On the server a closed
        // connection leaves the loaded changes in place.
        if (FMLCommonHandler.instance().getEffectiveSide().isClient())
        {

            client.UndoConfigs();
            server.UndoConfigs();
        }

    }

    @Override
    public void onPacketData(ce manager, dj packet, Player player)
    {
        try
        {
            if (FMLCommonHandler.instance().getEffectiveSide().isClient())
            {
                client.onPacketData(manager, packet, player);
            }
            else
            {
                server.onPacketData(manager, packet, player);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}

/*
 * Reads change lines from the .change files under the config folder, applies them through the
 * shared line handler, and sends the accepted lines to clients. LoadModuleData needs setConfigPath
 * to have run first. The list it builds is what SendConfigTo serializes, both for the broadcast
 * after loading and for a single client's request.
 */
package beltatix.hackncraft;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.OutputStreamWriter;

import unnamed.ce;
import unnamed.dj;

public class ConfigManagerServerSide extends ConfigManagerSided
{
    // --- Folder paths
    private File modConfigDir = null;

    public ConfigManagerServerSide(HackNCraft hnc)
    {
        super(hnc);
    }

    public void setConfigPath(File f)
    {
        this.modConfigDir = new File(f.getAbsolutePath() + File.separator + "hackncraft");
        // Creating the folder here gives the changes folder, the dump file and the id file a
        // parent directory.
        if (!this.modConfigDir.exists()) this.modConfigDir.mkdirs();
    }

    private void LoadModuleData(File f)
    {
        try (BufferedReader reader = new BufferedReader(new FileReader(f)))
        {
            // A failure partway through a file is logged and stops only that file. Lines applied
            // before the failure stay recorded.
            while (true)
            {
                String line = reader.readLine();
                if (line == null) break;

                ApplyConfigLine(line);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void LoadModuleData()
    {
        File dataDir = new File(modConfigDir + File.separator + "changes");

        if (!dataDir.exists()) dataDir.mkdirs();

        // Process all *.change files
        for (File f : dataDir.listFiles())
        {
            if (f.getName().endsWith(".change"))
            {
                LoadModuleData(f);
            }
        }

        // Send data to players
        SendConfigTo(null);
    }

    public void SendConfigTo(Player p)
    {
        try
        {
            dj packet = new dj();

            // Write all config changes into a byte array
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            OutputStreamWriter osw = new OutputStreamWriter(bos);

            for (String s : activeChanges)
            {
                osw.write(s);
                osw.write("\n");
            }

            // Closing flushes the writer's buffered characters into bos. Without it, toByteArray
            // could return a partial or empty payload.
            osw.close();

            // Prepare packet and send it
            packet.a = "hnc";
            packet.c = bos.toByteArray();
            packet.b = bos.size();

            // Null broadcasts to every player, which happens after loading. A given Player targets
            // a single requester.
            if (p == null)
            {
                PacketDispatcher.sendPacketToAllPlayers(packet);
            }
            else
            {
                PacketDispatcher.sendPacketToPlayer(packet, p);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void onPacketData(ce manager, dj packet, Player player)
    {
        try
        {
            if (packet.a.equals("hnc"))
            {
                SendConfigTo(player);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
}

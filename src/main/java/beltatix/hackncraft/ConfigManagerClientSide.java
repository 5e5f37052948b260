/*
 * Requests the server's list of change lines and, when it arrives, replaces the locally applied
 * changes with it.
 */
package beltatix.hackncraft;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import unnamed.ce;
import unnamed.dj;

public class ConfigManagerClientSide extends ConfigManagerSided
{

    public ConfigManagerClientSide(HackNCraft hnc)
    {
        super(hnc);
    }

    public void AskForRemoteConfig()
    {
        // The request carries an empty payload. The server answers any packet whose a equals "hnc"
        // by sending its full list back.
        dj packet = new dj();
        packet.c = new byte[0];
        packet.b = 0;
        packet.a = "hnc";
        PacketDispatcher.sendPacketToServer(packet);
    }

    public void onPacketData(ce manager, dj packet, Player player)
    {
        try
        {
            if (packet.a.equals("hnc"))
            {
                ByteArrayInputStream bais = new ByteArrayInputStream(packet.c);
                BufferedReader br = new BufferedReader(new InputStreamReader(bais));

                // Undo local settings
                UndoConfigs();

                // Each newline-separated line is applied in order. An empty payload leaves the
                // client with no changes after the undo.
                while (true)
                {
                    String line = br.readLine();
                    if (line == null) break;

                    ApplyConfigLine(line);
                }

            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

}

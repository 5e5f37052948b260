package beltatix.hackncraft;

import beltatix.hackncraft.example.ExampleServer;

import buildcraft.api.recipes.AssemblyRecipe;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.oredict.OreDictionary;

import unnamed.ModLoader;
import unnamed.dj;
import unnamed.uk;
import unnamed.wd;
import unnamed.wh;

/** Clears the stand-ins' shared state and loads the mod with the example's content, as the example does. */
class TestHost
{
    static HackNCraft load(File serverDir)
    {
        wh.a().b().clear();
        for (int i = 1; i <= 4; i++) ((Map) ModLoader.getPrivateValue(wd.class, wd.a(), i)).clear();
        Arrays.fill(uk.e, null);
        ((Map) ModLoader.getPrivateValue(OreDictionary.class, null, 0)).clear();
        AssemblyRecipe.assemblyRecipes.clear();
        PacketDispatcher.toServer.clear();
        PacketDispatcher.toAllPlayers.clear();
        PacketDispatcher.toPlayer.clear();
        NetworkRegistry.instance().connectionHandlers.clear();
        FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        HackNCraftApi.pendingModules.clear();
        HackNCraftApi.pendingModuleNames.clear();

        ExampleServer.addGameContent();
        return ExampleServer.load(serverDir);
    }

    static void writeChanges(File serverDir, String name, String... lines) throws IOException
    {
        File dir = new File(serverDir, "config/hackncraft/changes");
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
    }

    /** Runs "hackncraft dump" at the console and returns the lines of dump.change. */
    static List<String> dump(MinecraftServer server, File serverDir) throws IOException
    {
        server.E().a(server, "hackncraft dump");
        return Files.readAllLines(new File(serverDir, "config/hackncraft/dump.change").toPath(), StandardCharsets.UTF_8);
    }

    static List<String> lines(dj packet)
    {
        String text = new String(packet.c, 0, packet.b, StandardCharsets.UTF_8);
        return text.isEmpty() ? new ArrayList<String>() : Arrays.asList(text.split("\n"));
    }
}

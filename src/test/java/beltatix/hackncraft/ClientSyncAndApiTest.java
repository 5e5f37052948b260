/*
 * Tests the mod's packet handler and connection callbacks on the "hnc" channel, and module
 * registration through HackNCraftApi, each on a mod freshly loaded by HostCase before the test.
 * Server-side tests read the answers back from PacketDispatcher's recorded lists and map.
 * Client-side tests switch the effective side first and pass a null player, as packets from the
 * server have no sending player.
 */
package beltatix.hackncraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import beltatix.hackncraft.example.ExampleServer;
import beltatix.hackncraft.modules.IModule;
import beltatix.hackncraft.modules.ShapedModule;
import beltatix.hackncraft.modules.ShapelessModule;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.PacketDispatcher;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import unnamed.ce;
import unnamed.dj;
import unnamed.dx;
import unnamed.eh;
import unnamed.qx;

/** Client sync over the "hnc" channel, and modules added through HackNCraftApi. */
public class ClientSyncAndApiTest extends HostCase
{
    /**
     * A shapeless line unlike STONE, used as the second snapshot to show that a new packet from
     * the server replaces the lines of the first rather than adding to them.
     */
    static final String COAL = "!shapeless::,1:1:0::.263:1:0";

    IPacketHandler handler;

    @Before
    public void makePacketHandler() throws Exception
    {
        // Builds the handler the way the loader would, from the class named in HackNCraft's
        // NetworkMod annotation, so a new instance is made for each test.
        handler = HackNCraft.class.getAnnotation(NetworkMod.class).packetHandler().newInstance();
    }

    /**
     * Wraps UTF-8 text as a packet on the "hnc" channel with b set to the byte count; the empty
     * string gives zero bytes, the same empty request the client sends on login.
     */
    static dj packet(String text)
    {
        dj packet = new dj();
        packet.a = "hnc";
        packet.c = text.getBytes(StandardCharsets.UTF_8);
        packet.b = packet.c.length;
        return packet;
    }

    @Test
    public void serverAnswersOnlyTheAskingPlayerAndKeepsLinesOnDisconnect() throws Exception
    {
        writeChanges("a.change", "+" + STONE);
        ExampleServer.start(mod);
        qx player = new qx("guest");
        // An empty packet from a player is a request, so the server must answer with the lines
        // active since start, here only the one from a.change.
        handler.onPacketData(new ce(), packet(""), player);

        // Only the asking player is sent anything; no other key appears in the map.
        assertEquals(Arrays.asList(player), Arrays.asList(PacketDispatcher.toPlayer.keySet().toArray()));
        assertEquals(Arrays.asList("+" + STONE), lines(PacketDispatcher.toPlayer.get(player).get(0)));
        // On the server side a closed connection must leave the server's own lines applied.
        mod.connectionClosed(new ce());
        assertTrue(dump().contains(STONE));
    }

    @Test
    public void clientAsksOnLoginAppliesReplacesAndUndoesOnDisconnect() throws Exception
    {
        // The handler is a shared singleton, so this side stays until HostCase resets it before
        // the next test.
        FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        mod.clientLoggedIn(new eh(), new ce(), new dx());
        assertEquals(1, PacketDispatcher.toServer.size());
        assertEquals("hnc", PacketDispatcher.toServer.get(0).a);
        assertEquals(0, PacketDispatcher.toServer.get(0).c.length);

        // With a null player the packet is taken as the server's line list and applied locally.
        handler.onPacketData(new ce(), packet("+" + STONE + "\n"), null);
        assertTrue(dump().contains(STONE));
        handler.onPacketData(new ce(), packet("+" + COAL + "\n"), null);
        assertFalse(dump().contains(STONE));
        assertTrue(dump().contains(COAL));
        // On the client a disconnect undoes whatever the last server packet applied.
        mod.connectionClosed(new ce());
        assertFalse(dump().contains(COAL));
    }

    /**
     * A module whose TestModule answers false, registered by class name to show that such a module
     * is not added.
     */
    public static class RefusingModule extends ShapedModule
    {
        @Override
        public boolean TestModule()
        {
            return false;
        }
    }

    @Test
    public void apiModulesComeAfterBuiltInOnesOnceEach()
    {
        IModule early = new ShapedModule();
        HackNCraftApi.RegisterModule(early);
        HackNCraftApi.RegisterModule(RefusingModule.class.getName());
        mod = ExampleServer.load(dir);
        // The six built-in modules plus early; RefusingModule is left out, and early sits right
        // after the built-in ones.
        assertEquals(7, mod.craft.modules.size());
        assertSame(early, mod.craft.modules.get(6));

        IModule late = new ShapelessModule();
        // A module registered after load is not in the list until Transform runs, and running
        // Transform twice still adds it once.
        HackNCraftApi.RegisterModule(late);
        assertEquals(7, mod.craft.modules.size());
        HackNCraftApi.Transform();
        HackNCraftApi.Transform();
        assertEquals(8, mod.craft.modules.size());
        assertSame(late, mod.craft.modules.get(7));
    }
}

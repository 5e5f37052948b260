/*
 * Mod entry point that owns the config and crafting managers and connects them to FML's lifecycle
 * and connection events. Pre-init fixes the config folder and registers this object for connection
 * events. Post-init registers the built-in modules, then drains the modules queued through
 * HackNCraftApi. Server start loads and broadcasts the change files and adds the command. A client
 * login requests the server's list, and a closed connection reverses applied changes.
 */
package beltatix.hackncraft;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

import beltatix.hackncraft.modules.IModule;
import beltatix.hackncraft.modules.ShapedModule;
import beltatix.hackncraft.modules.ShapedOreModule;
import beltatix.hackncraft.modules.ShapelessModule;
import beltatix.hackncraft.modules.ShapelessOreModule;
import beltatix.hackncraft.modules.SmeltingModule;

import java.util.Iterator;

import net.minecraft.server.MinecraftServer;

import unnamed.ce;
import unnamed.dx;
import unnamed.eh;
import unnamed.it;
import unnamed.x;

@Mod(modid = "beltatix_hackncraft", name = "Hack'n'Craft", version = "0.1.3")
@NetworkMod(clientSideRequired = true, serverSideRequired = false,
channels =
{
	"hnc"
}, packetHandler = PacketHandler.class)
public class HackNCraft implements IConnectionHandler
{

	public ConfigManager config;
	public CraftingManager craft;

	// --- Instance
	@Mod.Instance("beltatix_hackncraft")
	public static HackNCraft instance;

	public HackNCraft()
	{
		// Both managers are created here so they exist before pre-init calls setConfigPath.
		this.config = new ConfigManager(this);
		this.craft = new CraftingManager(this);
	}

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		config.setConfigPath(event.getModConfigurationDirectory());
		NetworkRegistry.instance().registerConnectionHandler(this);
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		// Stub Method
	}

	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent event)
	{
		// --- Load all default HackNCraft modules
		craft.RegisterModule(new ShapedModule());
		craft.RegisterModule(new ShapelessModule());
		craft.RegisterModule(new SmeltingModule());
		craft.RegisterModule(new ShapelessOreModule());
		craft.RegisterModule(new ShapedOreModule());

		// --- Load all default HackNCraft external modules
		craft.RegisterModule("beltatix.hackncraft.modules.BuildCraftAssemblyModule");
		
		// This flag is set only after the built-in modules are registered, so API modules queued
		// earlier are registered after them.
		apiReady = true;
		ProcessAPI();
	}
	
	@Mod.ServerStarting
	public void serverStarting(FMLServerStartingEvent event)
	{
		config.Load();	

		// Passes a new HnCCommand to a() on the server's E() result, cast to x.
		x commandManager = (x) event.getServer().E();
		commandManager.a(new HnCCommand(this));
	}

	boolean apiReady = false;
	public void ProcessAPI()
	{
		// Before post-init this returns at once, leaving queued entries for the call at the end of
		// postInit.
		if(!apiReady) return;
		
		// Load all API modules
		Iterator names = HackNCraftApi.pendingModuleNames.iterator();
		while(names.hasNext())
		{
			craft.RegisterModule((String) names.next());
			// Removing through the iterator drains each queue, so a later call through
			// HackNCraftApi.Transform registers only entries added since then.
			names.remove();
		}
		
		Iterator modules = HackNCraftApi.pendingModules.iterator();
		while(modules.hasNext())
		{
			craft.RegisterModule((IModule) modules.next());
			modules.remove();
		}
		
	}

	// ------------- Connection Handling

	public void playerLoggedIn(Player player, eh netHandler, ce manager)
	{
		// Stub method
	}

	@Override
	public String connectionReceived(it netHandler, ce manager)
	{
		return "";
	}

	@Override
	public void connectionOpened(eh netClientHandler, String server, int port, ce manager)
	{
	}

	@Override
	public void connectionOpened(eh netClientHandler, MinecraftServer server, ce manager)
	{
	}

	@Override
	public void connectionClosed(ce manager)
	{
		config.Disconnect();
	}

	@Override
	public void clientLoggedIn(eh clientHandler, ce manager, dx login)
	{
		// On a client this sends the request for the server's change list, which then replaces
		// local changes.
		config.Load();
	}
}

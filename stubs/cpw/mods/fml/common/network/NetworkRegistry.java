// Stand-in for Forge Mod Loader's network registry: it keeps the connection handlers for the host
// to call.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.List;

public class NetworkRegistry
{
    private static final NetworkRegistry INSTANCE = new NetworkRegistry();
    public final List<IConnectionHandler> connectionHandlers = new ArrayList<IConnectionHandler>();

    public static NetworkRegistry instance()
    {
        return INSTANCE;
    }

    public void registerConnectionHandler(IConnectionHandler handler)
    {
        connectionHandlers.add(handler);
    }
}

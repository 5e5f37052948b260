// Stand-in for Forge Mod Loader's network annotation, written from this mod's use of it.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod
{
    boolean clientSideRequired();

    boolean serverSideRequired();

    String[] channels();

    Class<? extends IPacketHandler> packetHandler();
}

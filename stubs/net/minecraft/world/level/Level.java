// Stand-in for Minecraft's Level (not served here).
package net.minecraft.world.level;

import net.minecraft.server.MinecraftServer;

public abstract class Level {
    public abstract boolean isClientSide();

    public MinecraftServer getServer() {
        return null;
    }
}

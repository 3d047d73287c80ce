// Stand-in for Minecraft's server (not served here): only a singleplayer world's integrated server exists.
package net.minecraft.server;

public class MinecraftServer {
    public boolean isSingleplayer() {
        return true;
    }
}

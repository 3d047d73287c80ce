// Stand-in for Minecraft's client (not served here): the current level and the skin cache.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.PlayerSkinRenderCache;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final PlayerSkinRenderCache playerSkinRenderCache = new PlayerSkinRenderCache();
    public ClientLevel level;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public PlayerSkinRenderCache playerSkinRenderCache() {
        return playerSkinRenderCache;
    }
}

// Stand-in for Minecraft's Level (not served here).
package net.minecraft.world.level;

public abstract class Level {
    public abstract boolean isClientSide();
}

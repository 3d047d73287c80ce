// Stand-in for Minecraft's MobCategory (not served here).
package net.minecraft.world.entity;

public enum MobCategory {
    AMBIENT
}

// Stand-in for Minecraft's ParticleTypes (not served here): the particle the mod adds.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions EXPLOSION = new ParticleOptions("minecraft:explosion");
}

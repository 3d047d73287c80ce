// Stand-in for Minecraft's ParticleOptions (not served here): a particle kind by name.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}

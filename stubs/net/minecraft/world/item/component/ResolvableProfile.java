// Stand-in for Minecraft's ResolvableProfile (not served here): a profile known by name.
package net.minecraft.world.item.component;

public record ResolvableProfile(String name) {
    public static ResolvableProfile createUnresolved(String name) {
        return new ResolvableProfile(name);
    }
}

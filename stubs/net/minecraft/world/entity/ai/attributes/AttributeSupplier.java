// Stand-in for Minecraft's AttributeSupplier (not served here): a type's default attributes.
package net.minecraft.world.entity.ai.attributes;

public record AttributeSupplier(double maxHealth) {
    public static class Builder {
        public AttributeSupplier build() {
            return new AttributeSupplier(20);
        }
    }
}

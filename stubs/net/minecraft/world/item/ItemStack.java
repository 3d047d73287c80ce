// Stand-in for Minecraft's ItemStack (not served here): an armor piece by its material.
package net.minecraft.world.item;

public record ItemStack(String material) {
    public static final ItemStack EMPTY = new ItemStack("");

    public boolean isEmpty() {
        return material.isEmpty();
    }
}

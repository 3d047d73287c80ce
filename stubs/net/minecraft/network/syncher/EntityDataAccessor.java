// Stand-in for Minecraft's EntityDataAccessor (not served here).
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}

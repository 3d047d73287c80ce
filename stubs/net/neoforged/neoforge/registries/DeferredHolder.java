// Stand-in for NeoForge's DeferredHolder (not served here): a registry entry, bound once it is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Registry<R> registry;
    private final ResourceKey<R> key;

    DeferredHolder(Registry<R> registry, ResourceKey<R> key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        R value = registry.entries.get(key.location());
        if (value == null) {
            throw new NullPointerException("Registry object not present: " + key.location());
        }
        return (T) value;
    }
}

// Stand-in for Minecraft's EntityType (not served here): a factory and a key; the size and summon settings are taken
// and not kept, since the stand-in world has no collisions or commands.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<?> PLAYER = new EntityType<>(null,
            ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("minecraft", "player")));

    private final EntityFactory<T> factory;
    private final ResourceKey<EntityType<?>> key;

    private EntityType(EntityFactory<T> factory, ResourceKey<EntityType<?>> key) {
        this.factory = factory;
        this.key = key;
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    @Override
    public String toString() {
        return key.location().toString();
    }

    /**
     * Takes the raw type, so that a constructor reference to an overloaded constructor still gives its own class.
     */
    @SuppressWarnings("rawtypes")
    public interface EntityFactory<T extends Entity> {
        T create(EntityType type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        public Builder<T> noSummon() {
            return this;
        }

        public Builder<T> sized(float width, float height) {
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(factory, key);
        }
    }
}

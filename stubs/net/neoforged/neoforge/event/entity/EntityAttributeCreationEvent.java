// Stand-in for NeoForge's EntityAttributeCreationEvent (not served here): collects default attributes of new types.
package net.neoforged.neoforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.neoforged.bus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> map;

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> map) {
        this.map = map;
    }

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        if (map.putIfAbsent(type, attributes) != null) {
            throw new IllegalStateException("Duplicate default attributes for " + type);
        }
    }
}

// Stand-in for Minecraft's LivingEntity (not served here): health, equipment and the death counter.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public int deathTime;
    public float yBodyRot;
    private float yHeadRot;
    private float health;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Throws for a type that has no default attribute set.
        health = (float) DefaultAttributes.getSupplier(type).maxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder();
    }

    public abstract HumanoidArm getMainArm();

    @Override
    public void tick() {
        super.tick();
        // Counts dying ticks with no cap, and the entity is never removed here. Minecraft's
        // tickDeath removes it once deathTime reaches 20.
        if (isDeadOrDying()) {
            deathTime++;
        }
    }

    public void setHealth(float health) {
        // Stored unclamped; Minecraft clamps health to zero through max health.
        this.health = health;
    }

    public boolean isDeadOrDying() {
        return health <= 0;
    }

    public float getYHeadRot() {
        return yHeadRot;
    }

    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }
}

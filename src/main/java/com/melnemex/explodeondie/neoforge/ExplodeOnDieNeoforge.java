/*
 * Registers five body-part entity types (right arm, left arm, right leg, left leg, head) through a
 * deferred register, and gives each one its default living attributes when the attribute creation
 * event fires. The static holders are created when the class loads, but each builder lambda only
 * runs after the constructor attaches the register to the mod event bus and registration happens.
 * The client renderer setup and the mixins read the built types through the holders' get(), which
 * only works once registration has run. The constructor also calls the shared ExplodeOnDie.init().
 */
package com.melnemex.explodeondie.neoforge;

import com.melnemex.explodeondie.ExplodeOnDie;
import com.melnemex.explodeondie.Head;
import com.melnemex.explodeondie.LeftArm;
import com.melnemex.explodeondie.LeftLeg;
import com.melnemex.explodeondie.RightArm;
import com.melnemex.explodeondie.RightLeg;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jetbrains.annotations.NotNull;

@Mod("explode_on_die")
public final class ExplodeOnDieNeoforge {
    /**
     * Collects entity type suppliers under the explode_on_die namespace. Nothing is registered
     * until register(bus) runs in the constructor.
     */
    public static final DeferredRegister<@NotNull EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, "explode_on_die");

    /**
     * Builds the key that each EntityType.Builder.build call needs. The path passed here matches
     * the name given to ENTITY_TYPES.register for the same type.
     */
    private static ResourceKey<@NotNull EntityType<?>> createResourceKey(String path) {
        return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("explode_on_die", path));
    }

    public ExplodeOnDieNeoforge(IEventBus bus) {
        // Attaching the register to the bus is what makes the holder suppliers below run during
        // registration.
        ENTITY_TYPES.register(bus);
        // Every type registered here is a living entity type, so each one needs its attributes
        // supplied through init.
        bus.addListener(this::init);
        ExplodeOnDie.init();
    }

    /**
     * All five types use the same builder settings: the AMBIENT category, noSummon so the summon
     * command cannot create them, a hitbox 0.35 wide and 0.8 tall, and eyes 0.6 blocks up. Only
     * the constructor and the name differ.
     */
    public static final DeferredHolder<@NotNull EntityType<?>, @NotNull EntityType<RightArm>> RIGHT_ARM = ENTITY_TYPES.register(
            "right_arm",
             () -> EntityType.Builder.of(RightArm::new, MobCategory.AMBIENT).noSummon().sized(0.35f, 0.8f).eyeHeight(0.6f).build(createResourceKey("right_arm"))
    );

    public static final DeferredHolder<@NotNull EntityType<?>, @NotNull EntityType<LeftArm>> LEFT_ARM = ENTITY_TYPES.register(
            "left_arm",
            () -> EntityType.Builder.of(LeftArm::new, MobCategory.AMBIENT).noSummon().sized(0.35f, 0.8f).eyeHeight(0.6f).build(createResourceKey("left_arm"))
    );

    public static final DeferredHolder<@NotNull EntityType<?>, @NotNull EntityType<RightLeg>> RIGHT_LEG = ENTITY_TYPES.register(
            "right_leg",
            () -> EntityType.Builder.of(RightLeg::new, MobCategory.AMBIENT).noSummon().sized(0.35f, 0.8f).eyeHeight(0.6f).build(createResourceKey("right_leg"))
    );

    public static final DeferredHolder<@NotNull EntityType<?>, @NotNull EntityType<LeftLeg>> LEFT_LEG = ENTITY_TYPES.register(
            "left_leg",
            () -> EntityType.Builder.of(LeftLeg::new, MobCategory.AMBIENT).noSummon().sized(0.35f, 0.8f).eyeHeight(0.6f).build(createResourceKey("left_leg"))
    );

    public static final DeferredHolder<@NotNull EntityType<?>, @NotNull EntityType<Head>> HEAD = ENTITY_TYPES.register(
            "head",
            () -> EntityType.Builder.of(Head::new, MobCategory.AMBIENT).noSummon().sized(0.35f, 0.8f).eyeHeight(0.6f).build(createResourceKey("head"))
    );

    /**
     * Runs on the attribute creation event, which comes after registration has filled the holders,
     * so each get() returns the built type. Each part gets the plain living attribute set from
     * createLivingAttributes.
     */
    private void init(EntityAttributeCreationEvent event) {
        event.put(RIGHT_ARM.get(), RightArm.createLivingAttributes().build());
        event.put(LEFT_ARM.get(), LeftArm.createLivingAttributes().build());
        event.put(RIGHT_LEG.get(), RightLeg.createLivingAttributes().build());
        event.put(LEFT_LEG.get(), LeftLeg.createLivingAttributes().build());
        event.put(HEAD.get(), Head.createLivingAttributes().build());
    }
}

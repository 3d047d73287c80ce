/*
 * Creates five entity types for the separate body parts (two arms, two legs, a head) and enters
 * them in the built-in entity-type registry under the explode_on_die namespace. The registration
 * runs in static field initializers when the class loads, before any instance exists. onInitialize
 * then gives each type its default attributes. The client initializer and the mixins read these
 * public fields to build part entities and bind renderers.
 */
package com.melnemex.explodeondie.fabric;

import com.melnemex.explodeondie.Head;
import com.melnemex.explodeondie.LeftArm;
import com.melnemex.explodeondie.LeftLeg;
import com.melnemex.explodeondie.RightArm;
import com.melnemex.explodeondie.RightLeg;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

import org.jetbrains.annotations.NotNull;

public final class ExplodeOnDieFabric implements ModInitializer {

    /**
     * The key repeats the identifier passed to Registry.register below. build stamps the type with
     * this key, so each key string and the matching register identifier must be changed together
     * or the built type and its registry entry disagree.
     */
    private static final ResourceKey<@NotNull EntityType<?>> RIGHT_ARM_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "right_arm"));
    /**
     * noSummon keeps the type from being created with the summon command, so parts appear only
     * through the mixins. Arms and legs share one hitbox 0.35 wide and 0.8 tall, with the eye at
     * 0.6.
     */
    public static final EntityType<@NotNull RightArm> RIGHT_ARM = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "right_arm"),
            EntityType.Builder.of(RightArm::new, MobCategory.AMBIENT)
                    .noSummon()
                    .sized(0.35F, 0.8F)
                    .eyeHeight(0.6F)
                    .build(RIGHT_ARM_KEY)
    );

    private static final ResourceKey<@NotNull EntityType<?>> LEFT_ARM_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "left_arm"));
    public static final EntityType<@NotNull LeftArm> LEFT_ARM = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "left_arm"),
            EntityType.Builder.of(LeftArm::new, MobCategory.AMBIENT)
                    .noSummon()
                    .sized(0.35F, 0.8F)
                    .eyeHeight(0.6F)
                    .build(LEFT_ARM_KEY)
    );

    private static final ResourceKey<@NotNull EntityType<?>> RIGHT_LEG_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "right_leg"));
    public static final EntityType<@NotNull RightLeg> RIGHT_LEG = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "right_leg"),
            EntityType.Builder.of(RightLeg::new, MobCategory.AMBIENT)
                    .noSummon()
                    .sized(0.35F, 0.8F)
                    .eyeHeight(0.6F)
                    .build(RIGHT_LEG_KEY)
    );

    private static final ResourceKey<@NotNull EntityType<?>> LEFT_LEG_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "left_leg"));
    public static final EntityType<@NotNull LeftLeg> LEFT_LEG = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "left_leg"),
            EntityType.Builder.of(LeftLeg::new, MobCategory.AMBIENT)
                    .noSummon()
                    .sized(0.35F, 0.8F)
                    .eyeHeight(0.6F)
                    .build(LEFT_LEG_KEY)
    );

    private static final ResourceKey<@NotNull EntityType<?>> HEAD_KEY = ResourceKey.create(Registries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "head"));
    /**
     * The head differs from the limbs: a 0.5 by 0.5 box with the eye at its top, 0.5.
     */
    public static final EntityType<@NotNull Head> HEAD = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
        Identifier.fromNamespaceAndPath("explode_on_die", "head"),
            EntityType.Builder.of(Head::new, MobCategory.AMBIENT)
                    .noSummon()
                    .sized(0.5F, 0.5F)
                    .eyeHeight(0.5F)
                    .build(HEAD_KEY)
    );

    /**
     * Living entity types need default attributes registered before any instance is created. Each
     * part takes the set built by its own class's createLivingAttributes.
     */
    @Override
    public void onInitialize() {
        // One call per type; a type added above also needs its line here.
        FabricDefaultAttributeRegistry.register(RIGHT_ARM, RightArm.createLivingAttributes().build());
        FabricDefaultAttributeRegistry.register(LEFT_ARM, LeftArm.createLivingAttributes().build());
        FabricDefaultAttributeRegistry.register(RIGHT_LEG, RightLeg.createLivingAttributes().build());
        FabricDefaultAttributeRegistry.register(LEFT_LEG, LeftLeg.createLivingAttributes().build());
        FabricDefaultAttributeRegistry.register(HEAD, Head.createLivingAttributes().build());
    }
}

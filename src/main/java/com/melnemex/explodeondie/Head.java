/*
 * Defines the head piece of a player's burst body. It is spawned above the death position and
 * launched mostly straight up on its first tick. After that it is moved each tick under its own
 * gravity and drag. The base class handles the skin, copies the player's rotation and removes the
 * part after enough time on the ground.
 */
package com.melnemex.explodeondie;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class Head extends PlayerBodyPart {

    public Head(EntityType<? extends LivingEntity> entity, Level level) {
        super(entity, level);
    }

    public Head(EntityType<? extends LivingEntity> entity, Level level, PlayerSkin skin, Player player, Vec3 pos) {
        super(entity, level, skin, player);
        this.setPos(pos.x - 0.25, pos.y + 1.5, pos.z - 0.25);
        Vec3 playerMove = player.getDeltaMovement();
        this.setDeltaMovement(playerMove.x + 1, playerMove.y + 1, playerMove.z + 1);
        // The entity id is the player's UUID hash plus 1, and the limbs use +2 to +5, so each
        // piece of one player gets its own offset.
        this.setId(player.getUUID().hashCode() + 1);
    }

    @Override
    public @NotNull HumanoidArm getMainArm() {
        return HumanoidArm.LEFT;
    }

    @Override
    public void tick() {
        super.tick();

        if (!hasLaunched) {
            // The first tick replaces the constructor's velocity: x and z each fall in [-0.25,
            // 0.25), and the upward speed is fixed at 0.8.
            double vx = (Math.random() - 0.5) * 0.5;
            double vy = 0.8;
            double vz = (Math.random() - 0.5) * 0.5;
            this.setDeltaMovement(vx, vy, vz);
            hasLaunched = true;
        }

        Vec3 velocity = this.getDeltaMovement();
        this.move(MoverType.SELF, velocity);

        double gravity = 0.06;
        double friction = 0.98;

        double newVX = velocity.x * friction;
        // Gravity is subtracted before drag, so an upward speed of 0.8 becomes (0.8 - 0.06) * 0.98
        // = 0.7252 after one tick.
        double newVY = (velocity.y - gravity) * friction;
        double newVZ = velocity.z * friction;

        this.setDeltaMovement(newVX, newVY, newVZ);
    }
}

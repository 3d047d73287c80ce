/*
 * Defines the left arm piece, placed to the player's left at shoulder height. On its first tick it
 * is flung toward negative x with a random upward kick. After that it moves under the same gravity
 * and drag as the other parts.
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

public class LeftArm extends PlayerBodyPart {

    public LeftArm(EntityType<? extends LivingEntity> entity, Level level) {
        super(entity, level);
    }

    public LeftArm(EntityType<? extends LivingEntity> entity, Level level, PlayerSkin skin, Player player, Vec3 pos) {
        super(entity, level, skin, player);
        this.setPos(pos.x - .5, pos.y + .75, pos.z - 0.25 / 2);
        // Id offset +2 keeps it apart from the head (+1) and the other limbs of the same player.
        this.setId(player.getUUID().hashCode() + 2);
    }

    @Override
    public @NotNull HumanoidArm getMainArm() {
        return HumanoidArm.LEFT;
    }

    @Override
    public void tick() {
        super.tick();
        if (!hasLaunched) {
            // Ranges are x in (-0.7, -0.4], y in [0.6, 0.9) and z in [-0.2, 0.2); hasLaunched
            // makes this run only once.
            double vx = -0.4 - Math.random() * 0.3;
            double vy = 0.6 + Math.random() * 0.3;
            double vz = -0.2 + Math.random() * 0.4;
            this.setDeltaMovement(vx, vy, vz);
            hasLaunched = true;
        }

        Vec3 velocity = this.getDeltaMovement();
        // The part moves by its current velocity before damping, so the full launch speed is used
        // on the first step.
        this.move(MoverType.SELF, velocity);

        double gravity = 0.06;
        double friction = 0.98;

        double newVX = velocity.x * friction;
        double newVY = (velocity.y - gravity) * friction;
        double newVZ = velocity.z * friction;

        this.setDeltaMovement(newVX, newVY, newVZ);
    }
}

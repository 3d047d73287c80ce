/*
 * Defines the left leg piece, starting at the death position's height and offset slightly left. On
 * its first tick it is thrown toward negative x and negative z. Later ticks apply gravity 0.06 and
 * drag 0.98.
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

public class LeftLeg extends PlayerBodyPart {

    public LeftLeg(EntityType<? extends LivingEntity> entity, Level level) {
        super(entity, level);
    }

    public LeftLeg(EntityType<? extends LivingEntity> entity, Level level, PlayerSkin skin, Player player, Vec3 pos) {
        super(entity, level, skin, player);
        this.setPos(pos.x - 0.24375, pos.y, pos.z - 0.25 / 2);
        // Id offset +3 among the five parts of one player.
        this.setId(player.getUUID().hashCode() + 3);
    }

    @Override
    public @NotNull HumanoidArm getMainArm() {
        return HumanoidArm.LEFT;
    }

    @Override
    public void tick() {
        super.tick();
        if (!hasLaunched) {
            // Ranges are x in (-0.7, -0.4], y in [0.6, 0.9) and z in [-0.4, 0.0), so unlike the
            // left arm this part always drifts toward negative z.
            double vx = -0.4 - Math.random() * 0.3;
            double vy = 0.6 + Math.random() * 0.3;
            double vz = -0.4 + Math.random() * 0.4;
            this.setDeltaMovement(vx, vy, vz);
            hasLaunched = true;
        }

        Vec3 velocity = this.getDeltaMovement();
        this.move(MoverType.SELF, velocity);

        double gravity = 0.06;
        double friction = 0.98;

        double newVX = velocity.x * friction;
        // Example: a launch speed of y 0.6 becomes (0.6 - 0.06) * 0.98 = 0.5292 on the next tick.
        double newVY = (velocity.y - gravity) * friction;
        double newVZ = velocity.z * friction;

        this.setDeltaMovement(newVX, newVY, newVZ);
    }
}

/*
 * Defines the right leg piece at the death position's height, just beside the player's x. On its
 * first tick it is launched toward positive x and negative z. After that it is slowed by the same
 * gravity and drag as the other parts.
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

public class RightLeg extends PlayerBodyPart {

    public RightLeg(EntityType<? extends LivingEntity> entity, Level level) {
        super(entity, level);
    }

    public RightLeg(EntityType<? extends LivingEntity> entity, Level level, PlayerSkin skin, Player player, Vec3 pos) {
        super(entity, level, skin, player);
        this.setPos(pos.x - 0.00625, pos.y, pos.z - 0.25 / 2);
        // Id offset +5, the last of the five parts of one player.
        this.setId(player.getUUID().hashCode() + 5);
    }

    @Override
    public @NotNull HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public void tick() {
        super.tick();
        if (!hasLaunched) {
            // Ranges are x in (0.1, 0.4], y in [0.6, 0.9) and z in [-0.4, 0.0).
            double vx = 0.4 - Math.random() * 0.3;
            double vy = 0.6 + Math.random() * 0.3;
            double vz = -0.4 + Math.random() * 0.4;
            this.setDeltaMovement(vx, vy, vz);
            hasLaunched = true;
        }

        Vec3 velocity = this.getDeltaMovement();
        // Moving as SELF goes through block collision, so a part that lands can become on-ground
        // for the base class counter.
        this.move(MoverType.SELF, velocity);

        double gravity = 0.06;
        double friction = 0.98;

        double newVX = velocity.x * friction;
        double newVY = (velocity.y - gravity) * friction;
        double newVZ = velocity.z * friction;

        this.setDeltaMovement(newVX, newVY, newVZ);
    }
}

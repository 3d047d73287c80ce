/*
 * Defines the right arm piece, placed to the player's right at shoulder height. On its first tick
 * it is flung toward positive x with a random upward kick. After that it moves with gravity 0.06
 * and drag 0.98 each tick, like the other parts.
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

import org.jspecify.annotations.NonNull;

public class RightArm extends PlayerBodyPart {

    public RightArm(EntityType<? extends LivingEntity> entity, Level level) {
        super(entity, level);
    }

    public RightArm(EntityType<? extends LivingEntity> entity, Level level, PlayerSkin skin, Player player, Vec3 pos) {
        super(entity, level, skin, player);
        this.setPos(pos.x + .25, pos.y + .75, pos.z - 0.25 / 2);
        // Id offset +4 among the five parts of one player.
        this.setId(player.getUUID().hashCode() + 4);
    }

    @Override
    public @NonNull HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public void tick() {
        super.tick();
        if (!hasLaunched) {
            // Ranges are x in (0.1, 0.4], y in [0.6, 0.9) and z in [-0.2, 0.2); hasLaunched keeps
            // this from running again.
            double vx = 0.4 - Math.random() * 0.3;
            double vy = 0.6 + Math.random() * 0.3;
            double vz = -0.2 + Math.random() * 0.4;
            this.setDeltaMovement(vx, vy, vz);
            hasLaunched = true;
        }

        Vec3 velocity = this.getDeltaMovement();
        this.move(MoverType.SELF, velocity);

        double gravity = 0.06;
        double friction = 0.98;

        double newVX = velocity.x * friction;
        // Horizontal speed only decays: an x speed of 0.4 becomes 0.392 after one tick.
        double newVY = (velocity.y - gravity) * friction;
        double newVZ = velocity.z * friction;

        this.setDeltaMovement(newVX, newVY, newVZ);
    }
}

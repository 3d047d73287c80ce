/*
 * In multiplayer, tracks each player's position from one client tick to the next and treats a jump
 * of at least 10 blocks as a death followed by a respawn. On such a jump it bursts at the position
 * the player left, with explosion particles and five skinned part entities. The previous position
 * lives in fields added to every Player instance, and all zeros marks it as not yet set.
 */
package com.melnemex.explodeondie.fabric.mixin;

import com.melnemex.explodeondie.ExplodeOnDie;
import com.melnemex.explodeondie.Head;
import com.melnemex.explodeondie.LeftArm;
import com.melnemex.explodeondie.LeftLeg;
import com.melnemex.explodeondie.RightArm;
import com.melnemex.explodeondie.RightLeg;
import com.melnemex.explodeondie.fabric.ExplodeOnDieFabric;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class MakePlayerGoBoomOnHypixelMixin {

    /**
     * These three hold where this player stood on the previous client tick. They are rewritten at
     * the end of every tick that passes the side check.
     */
    @Unique
    public double xo;
    public double yo;
    public double zo;

    @Inject(at = @At("HEAD"), method = "tick")
    private void burstOnJump(CallbackInfo ci) {
        Player player = (Player) (Object) this;
        // The integrated server's copy of the player has no client level to burst in.
        if (!player.level().isClientSide() || ExplodeOnDie.isSinglePlayer(player))
            return;

        // The all-zero sentinel seeds the fields on the first tick, so that tick measures a move
        // of 0 instead of the distance from the origin. A player standing exactly at the origin is
        // simply re-seeded each tick, with no burst.
        if (this.xo == 0f && this.yo == 0f && this.zo == 0f) {
            this.xo = player.getX();
            this.yo = player.getY();
            this.zo = player.getZ();
        }

        double deltaX = player.getX() - this.xo;
        double deltaY = player.getY() - this.yo;
        double deltaZ = player.getZ() - this.zo;

        // Squared distance avoids a square root. Comparing it with 100 is the same as comparing
        // the distance with 10 blocks.
        double distanceSquared = deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ;

        // For example, a move of 6 on x and 8 on z gives 36 + 64 = 100 and bursts, while 6 and 7
        // give 85 and do not.
        if (distanceSquared >= 100d) {
            // The burst point is the old position, where the player was before the jump, not where
            // it landed.
            Vec3 deathPos = new Vec3(this.xo, this.yo, this.zo);
            ClientLevel level = (ClientLevel) player.level();
            explodeOnDie(level, player, deathPos);
        }

        // Updated after the comparison whether or not a burst happened, so one long jump bursts
        // only once.
        this.xo = player.getX();
        this.yo = player.getY();
        this.zo = player.getZ();
    }

    @Unique
    private void explodeOnDie(ClientLevel level, Player player, Vec3 deathPos) {
        // Particle spread matches ClientLevelMixin: within half a block on each horizontal axis
        // and up to one block above the burst point.
        for (int i = 0; i < 20; i++)
            level.addParticle(ParticleTypes.EXPLOSION, deathPos.x() + (Math.random() - 0.5), deathPos.y() + Math.random(), deathPos.z() + (Math.random() - 0.5), 3, 3, 3);

        // One skin lookup by profile name is shared by all five parts.
        PlayerSkin skin = Minecraft.getInstance().playerSkinRenderCache()
                .createLookup(ResolvableProfile.createUnresolved(player.getGameProfile().name()))
                .get().playerSkin();

        level.addEntity(new Head(ExplodeOnDieFabric.HEAD, level, skin, player, deathPos));
        level.addEntity(new RightArm(ExplodeOnDieFabric.RIGHT_ARM, level, skin, player, deathPos));
        level.addEntity(new LeftArm(ExplodeOnDieFabric.LEFT_ARM, level, skin, player, deathPos));
        level.addEntity(new RightLeg(ExplodeOnDieFabric.RIGHT_LEG, level, skin, player, deathPos));
        level.addEntity(new LeftLeg(ExplodeOnDieFabric.LEFT_LEG, level, skin, player, deathPos));
    }
}

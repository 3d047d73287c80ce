/*
 * Player tick hook that treats a sudden jump in a client-side player's position as a death and
 * bursts the player into parts where they were. Each tick it compares the current position with
 * the one stored on the previous tick in xo, yo and zo. A move of 10 blocks or more between two
 * ticks triggers the same particle and body-part spawn that ClientLevelMixin uses, placed at the
 * old position. The stored position is then updated, so a jump fires once and the following ticks
 * measure from the new spot. Players that ExplodeOnDie.isSinglePlayer accepts are skipped.
 */
package com.melnemex.explodeondie.neoforge.mixin;

import com.melnemex.explodeondie.ExplodeOnDie;
import com.melnemex.explodeondie.Head;
import com.melnemex.explodeondie.LeftArm;
import com.melnemex.explodeondie.LeftLeg;
import com.melnemex.explodeondie.RightArm;
import com.melnemex.explodeondie.RightLeg;
import com.melnemex.explodeondie.neoforge.ExplodeOnDieNeoforge;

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
     * Position seen at the end of the previous tick. All three being zero means no position has
     * been recorded yet.
     */
    @Unique
    public double xo;
    public double yo;
    public double zo;

    @Inject(at = @At("HEAD"), method = "tick")
    private void burstOnJump(CallbackInfo ci) {
        Player player = (Player)(Object)this;
        // The integrated server's copy of the player has no client level to burst in.
        if (!player.level().isClientSide() || ExplodeOnDie.isSinglePlayer(player)) return;
        // Seeds the position on the first tick so the first comparison measures zero. A player
        // standing exactly at the origin is reseeded every tick, which also measures zero.
        if (xo == 0 && yo == 0 && zo == 0) {
            xo = player.getX();
            yo = player.getY();
            zo = player.getZ();
        }
        double dx = player.getX() - xo;
        double dy = player.getY() - yo;
        double dz = player.getZ() - zo;
        // Squared distance avoids a square root, and 100 is 10 blocks squared. For example, a move
        // from (0, 64, 0) to (6, 64, 8) gives 36 + 0 + 64 = 100, which triggers a burst.
        double distanceSquared = dx * dx + dy * dy + dz * dz;
        if (distanceSquared >= 100) {
            // The burst is placed at the position from before the jump, where the player was last
            // seen.
            Vec3 deathPos = new Vec3(xo, yo, zo);
            // The cast relies on the client-side check above having passed.
            ClientLevel level = (ClientLevel) player.level();
            explodeOnDie(level, player, deathPos);
        }
        // Updating the position after the burst means only the tick of the jump triggers it.
        xo = player.getX();
        yo = player.getY();
        zo = player.getZ();
    }

    @Unique
    private void explodeOnDie(ClientLevel level, Player player, Vec3 deathPos) {
        // Same burst as in ClientLevelMixin: 20 explosion particles offset up to half a block in x
        // and z and up to one block upward, then one of each part, all sharing a skin looked up
        // once from the profile name.
        for (int i = 0; i < 20; i++) {
            level.addParticle(ParticleTypes.EXPLOSION, deathPos.x() + (Math.random() - 0.5), deathPos.y() + Math.random(), deathPos.z() + (Math.random() - 0.5), 3.0, 3.0, 3.0);
        }
        PlayerSkin skin = Minecraft.getInstance().playerSkinRenderCache().createLookup(ResolvableProfile.createUnresolved(player.getGameProfile().name())).get().playerSkin();
        level.addEntity(new Head(ExplodeOnDieNeoforge.HEAD.get(), level, skin, player, deathPos));
        level.addEntity(new RightArm(ExplodeOnDieNeoforge.RIGHT_ARM.get(), level, skin, player, deathPos));
        level.addEntity(new LeftArm(ExplodeOnDieNeoforge.LEFT_ARM.get(), level, skin, player, deathPos));
        level.addEntity(new RightLeg(ExplodeOnDieNeoforge.RIGHT_LEG.get(), level, skin, player, deathPos));
        level.addEntity(new LeftLeg(ExplodeOnDieNeoforge.LEFT_LEG.get(), level, skin, player, deathPos));
    }
}

/*
 * Client level hook that makes a player burst into body parts when the client is told to remove
 * that player entity for good. Before the removal runs, it looks up the entity by id. For players
 * that pass the filters, it spawns twenty explosion particles plus one Head, RightArm, LeftArm,
 * RightLeg and LeftLeg entity at the player's position, all sharing the player's skin. It
 * complements MakePlayerGoBoomMixin, which covers deaths that the client sees tick by tick.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.class)
public class ClientLevelMixin {

    /**
     * Runs at HEAD, while the entity can still be looked up by id. After removal it is gone. A
     * player that only leaves this level (unloaded or changed dimension) does not trigger this, nor
     * one that has ticked while dying, as MakePlayerGoBoomMixin has given that death its parts.
     */
    @Inject(at = @At("HEAD"), method = "removeEntity")
    private void onEntityRemove(int id, Entity.RemovalReason reason, CallbackInfo ci) {
        // Looks up the id in the client's current level. An unknown id gives null, which fails the
        // instanceof test, so nothing happens.
        Entity entity = Minecraft.getInstance().level.getEntity(id);
        if (entity instanceof Player player) {
            // Any one of these three conditions ends the hook without effect. The first skips
            // players that ExplodeOnDie.isSinglePlayer accepts.
            if (ExplodeOnDie.isSinglePlayer(player) || !reason.shouldDestroy() || player.deathTime > 0) return;
            // The position is read now because the entity will be gone once removeEntity itself
            // runs.
            explodeOnDie(Minecraft.getInstance().level, player, player.position());
        }
    }

    @Unique
    private void explodeOnDie(ClientLevel level, Player player, Vec3 deathPos) {
        // Each particle is offset from the position: x and z by Math.random() minus 0.5, and y by
        // Math.random() upward. For example, a random value of 0.2 shifts x by -0.3. All three
        // velocity arguments are 3.0.
        for (int i = 0; i < 20; i++) {
            level.addParticle(ParticleTypes.EXPLOSION, deathPos.x() + (Math.random() - 0.5), deathPos.y() + Math.random(), deathPos.z() + (Math.random() - 0.5), 3.0, 3.0, 3.0);
        }
        // The skin is looked up once from the profile name and shared by all five parts.
        PlayerSkin skin = Minecraft.getInstance().playerSkinRenderCache().createLookup(ResolvableProfile.createUnresolved(player.getGameProfile().name())).get().playerSkin();
        level.addEntity(new Head(ExplodeOnDieNeoforge.HEAD.get(), level, skin, player, deathPos));
        level.addEntity(new RightArm(ExplodeOnDieNeoforge.RIGHT_ARM.get(), level, skin, player, deathPos));
        level.addEntity(new LeftArm(ExplodeOnDieNeoforge.LEFT_ARM.get(), level, skin, player, deathPos));
        level.addEntity(new RightLeg(ExplodeOnDieNeoforge.RIGHT_LEG.get(), level, skin, player, deathPos));
        level.addEntity(new LeftLeg(ExplodeOnDieNeoforge.LEFT_LEG.get(), level, skin, player, deathPos));
    }
}

/*
 * Hooks client-side entity removal so that a player removed for good, who has not been seen
 * ticking through death on this client, bursts into explosion particles and five skinned part
 * entities at its last position. It covers players whose deaths this client does not watch, such
 * as players removed while out of view. MakePlayerGoBoomMixin handles deaths the client does see,
 * and the deathTime check keeps the two from both firing for one death.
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
     * Injecting at HEAD runs before the level drops the entity, so the id can still be looked up
     * and the player's position is still readable.
     */
    @Inject(at = @At("HEAD"), method = "removeEntity")
    private void onEntityRemove(int id, Entity.RemovalReason removalReason, CallbackInfo info) {
        Entity entity = Minecraft.getInstance().level.getEntity(id);

        if (entity instanceof Player player) {
            // No burst when isSinglePlayer holds for this player, when it only leaves this level
            // (unloaded or changed dimension), or when it has ticked while dying: MakePlayerGoBoomMixin
            // has given that death its parts.
            if (ExplodeOnDie.isSinglePlayer(player) || !removalReason.shouldDestroy() || player.deathTime > 0)
                return;

            // The current position is used as the burst point because the entity is still present
            // at this moment.
            explodeOnDie(Minecraft.getInstance().level, player, player.position());
        }
    }

    @Unique
    private void explodeOnDie(ClientLevel level, Player player, Vec3 deathPos) {
        // Twenty explosion particles are scattered within half a block on each horizontal axis and
        // up to one block above the death point. For example, random values 0.2, 0.7, 0.9 place a
        // particle at x−0.3, y+0.7, z+0.4.
        for (int i = 0; i < 20; i++)
            level.addParticle(ParticleTypes.EXPLOSION, deathPos.x() + (Math.random() - 0.5), deathPos.y() + Math.random(), deathPos.z() + (Math.random() - 0.5), 3, 3, 3);

        // The skin is looked up once from the profile name and shared by all five parts, so they
        // all wear the same texture.
        PlayerSkin skin = Minecraft.getInstance().playerSkinRenderCache()
                .createLookup(ResolvableProfile.createUnresolved(player.getGameProfile().name()))
                .get().playerSkin();

        // Every part starts at the same death position and gets the dead player, so any spread
        // between them comes from the part classes themselves.
        level.addEntity(new Head(ExplodeOnDieFabric.HEAD, level, skin, player, deathPos));
        level.addEntity(new RightArm(ExplodeOnDieFabric.RIGHT_ARM, level, skin, player, deathPos));
        level.addEntity(new LeftArm(ExplodeOnDieFabric.LEFT_ARM, level, skin, player, deathPos));
        level.addEntity(new RightLeg(ExplodeOnDieFabric.RIGHT_LEG, level, skin, player, deathPos));
        level.addEntity(new LeftLeg(ExplodeOnDieFabric.LEFT_LEG, level, skin, player, deathPos));
    }
}

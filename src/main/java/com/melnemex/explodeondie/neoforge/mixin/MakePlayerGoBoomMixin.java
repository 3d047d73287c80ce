/*
 * Player tick hook that spawns the five body-part entities at a player's position the first time
 * the client sees that player dead. It adds two per-player fields to Player: a flag that blocks a
 * second spawn, and a tick counter that clears the flag every 20 ticks so a later death can spawn
 * parts again. It runs at the start of each tick, before the rest of Player.tick, and only on
 * client-side copies of players. Players removed before they have ticked while dead are handled by
 * ClientLevelMixin instead.
 */
package com.melnemex.explodeondie.neoforge.mixin;

import com.melnemex.explodeondie.Head;
import com.melnemex.explodeondie.LeftArm;
import com.melnemex.explodeondie.LeftLeg;
import com.melnemex.explodeondie.RightArm;
import com.melnemex.explodeondie.RightLeg;
import com.melnemex.explodeondie.neoforge.ExplodeOnDieNeoforge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ResolvableProfile;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract  class MakePlayerGoBoomMixin {
    /**
     * Set when parts are spawned. Only the 20-tick reset below clears it; respawning does not.
     */
    @Unique
    private boolean hasSpawnedEntities = false;

    /**
     * Counts this player's client-side ticks and drives the periodic reset of the flag.
     */
    @Unique
    private int ticksPassed = 0;


    @Inject(at = @At("HEAD"), method = "tick")
    private void spawnPartsOnDeath(CallbackInfo ci) {
        ClientLevel level = Minecraft.getInstance().level;
        Player player = (Player)(Object)this;
        // In singleplayer the integrated server ticks its own copy of the player; only the client's
        // copy spawns parts.
        if (!player.level().isClientSide()) return;
        ticksPassed += 1;

        // deathTime is still 0 on the first tick the player is seen dead, and later ticks of the
        // same death have deathTime above 0. Together with the flag, this makes the spawn fire
        // once per death.
        if (player.isDeadOrDying() && player.deathTime == 0 && !hasSpawnedEntities) {
            hasSpawnedEntities = true;
            // Each part looks up the skin by the player's plain-text name and starts at the
            // player's current position. All five parts are built before any of them is added to
            // the level.
            RightArm rightArm = new RightArm(ExplodeOnDieNeoforge.RIGHT_ARM.get(), level, Minecraft.getInstance().playerSkinRenderCache().createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName())).get().playerSkin(), player, player.position());
            LeftArm leftArm = new LeftArm(ExplodeOnDieNeoforge.LEFT_ARM.get(), level, Minecraft.getInstance().playerSkinRenderCache().createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName())).get().playerSkin(), player, player.position());
            RightLeg rightLeg = new RightLeg(ExplodeOnDieNeoforge.RIGHT_LEG.get(), level, Minecraft.getInstance().playerSkinRenderCache().createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName())).get().playerSkin(), player, player.position());
            LeftLeg leftLeg = new LeftLeg(ExplodeOnDieNeoforge.LEFT_LEG.get(), level, Minecraft.getInstance().playerSkinRenderCache().createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName())).get().playerSkin(), player, player.position());
            Head head = new Head(ExplodeOnDieNeoforge.HEAD.get(), level, Minecraft.getInstance().playerSkinRenderCache().createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName())).get().playerSkin(), player, player.position());
            level.addEntity(rightArm);
            level.addEntity(leftArm);
            level.addEntity(rightLeg);
            level.addEntity(leftLeg);
            level.addEntity(head);
        }

        // Example: parts spawned at tick 7 set the flag, and tick 20 clears it. By then deathTime
        // has moved past 0, so the same death does not spawn parts again.
        if (ticksPassed % 20 == 0) {
            hasSpawnedEntities = false;
        }
    }
}

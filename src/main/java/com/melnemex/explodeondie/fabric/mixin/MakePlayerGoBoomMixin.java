/*
 * Runs at the start of each player's tick on the client. On the first tick a player is dead or
 * dying while deathTime is still 0, it spawns the five part entities at that player's position
 * with that player's skin. Two fields added to every Player instance hold the state.
 * hasSpawnedEntities blocks repeat spawns. ticksPassed counts client ticks and clears the flag
 * every 20.
 */
package com.melnemex.explodeondie.fabric.mixin;

import com.melnemex.explodeondie.Head;
import com.melnemex.explodeondie.LeftArm;
import com.melnemex.explodeondie.LeftLeg;
import com.melnemex.explodeondie.RightArm;
import com.melnemex.explodeondie.RightLeg;
import com.melnemex.explodeondie.fabric.ExplodeOnDieFabric;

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
public abstract class MakePlayerGoBoomMixin {
    /**
     * Per-player flag, set when parts are spawned and cleared every 20 counted ticks.
     */
    @Unique
    private boolean hasSpawnedEntities = false;
    /**
     * Counts only client-side ticks, because the increment sits after the side check returns.
     */
    @Unique
    private int ticksPassed = 0;

    @Inject(at = @At("HEAD"), method = "tick")
    private void spawnPartsOnDeath(CallbackInfo ci) {
        // Fetched before the side check; it is used only on the client path, where the player
        // lives in this same client level.
        ClientLevel level = Minecraft.getInstance().level;
        Player player = (Player) (Object) this;
        // In singleplayer the integrated server ticks its own copy of the player; only the client's
        // copy spawns parts.
        if (!player.level().isClientSide())
            return;

        ticksPassed++;

        // deathTime reads 0 at the head of the first dying tick and starts counting later in that
        // tick. The spawn therefore fires on that tick only, and ClientLevelMixin skips the death
        // afterwards because deathTime is then above 0.
        if (player.isDeadOrDying() && player.deathTime == 0 && !hasSpawnedEntities) {
            // Set before the parts are built, so nothing later in this tick can spawn a second
            // set.
            hasSpawnedEntities = true;

            // Each part repeats the skin lookup, keyed by the player's plain-text name. The other
            // burst paths key it by the profile name instead.
            RightArm rightArm = new RightArm(ExplodeOnDieFabric.RIGHT_ARM, level,
                    Minecraft.getInstance().playerSkinRenderCache()
                            .createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName()))
                            .get().playerSkin(), player, player.position());

            LeftArm leftArm = new LeftArm(ExplodeOnDieFabric.LEFT_ARM, level,
                    Minecraft.getInstance().playerSkinRenderCache()
                            .createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName()))
                            .get().playerSkin(), player, player.position());

            RightLeg rightLeg = new RightLeg(ExplodeOnDieFabric.RIGHT_LEG, level,
                    Minecraft.getInstance().playerSkinRenderCache()
                            .createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName()))
                            .get().playerSkin(), player, player.position());

            LeftLeg leftLeg = new LeftLeg(ExplodeOnDieFabric.LEFT_LEG, level,
                    Minecraft.getInstance().playerSkinRenderCache()
                            .createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName()))
                            .get().playerSkin(), player, player.position());

            Head head = new Head(ExplodeOnDieFabric.HEAD, level,
                    Minecraft.getInstance().playerSkinRenderCache()
                            .createLookup(ResolvableProfile.createUnresolved(player.getPlainTextName()))
                            .get().playerSkin(), player, player.position());

            // All five parts are built first and then added one after another, in arm, arm, leg,
            // leg, head order.
            level.addEntity(rightArm);
            level.addEntity(leftArm);
            level.addEntity(rightLeg);
            level.addEntity(leftLeg);
            level.addEntity(head);
        }

        //reset the flag every second
        if (ticksPassed % 20 == 0) {
            // Clearing the flag only lets a later death spawn again. For example, a death detected
            // at tick 19 is cleared at tick 20, but by then deathTime is above 0, so that death
            // does not repeat.
            hasSpawnedEntities = false;
        }
    }
}

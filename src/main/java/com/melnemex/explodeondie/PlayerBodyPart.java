/*
 * Base for the detached player parts: a living entity that carries a skin and the player it came
 * from, copies that player's rotation at spawn, hides any name and removes itself after enough
 * ticks on the ground. Subclasses call super.tick() first, so the ground counter and the removal
 * check run before their own launch and movement step. Synced data updates are only processed off
 * the client, and on the client the spawn packet is built directly.
 */
package com.melnemex.explodeondie;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PlayerSkinRenderCache;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public abstract class PlayerBodyPart extends LivingEntity {

    /**
     * The player this part came from; it stays null when the two-argument constructor is used.
     */
    Player player;
    /**
     * Set by subclasses once their one-time launch velocity has been applied.
     */
    boolean hasLaunched = false;
    /**
     * Counts all ticks spent on the ground; it is not reset while airborne, so separate landings
     * add up.
     */
    int hasBeenOnGroundFor = 0;
    /**
     * Default skin looked up from a fixed unresolved profile, replaced when the constructor
     * receives a skin.
     */
    private PlayerSkin skin = ((PlayerSkinRenderCache.RenderInfo) Minecraft.getInstance().playerSkinRenderCache().createLookup(ResolvableProfile.createUnresolved("downloadableduck")).get()).playerSkin();

    public PlayerBodyPart(EntityType<? extends LivingEntity> entity, Level level) {
        super(entity, level);
    }

    public PlayerBodyPart(EntityType<? extends LivingEntity> entity, Level level, PlayerSkin skin, Player player) {
        this(entity, level);
        this.skin = skin;
        this.setXRot(player.getXRot());
        this.setYRot(player.getYRot());
        this.setYHeadRot(player.getYHeadRot());
        this.yBodyRot = player.yBodyRot;

        // Previous-tick rotations are set equal to the current ones, so old and new values match
        // from the start.
        this.yRotO = player.getYRot();
        this.xRotO = player.getXRot();

        this.player = player;

        this.setCustomNameVisible(false);
        this.setCustomName(null);
    }

    public Player getPlayer() {
        return player;
    }

    public PlayerSkin getPlayerSkin() {
        return skin;
    }

    public void setPlayerSkin(PlayerSkin skin) {
        this.skin = skin;
    }

    @Override
    public boolean shouldShowName() {
        return false;
    }

    @Override
    public boolean hasCustomName() {
        return false;
    }

    @Override
    public boolean isCustomNameVisible() {
        return false;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.onGround()) {
            hasBeenOnGroundFor++;
        }
        // At 30 counted ground ticks, 1.5 seconds at 20 ticks per second, the entity is discarded
        // and the counter cleared.
        if (hasBeenOnGroundFor >= 30) {
            this.discard();
            hasBeenOnGroundFor = 0;
        }
    }

    @Override
    public void onSyncedDataUpdated(@NotNull EntityDataAccessor<?> key) {
        // On the client, synced data changes are not passed to the parent handler.
        if (!this.level().isClientSide()) {
            super.onSyncedDataUpdated(key);
        }
    }

    @Override
    @NotNull
    public Packet<ClientGamePacketListener> getAddEntityPacket(@NotNull ServerEntity serverEntity) {
        if (this.level().isClientSide()) {
            return new ClientboundAddEntityPacket(this, serverEntity);
        }
        return super.getAddEntityPacket(serverEntity);
    }
}

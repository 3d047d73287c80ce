/*
 * Base renderer for the body-part entity renderers: each subclass passes in a baked model, and
 * this class adds an armor layer over it. Every frame it copies the owning player's skin and worn
 * armor into the render state, then textures the model with that skin's body texture.
 */
package com.melnemex.explodeondie.rendering;

import com.melnemex.explodeondie.PlayerBodyPart;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;

public abstract class PlayerBodyPartRenderer<T extends EntityModel<PlayerBodyPartRenderState>, U extends PlayerBodyPart> extends LivingEntityRenderer<U, PlayerBodyPartRenderState, T> {

    public PlayerBodyPartRenderer(EntityRendererProvider.Context context, T model) {
        // A shadow radius of 0 means the part casts no shadow.
        super(context, model, 0f);
        // The armor layer draws the equipment fields that extractRenderState fills, on top of the
        // same model.
        this.addLayer(new PlayerBodyPartArmorLayer<>(this, model, context.getEquipmentRenderer()));
    }

    @Override
    public Identifier getTextureLocation(PlayerBodyPartRenderState state) {
        // Uses the skin stored by extractRenderState, so extraction must run before texturing.
        return state.skin.body().id();
    }

    @Override
    public PlayerBodyPartRenderState createRenderState() {
        return new PlayerBodyPartRenderState();
    }

    @Override
    public void extractRenderState(U bodyPart, PlayerBodyPartRenderState state, float partialTick) {
        // Super fills the base state first, and the player fields below are set afterward;
        // getPlayer must return a player, because its equipment is read on the next lines.
        super.extractRenderState(bodyPart, state, partialTick);
        Player player = bodyPart.getPlayer();
        state.player = player;
        state.skin = bodyPart.getPlayerSkin();
        state.headEquipment = player.getItemBySlot(EquipmentSlot.HEAD);
        state.chestEquipment = player.getItemBySlot(EquipmentSlot.CHEST);
        state.legsEquipment = player.getItemBySlot(EquipmentSlot.LEGS);
        state.feetEquipment = player.getItemBySlot(EquipmentSlot.FEET);
    }

    @Override
    public boolean shouldShowName(U entity, double distance) {
        // Body parts never show a name tag, whatever the distance.
        return false;
    }

}

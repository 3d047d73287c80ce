/*
 * Draws the armor items held in a part's render state over that part, one slot at a time. The
 * constructor keeps the model that armor is laid on and the equipment renderer. submit visits
 * head, chest, legs and feet, and each stack that is not empty goes to the equipment renderer with
 * the same model.
 */
package com.melnemex.explodeondie.rendering;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the owning player's armor, which PlayerBodyPartRenderer.extractRenderState copies into the
 * state, over the part's own model.
 */
public class PlayerBodyPartArmorLayer<M extends EntityModel<PlayerBodyPartRenderState>> extends RenderLayer<PlayerBodyPartRenderState, M> {

    private final M model;
    private final EquipmentLayerRenderer equipmentRenderer;

    public PlayerBodyPartArmorLayer(RenderLayerParent<PlayerBodyPartRenderState, M> renderer, M model, EquipmentLayerRenderer equipmentRenderer) {
        super(renderer);
        this.model = model;
        this.equipmentRenderer = equipmentRenderer;
    }

    @Override
    public void submit(SubmitNodeCollector collector, PlayerBodyPartRenderState state) {
        // The call order here is the order of the draw submissions, so helmet lines come before
        // leggings lines.
        renderArmorPiece(collector, EquipmentSlot.HEAD, state.headEquipment);
        renderArmorPiece(collector, EquipmentSlot.CHEST, state.chestEquipment);
        renderArmorPiece(collector, EquipmentSlot.LEGS, state.legsEquipment);
        renderArmorPiece(collector, EquipmentSlot.FEET, state.feetEquipment);
    }

    private void renderArmorPiece(SubmitNodeCollector collector, EquipmentSlot slot, ItemStack stack) {
        // Empty slots draw nothing.
        if (!stack.isEmpty()) {
            // No slot is matched to the part, so every filled slot draws over this one box,
            // whichever part it is.
            equipmentRenderer.renderLayers(slot, stack, model, collector);
        }
    }
}

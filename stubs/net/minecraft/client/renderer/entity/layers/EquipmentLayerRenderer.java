// Stand-in for Minecraft's EquipmentLayerRenderer (not served here): draws a worn item's texture on a model.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class EquipmentLayerRenderer {
    public void renderLayers(EquipmentSlot slot, ItemStack stack, EntityModel<?> model, SubmitNodeCollector collector) {
        String layer = slot == EquipmentSlot.LEGS ? "humanoid_leggings/" : "humanoid/";
        collector.submitModel(model, Identifier.fromNamespaceAndPath("minecraft", "textures/entity/equipment/" + layer + stack.material() + ".png"));
    }
}

package com.melnemex.explodeondie.rendering;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The detached left leg: a 4x12x4 box from the left leg area of the skin.
 */
public class LeftLegModel extends PlayerBodyPartModel {

    public LeftLegModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer("left_leg", 16, 48, 4, 12, 4);
    }
}

package com.melnemex.explodeondie.rendering;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The detached right leg: a 4x12x4 box from the right leg area of the skin.
 */
public class RightLegModel extends PlayerBodyPartModel {

    public RightLegModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer("right_leg", 0, 16, 4, 12, 4);
    }
}

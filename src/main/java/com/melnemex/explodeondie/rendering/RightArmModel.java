package com.melnemex.explodeondie.rendering;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The detached right arm: a 4x12x4 box from the right arm area of the skin.
 */
public class RightArmModel extends PlayerBodyPartModel {

    public RightArmModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer("right_arm", 40, 16, 4, 12, 4);
    }
}

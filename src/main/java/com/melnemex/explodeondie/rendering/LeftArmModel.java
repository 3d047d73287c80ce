package com.melnemex.explodeondie.rendering;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The detached left arm: a 4x12x4 box from the left arm area of the skin.
 */
public class LeftArmModel extends PlayerBodyPartModel {

    public LeftArmModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer("left_arm", 32, 48, 4, 12, 4);
    }
}

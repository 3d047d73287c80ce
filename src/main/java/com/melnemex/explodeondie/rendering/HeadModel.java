package com.melnemex.explodeondie.rendering;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The detached head: an 8x8x8 box from the head area of the skin.
 */
public class HeadModel extends PlayerBodyPartModel {

    public HeadModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return createBoxLayer("head", 0, 0, 8, 8, 8);
    }
}

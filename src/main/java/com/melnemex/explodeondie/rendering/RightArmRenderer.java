/*
 * Renders right-arm entities through the shared body-part renderer, giving it a model baked from
 * this mod's own right-arm layer.
 */
package com.melnemex.explodeondie.rendering;

import com.melnemex.explodeondie.RightArm;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RightArmRenderer extends PlayerBodyPartRenderer<RightArmModel, RightArm> {

    /**
     * Layer key in the explode_on_die namespace; the bakeLayer call in the constructor needs a
     * layer definition registered under this key.
     */
    public static final ModelLayerLocation RIGHT_ARM_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("explode_on_die", "right_arm"), "main");

    public RightArmRenderer(EntityRendererProvider.Context context) {
        super(context, new RightArmModel(context.bakeLayer(RIGHT_ARM_LOCATION)));
    }

}

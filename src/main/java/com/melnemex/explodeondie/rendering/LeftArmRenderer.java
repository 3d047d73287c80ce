/*
 * Renders left-arm entities through the shared body-part renderer, giving it a model baked from
 * this mod's own left-arm layer.
 */
package com.melnemex.explodeondie.rendering;

import com.melnemex.explodeondie.LeftArm;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class LeftArmRenderer extends PlayerBodyPartRenderer<LeftArmModel, LeftArm> {

    /**
     * Layer key in the explode_on_die namespace; the bakeLayer call in the constructor needs a
     * layer definition registered under this key.
     */
    public static final ModelLayerLocation LEFT_ARM_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("explode_on_die", "left_arm"), "main");

    public LeftArmRenderer(EntityRendererProvider.Context context) {
        super(context, new LeftArmModel(context.bakeLayer(LEFT_ARM_LOCATION)));
    }

}

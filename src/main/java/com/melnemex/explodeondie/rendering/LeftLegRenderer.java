/*
 * Renders left-leg entities through the shared body-part renderer, giving it a model baked from
 * this mod's own left-leg layer.
 */
package com.melnemex.explodeondie.rendering;

import com.melnemex.explodeondie.LeftLeg;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class LeftLegRenderer extends PlayerBodyPartRenderer<LeftLegModel, LeftLeg> {

    /**
     * Layer key in the explode_on_die namespace; the bakeLayer call in the constructor needs a
     * layer definition registered under this key.
     */
    public static final ModelLayerLocation LEFT_LEG_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("explode_on_die", "left_leg"), "main");

    public LeftLegRenderer(EntityRendererProvider.Context context) {
        super(context, new LeftLegModel(context.bakeLayer(LEFT_LEG_LOCATION)));
    }

}

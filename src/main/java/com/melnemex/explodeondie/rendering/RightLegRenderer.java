/*
 * Renders right-leg entities through the shared body-part renderer, giving it a model baked from
 * this mod's own right-leg layer.
 */
package com.melnemex.explodeondie.rendering;

import com.melnemex.explodeondie.RightLeg;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class RightLegRenderer extends PlayerBodyPartRenderer<RightLegModel, RightLeg> {

    /**
     * Layer key in the explode_on_die namespace; the bakeLayer call in the constructor needs a
     * layer definition registered under this key.
     */
    public static final ModelLayerLocation RIGHT_LEG_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("explode_on_die", "right_leg"), "main");

    public RightLegRenderer(EntityRendererProvider.Context context) {
        super(context, new RightLegModel(context.bakeLayer(RIGHT_LEG_LOCATION)));
    }

}

/*
 * Renders head entities through the shared body-part renderer, giving it a model baked from this
 * mod's own head layer.
 */
package com.melnemex.explodeondie.rendering;

import com.melnemex.explodeondie.Head;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.Identifier;

public class HeadRenderer extends PlayerBodyPartRenderer<HeadModel, Head> {

    /**
     * Layer key in the explode_on_die namespace; the bakeLayer call in the constructor needs a
     * layer definition registered under this key.
     */
    public static final ModelLayerLocation HEAD_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("explode_on_die", "head"), "main");

    public HeadRenderer(EntityRendererProvider.Context context) {
        super(context, new HeadModel(context.bakeLayer(HEAD_LOCATION)));
    }

}

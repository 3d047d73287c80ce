/*
 * Binds each of the five part entity types to its renderer on the client and registers the model
 * layer that renderer uses. Each layer location is paired with the body-layer factory of the
 * matching model. Reading the fields of ExplodeOnDieFabric loads that class, so the types are
 * already registered when they are bound here.
 */
package com.melnemex.explodeondie.fabric.client;

import com.melnemex.explodeondie.fabric.ExplodeOnDieFabric;
import com.melnemex.explodeondie.rendering.HeadModel;
import com.melnemex.explodeondie.rendering.HeadRenderer;
import com.melnemex.explodeondie.rendering.LeftArmModel;
import com.melnemex.explodeondie.rendering.LeftArmRenderer;
import com.melnemex.explodeondie.rendering.LeftLegModel;
import com.melnemex.explodeondie.rendering.LeftLegRenderer;
import com.melnemex.explodeondie.rendering.RightArmModel;
import com.melnemex.explodeondie.rendering.RightArmRenderer;
import com.melnemex.explodeondie.rendering.RightLegModel;
import com.melnemex.explodeondie.rendering.RightLegRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.renderer.entity.EntityRenderers;

public final class ExplodeOnDieFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // The renderer is given as a constructor reference, so the game builds it later with its
        // own renderer context rather than here.
        EntityRenderers.register(ExplodeOnDieFabric.RIGHT_ARM, RightArmRenderer::new);
        // The layer location exposed by the renderer and the model factory must name the same
        // part. If they are crossed, an arm renderer would draw whatever geometry was registered
        // under its location.
        ModelLayerRegistry.registerModelLayer(RightArmRenderer.RIGHT_ARM_LOCATION, RightArmModel::createBodyLayer);

        EntityRenderers.register(ExplodeOnDieFabric.LEFT_ARM, LeftArmRenderer::new);
        ModelLayerRegistry.registerModelLayer(LeftArmRenderer.LEFT_ARM_LOCATION, LeftArmModel::createBodyLayer);

        EntityRenderers.register(ExplodeOnDieFabric.RIGHT_LEG, RightLegRenderer::new);
        ModelLayerRegistry.registerModelLayer(RightLegRenderer.RIGHT_LEG_LOCATION, RightLegModel::createBodyLayer);

        EntityRenderers.register(ExplodeOnDieFabric.LEFT_LEG, LeftLegRenderer::new);
        ModelLayerRegistry.registerModelLayer(LeftLegRenderer.LEFT_LEG_LOCATION, LeftLegModel::createBodyLayer);

        // The head follows the same pairing as the limbs, with its own renderer, layer location
        // and model.
        EntityRenderers.register(ExplodeOnDieFabric.HEAD, HeadRenderer::new);
        ModelLayerRegistry.registerModelLayer(HeadRenderer.HEAD_LOCATION, HeadModel::createBodyLayer);
    }
}

/*
 * Client-side setup that tells the renderer system how to draw the five body-part entities
 * registered by ExplodeOnDieNeoforge. The constructor subscribes two listeners to the mod bus. One
 * registers a model layer definition for each part under its renderer's location constant, and the
 * other binds each entity type to its renderer constructor. Both methods pair the parts one to
 * one, so adding a part means adding an entry in each method and in the common registration class.
 */
package com.melnemex.explodeondie.neoforge.client;

import com.melnemex.explodeondie.neoforge.ExplodeOnDieNeoforge;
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

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * dist = CLIENT keeps this entry point from loading on a dedicated server, where the rendering
 * classes are not available.
 */
@Mod(value = "explode_on_die", dist = Dist.CLIENT)
public class ExplodeOnDieNeoforgeClient {

    public ExplodeOnDieNeoforgeClient(IEventBus bus) {
        bus.addListener(this::registerRenderers);
        bus.addListener(this::registerModelLayers);
    }

    /**
     * Each location constant comes from a renderer class and is paired with that same part's
     * createBodyLayer factory. Mixing up a pair would attach the wrong layer to that location.
     */
    void registerModelLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(RightArmRenderer.RIGHT_ARM_LOCATION, RightArmModel::createBodyLayer);
        event.registerLayerDefinition(LeftArmRenderer.LEFT_ARM_LOCATION, LeftArmModel::createBodyLayer);
        event.registerLayerDefinition(RightLegRenderer.RIGHT_LEG_LOCATION, RightLegModel::createBodyLayer);
        event.registerLayerDefinition(LeftLegRenderer.LEFT_LEG_LOCATION, LeftLegModel::createBodyLayer);
        event.registerLayerDefinition(HeadRenderer.HEAD_LOCATION, HeadModel::createBodyLayer);
    }

    /**
     * Reading the holders with get() works here because this event fires after entity types have
     * been registered.
     */
    void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ExplodeOnDieNeoforge.RIGHT_ARM.get(), RightArmRenderer::new);
        event.registerEntityRenderer(ExplodeOnDieNeoforge.LEFT_ARM.get(), LeftArmRenderer::new);
        event.registerEntityRenderer(ExplodeOnDieNeoforge.RIGHT_LEG.get(), RightLegRenderer::new);
        event.registerEntityRenderer(ExplodeOnDieNeoforge.LEFT_LEG.get(), LeftLegRenderer::new);
        event.registerEntityRenderer(ExplodeOnDieNeoforge.HEAD.get(), HeadRenderer::new);
    }
}

// Stand-in for Minecraft's LivingEntityRenderer (not served here): submits the model with its texture, then each layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends EntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected M model;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public final boolean addLayer(RenderLayer<S, M> layer) {
        return layers.add(layer);
    }

    public abstract Identifier getTextureLocation(S state);

    @Override
    public void submit(S state, SubmitNodeCollector collector) {
        // Only poses the model and submits it with its layers. Minecraft also turns the body by
        // its rotation, tips it over while dying and scales it first.
        model.setupAnim(state);
        collector.submitModel(model, getTextureLocation(state));
        for (RenderLayer<S, M> layer : layers) {
            layer.submit(collector, state);
        }
        super.submit(state, collector);
    }
}

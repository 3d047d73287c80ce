// Stand-in for Minecraft's RenderLayer (not served here): drawn after its parent's model.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;

public abstract class RenderLayer<S, M> {
    protected RenderLayer(RenderLayerParent<S, M> renderer) {
    }

    public abstract void submit(SubmitNodeCollector collector, S state);
}

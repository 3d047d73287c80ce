// Stand-in for Minecraft's RenderLayerParent (not served here).
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<S, M> {
    M getModel();
}

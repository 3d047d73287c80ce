// Stand-in for Minecraft's RenderLayerParent (not served here): a renderer that takes layers.
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<S, M> {
}

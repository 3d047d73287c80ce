// Stand-in for Minecraft's EntityRenderState (not served here): what a renderer draws an entity from.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;

public class EntityRenderState {
    public Component nameTag;
}

/*
 * Render state for body-part entities, adding the skin and owning player to the humanoid fields.
 */
package com.melnemex.explodeondie.rendering;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerSkin;

public class PlayerBodyPartRenderState extends HumanoidRenderState {

    /**
     * Filled by extractRenderState; getTextureLocation reads it.
     */
    public PlayerSkin skin;
    public Player player;

}

/*
 * Holds the mod identifier, an empty init hook and a check for a local single-player game.
 */
package com.melnemex.explodeondie;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public final class ExplodeOnDie {

    public static final String MOD_ID = "explode_on_die";

    public static void init(){
    }

    /**
     * True only on the client side with an integrated server that reports single player; a null
     * server stops the check before the second lookup.
     */
    public static boolean isSinglePlayer(Player player) {
        return player.level().isClientSide()
                && Minecraft.getInstance().getSingleplayerServer() != null
                && Minecraft.getInstance().getSingleplayerServer().isSingleplayer();
    }
}

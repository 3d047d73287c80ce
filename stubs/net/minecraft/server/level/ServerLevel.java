// Stand-in for Minecraft's ServerLevel (not served here): the integrated server's side of a singleplayer world.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    @Override
    public boolean isClientSide() {
        return false;
    }
}

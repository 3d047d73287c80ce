// Stand-in for Minecraft's ClientGamePacketListener (not served here).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}

// Stand-in for Minecraft's ServerEntity (not served here).
package net.minecraft.server.level;

public class ServerEntity {
}

// Stand-in for Minecraft's Component (not served here): a plain text.
package net.minecraft.network.chat;

public record Component(String text) {
}

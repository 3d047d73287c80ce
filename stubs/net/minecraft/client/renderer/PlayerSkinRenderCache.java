// Stand-in for Minecraft's PlayerSkinRenderCache (not served here): a skin whose texture is named after the profile.
package net.minecraft.client.renderer;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.component.ResolvableProfile;

public class PlayerSkinRenderCache {
    public Supplier<RenderInfo> createLookup(ResolvableProfile profile) {
        Identifier texture = Identifier.fromNamespaceAndPath("minecraft", "skins/" + profile.name().toLowerCase(Locale.ROOT));
        return () -> new RenderInfo(new PlayerSkin(new PlayerSkin.Texture(texture)));
    }

    public record RenderInfo(PlayerSkin playerSkin) {
    }
}

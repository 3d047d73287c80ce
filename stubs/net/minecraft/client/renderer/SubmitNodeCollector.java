// Stand-in for Minecraft's SubmitNodeCollector (not served here): records what a renderer draws, a line each.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class SubmitNodeCollector {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Only records the texture and the root's child boxes as a line of text; nothing is queued for
     * drawing, unlike Minecraft.
     */
    public void submitModel(EntityModel<?> model, Identifier texture) {
        StringBuilder line = new StringBuilder("model " + texture);
        model.root().children().forEach((name, part) -> line.append(" | ").append(name).append(' ').append(part.cubes()));
        drawn.add(line.toString());
    }

    public void submitNameTag(Component name) {
        drawn.add("name tag " + name.text());
    }

    public void submitShadow(float radius) {
        drawn.add("shadow " + radius);
    }
}

// Stand-in for Minecraft's EntityRenderer (not served here): extracts a state, then submits its shadow and name tag.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    public final S createRenderState(T entity, float partialTick) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        return state;
    }

    public void extractRenderState(T entity, S state, float partialTick) {
        // Fills only the name tag, asking with a distance of 0, whereas Minecraft's extraction
        // also fills the position and other state fields.
        state.nameTag = shouldShowName(entity, 0) ? entity.getDisplayName() : null;
    }

    public boolean shouldShowName(T entity, double distance) {
        return entity.shouldShowName();
    }

    public void submit(S state, SubmitNodeCollector collector) {
        if (shadowRadius > 0) {
            collector.submitShadow(shadowRadius);
        }
        if (state.nameTag != null) {
            collector.submitNameTag(state.nameTag);
        }
    }
}

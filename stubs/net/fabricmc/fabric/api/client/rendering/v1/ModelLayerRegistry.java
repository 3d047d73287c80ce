// Stand-in for Fabric API's ModelLayerRegistry (not served here): the mod's layer definitions, read when models are baked.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
    public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new LinkedHashMap<>();

    public static void registerModelLayer(ModelLayerLocation location, Supplier<LayerDefinition> provider) {
        LAYERS.put(location, provider);
    }
}

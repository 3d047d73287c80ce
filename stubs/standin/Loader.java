// Stand-in for Fabric Loader and NeoForge/FML (not served here): starts the mod as the loader named to the agent
// does, then creates the entity renderers from the layer definitions it registered.
package standin;

import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class Loader {
    public static Map<EntityType<?>, EntityRenderer<?, ?>> renderers;

    /**
     * Starts the mod once; later calls do nothing.
     */
    public static synchronized void start() throws Exception {
        if (renderers != null) {
            return;
        }
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = Agent.loader.equals("fabric") ? startFabric() : startNeoforge();
        Map<ModelLayerLocation, LayerDefinition> definitions = new HashMap<>();
        layers.forEach((location, definition) -> definitions.put(location, definition.get()));
        renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(definitions));
    }

    /**
     * Calls the "main", then the "client" entrypoints that fabric.mod.json names.
     */
    private static Map<ModelLayerLocation, Supplier<LayerDefinition>> startFabric() throws Exception {
        JsonObject entrypoints = Agent.fabricModJson().getAsJsonObject("entrypoints");
        // Every entrypoint is read as a plain class name built with a no-argument constructor,
        // unlike Fabric Loader, which also accepts object entries naming a language adapter and
        // field or method references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }
        return ModelLayerRegistry.LAYERS;
    }

    /**
     * Builds each client @Mod class with one mod bus, then posts the registry, attribute and renderer events on it.
     */
    private static Map<ModelLayerLocation, Supplier<LayerDefinition>> startNeoforge() throws Exception {
        IEventBus bus = BusBuilder.builder().build();
        for (String name : modClasses()) {
            Class<?> type = Class.forName(name);
            if (List.of(type.getAnnotation(Mod.class).dist()).contains(Dist.CLIENT)) {
                // Only a constructor taking just the mod bus is tried, whereas FML also accepts
                // constructors taking the mod container or the dist.
                type.getConstructor(IEventBus.class).newInstance(bus);
            }
        }
        // RegisterEvent is posted once, for entity types alone, where NeoForge posts it for each
        // registry.
        bus.post(new RegisterEvent(BuiltInRegistries.ENTITY_TYPE));
        Map<EntityType<?>, AttributeSupplier> attributes = new HashMap<>();
        bus.post(new EntityAttributeCreationEvent(attributes));
        DefaultAttributes.SUPPLIERS.putAll(attributes);
        Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
        bus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        bus.post(new EntityRenderersEvent.RegisterRenderers());
        return layers;
    }

    /**
     * The classes carrying @Mod in the folder or jar that holds neoforge.mods.toml, sorted by name. They are read
     * with ASM, not loaded: loading a mixin class is an error.
     */
    private static List<String> modClasses() throws Exception {
        URI toml = ClassLoader.getSystemResource("META-INF/neoforge.mods.toml").toURI();
        if (toml.getScheme().equals("jar")) {
            FileSystems.newFileSystem(toml, Map.of());
        }
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of(toml).getParent().getParent())) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
                ClassReader reader = new ClassReader(Files.readAllBytes(file));
                reader.accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals("Lnet/neoforged/fml/common/Mod;")) {
                            names.add(reader.getClassName().replace('/', '.'));
                        }
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        return names;
    }

    private static Object create(String name) throws Exception {
        return Class.forName(name).getConstructor().newInstance();
    }
}

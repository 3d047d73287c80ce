// Stand-in for the mod loaders' Mixin launch (Fabric Loader and NeoForge are not served here): a java agent whose
// argument names the loader; it reads that loader's metadata, bootstraps Mixin and applies the named configs as classes load.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.MixinService;

public final class Agent implements IGlobalPropertyService {
    /**
     * "fabric" or "neoforge", as given to -javaagent.
     */
    static String loader;
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    /**
     * Touches no game or mod class: one loaded before the transformer is added would miss its mixins.
     */
    public static void premain(String argument, Instrumentation instrumentation) throws IOException {
        loader = argument;
        // The NeoForge event bus logs through log4j-api, which has no logging implementation here.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        // Surefire reads the forked JVM's standard output as its own channel.
        PrintStream out = System.out;
        System.setOut(System.err);
        try {
            MixinBootstrap.init();
            for (String config : mixinConfigs()) {
                Mixins.addConfiguration(config);
            }
            // Always the client side here; the loaders set the side of the distribution actually
            // running.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            StandInMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
            IMixinTransformer transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
            instrumentation.addTransformer(new ClassFileTransformer() {
                @Override
                public byte[] transform(ClassLoader classLoader, String name, Class<?> type, ProtectionDomain domain, byte[] bytes) {
                    if (name == null || name.startsWith("org/spongepowered/")) {
                        return null;
                    }
                    try {
                        return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    } catch (Throwable failure) {
                        failure.printStackTrace();
                        return null;
                    }
                }
            });
        } finally {
            System.setOut(out);
        }
    }

    /**
     * The "mixins" of fabric.mod.json, or the config of each [[mixins]] table in neoforge.mods.toml.
     */
    static List<String> mixinConfigs() throws IOException {
        List<String> configs = new ArrayList<>();
        if (loader.equals("fabric")) {
            for (JsonElement config : fabricModJson().getAsJsonArray("mixins")) {
                // Takes only plain string entries. Fabric Loader also accepts an object with
                // config and environment fields, which getAsString does not turn into a name.
                configs.add(config.getAsString());
            }
        } else if (loader.equals("neoforge")) {
            String table = "";
            // Scans lines instead of parsing TOML: only a config = "..." line under a [[mixins]]
            // header counts. NeoForge reads the file with a full TOML parser.
            for (String line : read("META-INF/neoforge.mods.toml").split("\n")) {
                line = line.strip();
                if (line.startsWith("[")) {
                    table = line;
                } else if (table.equals("[[mixins]]") && line.matches("config\\s*=\\s*\".*\"")) {
                    configs.add(line.substring(line.indexOf('"') + 1, line.lastIndexOf('"')));
                }
            }
        } else {
            throw new IllegalArgumentException("Unknown loader " + loader + "; expected fabric or neoforge");
        }
        return configs;
    }

    static JsonObject fabricModJson() throws IOException {
        return new JsonParser().parse(read("fabric.mod.json")).getAsJsonObject();
    }

    private static String read(String resource) throws IOException {
        InputStream in = ClassLoader.getSystemResourceAsStream(resource);
        if (in == null) {
            throw new IOException("No " + resource + " on the class path");
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            return String.join("\n", reader.lines().toList());
        }
    }

    record Key(String name) implements IPropertyKey {
    }

    @Override
    public IPropertyKey resolveKey(String name) {
        return new Key(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
        return (T) PROPERTIES.get(key);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        PROPERTIES.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
        return (T) PROPERTIES.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
        return String.valueOf(PROPERTIES.getOrDefault(key, defaultValue));
    }
}

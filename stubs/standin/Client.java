// Stand-in for the Minecraft client (not served here): a console that loads the mod and lets a user drive a world,
// one command a line from standard input.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class Client {
    private static final String HELP = "commands: join singleplayer|multiplayer, player NAME X Y Z, equip NAME head|chest|legs|feet MATERIAL, "
            + "kill NAME, move NAME X Y Z, remove NAME [REASON], tick N, list, render";
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Player> serverPlayers = new HashMap<>();
    private int particlesListed;

    public static void main(String[] args) throws Exception {
        Loader.start();
        System.out.println("explode_on_die loaded as " + Agent.loader + " does; " + HELP);
        Client client = new Client();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                try {
                    client.run(line.strip().split("\\s+"));
                } catch (ArrayIndexOutOfBoundsException e) {
                    System.out.println("error: too few arguments; " + HELP);
                } catch (RuntimeException e) {
                    System.out.println("error: " + e.getMessage());
                }
            }
        }
    }

    private void run(String[] words) {
        switch (words[0]) {
            case "join" -> {
                if (!List.of("singleplayer", "multiplayer").contains(words[1])) {
                    throw new IllegalArgumentException("join takes singleplayer or multiplayer");
                }
                Minecraft.getInstance().level = new ClientLevel();
                // Joining "multiplayer" here only leaves the integrated server unset and connects
                // to nothing, unlike the game, which opens a connection to a server before any
                // level exists.
                Minecraft.getInstance().singleplayerServer = words[1].equals("singleplayer") ? new MinecraftServer() : null;
                players.clear();
                serverPlayers.clear();
                particlesListed = 0;
                System.out.println("joined a " + words[1] + " world");
            }
            case "player" -> {
                UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + words[1]).getBytes(StandardCharsets.UTF_8));
                Player player = new Player(level(), new GameProfile(id, words[1]));
                player.setPos(number(words[2]), number(words[3]), number(words[4]));
                level().addEntity(player);
                players.put(words[1], player);
                if (Minecraft.getInstance().getSingleplayerServer() != null) {
                    // As in a singleplayer game, the integrated server ticks its own copy of the player.
                    Player copy = new Player(new ServerLevel(), player.getGameProfile());
                    copy.setPos(player.getX(), player.getY(), player.getZ());
                    serverPlayers.put(words[1], copy);
                }
                System.out.println(describe(player));
            }
            case "equip" -> {
                ItemStack stack = new ItemStack(words[3].toLowerCase(Locale.ROOT));
                player(words[1]).setItemSlot(EquipmentSlot.valueOf(words[2].toUpperCase(Locale.ROOT)), stack);
                System.out.println(words[1] + " wears " + stack.material() + " on " + words[2]);
            }
            case "kill" -> {
                // Health is set on the client player and on the server copy separately; in the
                // game, only the server's player is changed and the client learns of it by packet.
                each(words[1], copy -> copy.setHealth(0));
                System.out.println(words[1] + " has health 0");
            }
            case "move" -> {
                each(words[1], copy -> copy.setPos(number(words[2]), number(words[3]), number(words[4])));
                System.out.println(describe(player(words[1])));
            }
            case "remove" -> {
                Entity.RemovalReason reason = Entity.RemovalReason.valueOf(words.length > 2 ? words[2].toUpperCase(Locale.ROOT) : "DISCARDED");
                level().removeEntity(player(words[1]).getId(), reason);
                players.remove(words[1]);
                serverPlayers.remove(words[1]);
                System.out.println("removed " + words[1] + " (" + reason + ")");
            }
            case "tick" -> {
                int ticks = Integer.parseInt(words[1]);
                for (int i = 0; i < ticks; i++) {
                    serverPlayers.values().forEach(Player::tick);
                    level().tickEntities();
                }
                System.out.println("ticked " + ticks);
            }
            case "list" -> {
                level().entitiesForRendering().forEach(entity -> System.out.println(describe(entity)));
                List<ClientLevel.Particle> added = level().particles.subList(particlesListed, level().particles.size());
                System.out.println(added.size() + " particles since the last list");
                added.forEach(particle -> System.out.println("  " + particle.type().name() + " at " + particle.position()));
                particlesListed = level().particles.size();
            }
            case "render" -> level().entitiesForRendering().forEach(this::render);
            default -> throw new IllegalArgumentException("unknown command " + words[0] + "; " + HELP);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render(Entity entity) {
        EntityRenderer<Entity, EntityRenderState> renderer = (EntityRenderer) Loader.renderers.get(entity.getType());
        if (renderer != null) {
            SubmitNodeCollector collector = new SubmitNodeCollector();
            // The partial tick is fixed at 1, where the game passes each frame's fraction of a
            // tick.
            renderer.submit(renderer.createRenderState(entity, 1), collector);
            System.out.println(entity.getType() + " id " + entity.getId() + ":");
            collector.drawn.forEach(line -> System.out.println("  " + line));
            if (collector.drawn.stream().noneMatch(line -> line.startsWith("name tag"))) {
                System.out.println("  no name tag");
            }
        }
    }

    private static String describe(Entity entity) {
        String name = entity instanceof Player player ? " " + player.getPlainTextName() : "";
        return String.format("%s%s id %d at %s velocity %s%s", entity.getType(), name, entity.getId(), entity.position(),
                entity.getDeltaMovement(), entity.onGround() ? " on ground" : "");
    }

    private static ClientLevel level() {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) {
            throw new IllegalStateException("join a world first");
        }
        return level;
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException("no player named " + name);
        }
        return player;
    }

    /**
     * Applies a change to the named player and to the integrated server's copy of it, if any.
     */
    private void each(String name, Consumer<Player> change) {
        change.accept(player(name));
        if (serverPlayers.containsKey(name)) {
            change.accept(serverPlayers.get(name));
        }
    }

    private static double number(String text) {
        return Double.parseDouble(text);
    }
}

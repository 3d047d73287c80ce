/*
 * Checks when parts and explosion particles appear on the client, driven through the test Loader
 * and client level. join starts the loader and installs a fresh client level, with an integrated
 * server only for singleplayer. player adds a named player at a position, and parts reads back the
 * spawned parts. Each test removes, kills or moves a player and then checks the outcome with
 * assertBurst. The loader tests reuse join, parts and assertPartTypes.
 */
package com.melnemex.explodeondie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

import standin.Loader;

/**
 * The removal, death and jump bursts, run once under each loader's mixins.
 */
public class BurstTest {

    /**
     * assertBurst compares against this as a set, so a missing or extra part class fails, but two
     * parts of one class would not.
     */
    static final Set<Class<?>> PART_CLASSES = Set.of(Head.class, RightArm.class, LeftArm.class, RightLeg.class, LeftLeg.class);

    public static ClientLevel join(boolean singleplayer) throws Exception {
        Loader.start();
        ClientLevel level = new ClientLevel();
        Minecraft.getInstance().level = level;
        // The client instance is shared between tests, so multiplayer must clear the server
        // explicitly; a non-null server is what marks the game as singleplayer.
        Minecraft.getInstance().singleplayerServer = singleplayer ? new MinecraftServer() : null;
        return level;
    }

    public static Player player(ClientLevel level, String name, double x, double y, double z) {
        // A random UUID makes each player distinct; PartTest derives the expected part ids from
        // this UUID's hash.
        Player player = new Player(level, new GameProfile(UUID.randomUUID(), name));
        player.setPos(x, y, z);
        level.addEntity(player);
        return player;
    }

    public static List<PlayerBodyPart> parts(ClientLevel level) {
        return StreamSupport.stream(level.entitiesForRendering().spliterator(), false)
                .filter(PlayerBodyPart.class::isInstance).map(PlayerBodyPart.class::cast).toList();
    }

    /**
     * Loading under either loader: each part type is registered under its path, can be created (so it
     * has default attributes) and has a renderer.
     */
    public static void assertPartTypes(Map<String, EntityType<?>> types) throws Exception {
        // A multiplayer level, used here only so type.create has a level to build in.
        ClientLevel level = join(false);
        assertEquals(5, types.size());
        types.forEach((path, type) -> {
            assertSame(type, BuiltInRegistries.ENTITY_TYPE.entries.get(Identifier.fromNamespaceAndPath("explode_on_die", path)));
            // The path with underscores dropped must equal the lower-cased class name, e.g.
            // right_arm gives rightarm, matching RightArm.
            assertEquals(path.replace("_", ""), type.create(level).getClass().getSimpleName().toLowerCase());
            assertNotNull(Loader.renderers.get(type));
        });
    }

    /**
     * The given number of explosion particles, and the five parts of the owner, all around x, y, z.
     */
    private static List<PlayerBodyPart> assertBurst(ClientLevel level, Player owner, double x, double y, double z, int particles) {
        assertEquals(particles, level.particles.size());
        for (ClientLevel.Particle particle : level.particles) {
            assertEquals("minecraft:explosion", particle.type().name());
            // Each particle must lie within 0.5 of the burst point, with y centred half a block
            // up: for y 10 it may be anywhere from 10 to 11.
            assertEquals(x, particle.position().x, 0.5);
            assertEquals(y + 0.5, particle.position().y, 0.5);
            assertEquals(z, particle.position().z, 0.5);
        }
        List<PlayerBodyPart> parts = parts(level);
        assertEquals(PART_CLASSES, parts.stream().map(Object::getClass).collect(Collectors.toSet()));
        for (PlayerBodyPart part : parts) {
            assertSame(owner, part.getPlayer());
            // The skin cache names the texture after the owner's lower-cased name, so Alice gives
            // minecraft:skins/alice.
            assertEquals("minecraft:skins/" + owner.getPlainTextName().toLowerCase(), part.getPlayerSkin().body().id().toString());
            assertEquals(x, part.getX(), 0.5);
            // A centre of y + 0.75 with a tolerance of 0.75 accepts y to y + 1.5, which spans the
            // legs at the feet up to the head at 1.5.
            assertEquals(y + 0.75, part.getY(), 0.75);
        }
        return parts;
    }

    @Test
    void removingAPlayerInMultiplayerBurstsAtItsPosition() throws Exception {
        ClientLevel level = join(false);
        Player alice = player(level, "Alice", 3, 10, -2);
        // In multiplayer, discarding a player bursts at its last position with 20 particles.
        level.removeEntity(alice.getId(), Entity.RemovalReason.DISCARDED);
        assertBurst(level, alice, 3, 10, -2, 20);
    }

    @Test
    void singleplayerUnloadsAndNonPlayersGiveNoRemovalOrJumpBurst() throws Exception {
        ClientLevel level = join(true);
        Player alice = player(level, "Alice", 0, 1, 0);
        // Two ticks with a 50-block move between them; in singleplayer neither this jump nor the
        // discard below may burst.
        level.tickEntities();
        alice.setPos(50, 1, 0);
        level.tickEntities();
        level.removeEntity(alice.getId(), Entity.RemovalReason.DISCARDED);
        assertTrue(level.particles.isEmpty());

        level = join(false);
        // Alice is not in this new level, so this removal finds no entity and does nothing.
        level.removeEntity(alice.getId(), Entity.RemovalReason.DISCARDED);
        // Removal for chunk unloading is not a burst cause.
        level.removeEntity(player(level, "Alice", 0, 1, 0).getId(), Entity.RemovalReason.UNLOADED_TO_CHUNK);
        // A part is not a player, so discarding it must spawn nothing.
        Head head = (Head) BuiltInRegistries.ENTITY_TYPE.entries.get(Identifier.fromNamespaceAndPath("explode_on_die", "head")).create(level);
        level.addEntity(head);
        level.removeEntity(head.getId(), Entity.RemovalReason.DISCARDED);
        assertTrue(level.particles.isEmpty());
        assertTrue(parts(level).isEmpty());
    }

    @Test
    void aKilledPlayerBurstsOnceOnItsFirstDyingTickAndNotAgainOnRemoval() throws Exception {
        ClientLevel level = join(false);
        Player bob = player(level, "Bob", 4, 0, 4);
        level.tickEntities();
        // A living player's tick spawns nothing.
        assertTrue(parts(level).isEmpty());
        bob.setHealth(0);
        level.tickEntities();
        // The death burst spawns the five parts but no particles.
        List<PlayerBodyPart> first = assertBurst(level, bob, 4, 0, 4, 0);
        // Further dying ticks must not spawn a second set.
        for (int tick = 0; tick < 25; tick++) {
            level.tickEntities();
        }
        level.removeEntity(bob.getId(), Entity.RemovalReason.DISCARDED);
        // The same parts as after the death show that removing a player that already burst adds
        // none.
        assertEquals(first, parts(level));
        assertTrue(level.particles.isEmpty());
    }

    @Test
    void inSingleplayerOnlyTheClientsCopyOfAPlayerBursts() throws Exception {
        ClientLevel level = join(true);
        Player bob = player(level, "Bob", 4, 0, 4);
        // The server's copy shares Bob's profile; its tick, a 36-block jump and its death must
        // spawn no parts in the client level.
        Player serverBob = new Player(new ServerLevel(), bob.getGameProfile());
        serverBob.setPos(4, 0, 4);
        serverBob.tick();
        serverBob.setPos(40, 0, 4);
        serverBob.setHealth(0);
        serverBob.tick();
        assertTrue(parts(level).isEmpty());
        bob.setHealth(0);
        level.tickEntities();
        assertBurst(level, bob, 4, 0, 4, 0);
    }

    @Test
    void aTenBlockMoveBurstsWhereThePlayerWas() throws Exception {
        ClientLevel level = join(false);
        Player carol = player(level, "Carol", 1, 5, 1);
        level.tickEntities();
        // A move of 6 in x and 8 in z is exactly 10 blocks in one tick, which bursts at the old
        // position (1, 5, 1).
        carol.setPos(7, 5, 9);
        level.tickEntities();
        assertBurst(level, carol, 1, 5, 1, 20);
        // From z 9 to 18.9 is 9.9 blocks, under 10, so the particle count stays at 20.
        carol.setPos(7, 5, 18.9);
        level.tickEntities();
        assertEquals(20, level.particles.size());
    }
}

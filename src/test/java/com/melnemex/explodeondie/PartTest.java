/*
 * Follows the parts of one burst through spawning, flight, landing and removal, then renders one
 * of them. For each class, PARTS gives the expected id offset from the owner's UUID hash, the
 * start offset from the owner's position, and the bounds of the first tick's move on each axis.
 * The flight test checks every part against its row. The render test draws a head through the
 * renderer the loader registered and compares the collector's recorded lines.
 */
package com.melnemex.explodeondie;

import static com.melnemex.explodeondie.BurstTest.join;
import static com.melnemex.explodeondie.BurstTest.parts;
import static com.melnemex.explodeondie.BurstTest.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.Loader;

/**
 * Part flight and part rendering.
 */
class PartTest {

    /**
     * Per part: id offset, start offset from the given position, then the launch ranges [min, max] of x, y and z.
     */
    private static final Map<Class<?>, double[]> PARTS = Map.of(
            Head.class, new double[] {1, -0.25, 1.5, -0.25, -0.25, 0.25, 0.8, 0.8, -0.25, 0.25},
            LeftArm.class, new double[] {2, -0.5, 0.75, -0.125, -0.7, -0.4, 0.6, 0.9, -0.2, 0.2},
            LeftLeg.class, new double[] {3, -0.24375, 0, -0.125, -0.7, -0.4, 0.6, 0.9, -0.4, 0},
            RightArm.class, new double[] {4, 0.25, 0.75, -0.125, 0.1, 0.4, 0.6, 0.9, -0.2, 0.2},
            RightLeg.class, new double[] {5, -0.00625, 0, -0.125, 0.1, 0.4, 0.6, 0.9, -0.4, 0});

    @Test
    void partsStartAtTheirOffsetsLaunchFallAndAreDiscardedAfterThirtyGroundTicks() throws Exception {
        ClientLevel level = join(false);
        Player dave = player(level, "Dave", 10, 2, 20);
        // The yaw and pitch set here must be copied unchanged onto every part.
        dave.setYRot(90);
        dave.setXRot(-15);
        level.removeEntity(dave.getId(), Entity.RemovalReason.DISCARDED);
        List<PlayerBodyPart> parts = parts(level);
        Map<PlayerBodyPart, Vec3> starts = new HashMap<>();
        for (PlayerBodyPart part : parts) {
            double[] expected = PARTS.get(part.getClass());
            // The id is the owner UUID's hash plus the class's offset, e.g. the head is hash + 1
            // and the right leg is hash + 5.
            assertEquals(dave.getUUID().hashCode() + (int) expected[0], part.getId());
            // The start offset is added to the owner's position, so the head starts at 9.75, 3.5,
            // 19.75.
            assertEquals(10 + expected[1], part.getX(), 1e-9);
            assertEquals(2 + expected[2], part.getY(), 1e-9);
            assertEquals(20 + expected[3], part.getZ(), 1e-9);
            assertEquals(90, part.getYRot());
            assertEquals(-15, part.getXRot());
            starts.put(part, part.position());
        }

        level.tickEntities();
        for (PlayerBodyPart part : parts) {
            double[] range = PARTS.get(part.getClass());
            Vec3 start = starts.get(part);
            // The first tick's position change equals the launch velocity, which must lie inside
            // the class's range, e.g. -0.7 to -0.4 in x for the left arm.
            double[] launch = {part.getX() - start.x, part.getY() - start.y, part.getZ() - start.z};
            for (int axis = 0; axis < 3; axis++) {
                assertTrue(launch[axis] >= range[4 + 2 * axis] - 1e-9 && launch[axis] <= range[5 + 2 * axis] + 1e-9);
            }
            // After moving, the velocity is damped by 0.98, and y first loses 0.06 to gravity: a
            // launch y of 0.8 leaves (0.8 - 0.06) * 0.98 = 0.7252.
            assertEquals(launch[0] * 0.98, part.getDeltaMovement().x, 1e-9);
            assertEquals((launch[1] - 0.06) * 0.98, part.getDeltaMovement().y, 1e-9);
        }

        Map<PlayerBodyPart, Integer> landed = new HashMap<>();
        // Ticks until every part is gone, with 200 ticks as a cap so a part that never lands
        // cannot loop forever.
        for (int tick = 2; tick < 200 && !parts(level).isEmpty(); tick++) {
            level.tickEntities();
            for (PlayerBodyPart part : parts) {
                if (part.onGround()) {
                    // The ground here is y 0, and a part on the ground must sit exactly on it.
                    assertEquals(0, part.getY());
                    // putIfAbsent keeps the first ground tick, so resting on the ground on later
                    // ticks does not restart the count.
                    landed.putIfAbsent(part, tick);
                }
                if (part.isRemoved()) {
                    // Removal must come exactly 30 ticks after the first tick on the ground.
                    assertEquals(landed.get(part) + 30, tick);
                    assertFalse(parts(level).contains(part));
                }
            }
            // The list is read again, so removed parts are not checked on later ticks.
            parts = parts(level);
        }
        assertEquals(5, landed.size());
        assertTrue(parts(level).isEmpty());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void aPartDrawsItsModelWithTheOwnersSkinAndArmorAndNoNameTag() throws Exception {
        ClientLevel level = join(false);
        Player erin = player(level, "Erin", 0, 0, 0);
        // Only a helmet and leggings; the empty chest and feet slots must draw nothing.
        erin.setItemSlot(EquipmentSlot.HEAD, new ItemStack("diamond"));
        erin.setItemSlot(EquipmentSlot.LEGS, new ItemStack("iron"));
        level.removeEntity(erin.getId(), Entity.RemovalReason.DISCARDED);
        Head head = (Head) parts(level).stream().filter(Head.class::isInstance).findFirst().orElseThrow();
        // Even a visible custom name must give no name tag line.
        head.setCustomName(new Component("Erin"));
        head.setCustomNameVisible(true);

        EntityRenderer renderer = Loader.renderers.get(head.getType());
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(renderer.createRenderState(head, 1), collector);
        // The head box from createBoxLayer: 8 on each side, centred on x and z at -4, rising from
        // -8 to the pivot.
        String box = " | head [box 8.0x8.0x8.0 at -4.0,-8.0,-4.0 uv 0,0]";
        // The skin comes first, then armor in slot order, with no name tag or shadow line.
        assertEquals(List.of("model minecraft:skins/erin" + box,
                "model minecraft:textures/entity/equipment/humanoid/diamond.png" + box,
                "model minecraft:textures/entity/equipment/humanoid_leggings/iron.png" + box), collector.drawn);
    }
}

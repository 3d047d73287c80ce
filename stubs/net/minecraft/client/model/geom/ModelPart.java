// Stand-in for Minecraft's ModelPart (not served here): baked boxes and named children.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;

public record ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
    /**
     * A box: its texture offset, its corner and its size.
     */
    public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth) {
        @Override
        public String toString() {
            return String.format("box %sx%sx%s at %s,%s,%s uv %d,%d", width, height, depth, x, y, z, u, v);
        }
    }
}

/*
 * Runs BurstTest.assertPartTypes on the five entity type fields of the Fabric entry point, keyed
 * by their registry paths.
 */
package com.melnemex.explodeondie.fabric;

import static com.melnemex.explodeondie.BurstTest.assertPartTypes;

import java.util.Map;

import org.junit.jupiter.api.Test;

class FabricLoadTest {

    @Test
    void registersTheFivePartTypesWithAttributesAndRenderers() throws Exception {
        assertPartTypes(Map.of("right_arm", ExplodeOnDieFabric.RIGHT_ARM, "left_arm", ExplodeOnDieFabric.LEFT_ARM,
                "right_leg", ExplodeOnDieFabric.RIGHT_LEG, "left_leg", ExplodeOnDieFabric.LEFT_LEG, "head", ExplodeOnDieFabric.HEAD));
    }
}

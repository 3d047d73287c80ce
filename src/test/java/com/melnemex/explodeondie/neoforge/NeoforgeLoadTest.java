/*
 * Checks the NeoForge entry's five entity types with BurstTest.assertPartTypes. The holders are
 * resolved while the argument map is built, which happens before assertPartTypes joins a level, so
 * the loader must be started here first.
 */
package com.melnemex.explodeondie.neoforge;

import static com.melnemex.explodeondie.BurstTest.assertPartTypes;

import java.util.Map;

import org.junit.jupiter.api.Test;

import standin.Loader;

class NeoforgeLoadTest {

    @Test
    void registersTheFivePartTypesWithAttributesAndRenderers() throws Exception {
        // The holders answer only once the loader has posted the registry event.
        Loader.start();
        assertPartTypes(Map.of("right_arm", ExplodeOnDieNeoforge.RIGHT_ARM.get(), "left_arm", ExplodeOnDieNeoforge.LEFT_ARM.get(),
                "right_leg", ExplodeOnDieNeoforge.RIGHT_LEG.get(), "left_leg", ExplodeOnDieNeoforge.LEFT_LEG.get(), "head", ExplodeOnDieNeoforge.HEAD.get()));
    }
}

/*
 * Collects the template processors in one list as each is created and exposes each one as a
 * constant for features to pick from.
 */
package com.quadanix.multiverse.world.level.levelgen.feature.processor;

import java.util.ArrayList;
import java.util.List;

public class MultiverseFeatureProcessors {
    /**
     * Static fields start in textual order, so this list must stay above the register calls or
     * register would add to a null list.
     */
    public static List<ITemplateFeatureProcessor> PROCESSORS = new ArrayList<>();

    public static ITemplateFeatureProcessor LEG_PROCESSOR = register(new DynamicLegProcessor());
    public static ITemplateFeatureProcessor OPTIONAL_BLOCK_PROCESSOR = register(new RandomBlockProcessor());

    private static ITemplateFeatureProcessor register(ITemplateFeatureProcessor processor) {
        PROCESSORS.add(processor);
        return processor;
    }
}

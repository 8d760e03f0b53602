// Stand-in for Minecraft's DropExperienceBlock
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.UniformInt;

public class DropExperienceBlock extends Block {
    /**
     * Stored but never read in this stub, while Minecraft drops experience from this range when
     * the block breaks.
     */
    private final UniformInt xpRange;

    public DropExperienceBlock(Properties properties, UniformInt xpRange) {
        super(properties);
        this.xpRange = xpRange;
    }
}

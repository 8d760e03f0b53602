// Stand-in for Minecraft's BlockBehaviour
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return new VoxelShape(0, 0, 0, 1, 1, 1);
    }

    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /**
     * Empty in this stub, while Minecraft's default removes the block entity when the block is
     * replaced by a different block.
     */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public static class Properties {
        public float destroyTime;
        public float explosionResistance;
        public SoundType soundType = SoundType.f_56742_;
        public boolean requiresCorrectToolForDrops;

        public static Properties m_284310_() { return new Properties(); }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties copy = new Properties();
            copy.destroyTime = block.properties.destroyTime;
            copy.explosionResistance = block.properties.explosionResistance;
            copy.soundType = block.properties.soundType;
            copy.requiresCorrectToolForDrops = block.properties.requiresCorrectToolForDrops;
            return copy;
        }

        /**
         * Stores the resistance as given in this stub, while Minecraft clamps a negative explosion
         * resistance to zero.
         */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }

        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }
    }
}

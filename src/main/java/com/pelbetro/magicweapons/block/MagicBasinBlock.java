/*
 * Implements a basin whose whole state is two block-state properties, CONTENT and CHARGES, so it
 * needs no block entity. The use handler matches the held item against that state. A water bucket
 * fills an EMPTY basin, a glass bottle draws one charge from a mana basin, and an empty bucket
 * drains a full mana basin in one go. Nothing in this class moves a basin from WATER to a mana
 * state or raises CHARGES.
 */
package com.pelbetro.magicweapons.block;

import java.util.Locale;

import com.pelbetro.magicweapons.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class MagicBasinBlock extends Block {

    public static final EnumProperty<BasinState> CONTENT = EnumProperty.m_61587_("content", BasinState.class);
    /**
     * The property itself bounds CHARGES to 0..3, and 3 is the value the bucket branch treats as
     * full.
     */
    public static final IntegerProperty CHARGES = IntegerProperty.m_61631_("charges", 0, 3);

    public MagicBasinBlock(Properties properties) {
        super(properties);
        // New basins start as EMPTY with 0 charges.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(CONTENT, BasinState.EMPTY)
                .m_61124_(CHARGES, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be declared here for the default state and the m_61124_ updates
        // below to be valid.
        builder.m_61104_(CONTENT, CHARGES);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        ItemStack held = player.m_21120_(hand);
        BasinState content = state.m_61143_(CONTENT);

        // Empty + water bucket
        if (held.m_150930_(Items.f_42447_) && content == BasinState.EMPTY) {
            if (!level.f_46443_) {
                level.m_7731_(pos, state.m_61124_(CONTENT, BasinState.WATER).m_61124_(CHARGES, 0), 3);
                if (!player.m_150110_().f_35937_)
                    player.m_21008_(hand, new ItemStack(Items.f_42446_));
            }
            // The world is changed only when level.f_46443_ is false, but both sides return
            // m_19078_ of that same flag.
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // LOW_MANA or HIGH_MANA
        if ((content == BasinState.LOW_MANA || content == BasinState.HIGH_MANA)
                && state.m_61143_(CHARGES) > 0) {

            boolean high = content == BasinState.HIGH_MANA;

            // Glass bottle: extract one potion
            if (held.m_150930_(Items.f_42590_)) {
                if (!level.f_46443_) {
                    // Example: HIGH_MANA with 2 charges becomes HIGH_MANA with 1 and yields a
                    // MANA_BOTTLE. At 1 charge it becomes EMPTY with 0, so a drained basin never
                    // keeps a mana content.
                    int newCharges = state.m_61143_(CHARGES) - 1;
                    BasinState newState = newCharges == 0 ? BasinState.EMPTY : content;
                    level.m_7731_(pos, state.m_61124_(CONTENT, newState).m_61124_(CHARGES, newCharges), 3);
                    held.m_41774_(1);
                    ItemStack potion = new ItemStack(high ? ModItems.MANA_BOTTLE.get() : ModItems.WEAK_MANA_BOTTLE.get());
                    // When m_36054_ returns false, the product goes to m_36176_ instead.
                    if (!player.m_150109_().m_36054_(potion))
                        player.m_36176_(potion, false);
                }
                return InteractionResult.m_19078_(level.f_46443_);
            }

            // Empty bucket: only at max charges, resets to empty
            if (held.m_150930_(Items.f_42446_) && state.m_61143_(CHARGES) >= 3) {
                if (!level.f_46443_) {
                    level.m_7731_(pos, state.m_61124_(CONTENT, BasinState.EMPTY).m_61124_(CHARGES, 0), 3);
                    held.m_41774_(1);
                    ItemStack bucket = new ItemStack(high ? ModItems.HIGH_MANA_BUCKET.get() : ModItems.LOW_MANA_BUCKET.get());
                    if (!player.m_150109_().m_36054_(bucket))
                        player.m_36176_(bucket, false);
                }
                return InteractionResult.m_19078_(level.f_46443_);
            }
        }

        // Reached for every other item and state, including any use on a WATER basin, since the
        // water-bucket branch needs EMPTY.
        return InteractionResult.PASS;
    }

    public enum BasinState implements StringRepresentable {
        EMPTY, WATER, LOW_MANA, HIGH_MANA;

        @Override
        public String m_7912_() {
            // Locale.ROOT keeps the serialized names independent of the default locale, e.g.
            // LOW_MANA gives "low_mana".
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
}

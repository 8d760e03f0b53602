/*
 * Defines a staff whose bound spells are kept in the stack's tag as a comma-separated id list,
 * plus an integer index for the active spell. spells parses the list, and activeSpell and
 * cycleSpell wrap the stored index into range. spellName turns ids into display names. Using the
 * staff on the server passes the stack to MagicSpellHandler.cast. The tooltip shows a tier derived
 * from the slot count, followed by the bound spells.
 */
package com.pelbetro.magicweapons.item;

import com.pelbetro.magicweapons.spell.MagicSpellHandler;

import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MagicStaffItem extends Item {

    /**
     * Number of slots; the values 1 to 4 map to tiers D to A, and any other value shows as S.
     */
    private final int spellSlots;

    public MagicStaffItem(int spellSlots, Properties properties) {
        super(properties);
        this.spellSlots = spellSlots;
    }

    public int spellSlots() {
        return spellSlots;
    }

    /**
     * Empty parts are dropped, so "spark,,frost," gives [spark, frost]. Parts are not trimmed, so
     * " frost" stays distinct from "frost".
     */
    public static List<String> spells(ItemStack stack) {
        String encoded = stack.m_41784_().m_128461_("magicweapons_spells");
        if (encoded.isBlank()) {
            return List.of();
        }
        return Arrays.stream(encoded.split(","))
                .filter(spell -> !spell.isBlank())
                .toList();
    }

    public static String activeSpell(ItemStack stack) {
        List<String> spells = spells(stack);
        if (spells.isEmpty()) {
            return null;
        }
        // floorMod brings any stored index into range, even a negative or stale one: index 5 with
        // two spells selects element 1.
        int index = Math.floorMod(stack.m_41784_().m_128451_("magicweapons_active_spell"), spells.size());
        return spells.get(index);
    }

    /**
     * Returns false and writes nothing when fewer than two spells exist. Otherwise it steps by
     * direction with wrap-around: index 0 with three spells and direction -1 goes to 2.
     */
    public static boolean cycleSpell(ItemStack stack, int direction) {
        List<String> spells = spells(stack);
        if (spells.size() < 2) {
            return false;
        }
        int current = Math.floorMod(stack.m_41784_().m_128451_("magicweapons_active_spell"), spells.size());
        int next = Math.floorMod(current + direction, spells.size());
        stack.m_41784_().m_128405_("magicweapons_active_spell", next);
        return true;
    }

    /**
     * Unknown ids are shown as the raw id.
     */
    public static String spellName(String id) {
        return switch (id) {
            case "spark" -> "Spark";
            case "firebolt" -> "Firebolt";
            case "frost" -> "Frost Nova";
            case "chain_lightning" -> "Chain Lightning";
            case "meteor" -> "Meteor";
            default -> id;
        };
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level,
                                                      Player player,
                                                      InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (!level.f_46443_) {
            MagicSpellHandler.cast(level, player, hand, stack);
        }

        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack,
                        Level level,
                        List<Component> tooltip,
                        TooltipFlag flag) {
        String tier = switch (spellSlots) {
            case 1 -> "D";
            case 2 -> "C";
            case 3 -> "B";
            case 4 -> "A";
            default -> "S";
        };
        tooltip.add(Component.m_237113_("Tier " + tier).m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237113_("Spell slots: " + spellSlots).m_130940_(ChatFormatting.AQUA));

        List<String> spells = spells(stack);
        if (spells.isEmpty()) {
            tooltip.add(Component.m_237113_("No spells bound").m_130940_(ChatFormatting.GRAY));
        } else {
            // activeSpell can't return null here because the list is not empty.
            tooltip.add(Component.m_237113_("Active: " + spellName(activeSpell(stack))).m_130940_(ChatFormatting.GOLD));
            for (String spell : spells) {
                tooltip.add(Component.m_237113_("- " + spellName(spell)).m_130940_(ChatFormatting.LIGHT_PURPLE));
            }
            if (spells.size() > 1) {
                tooltip.add(Component.m_237113_("Shift + scroll: change spell").m_130940_(ChatFormatting.DARK_AQUA));
            }
            tooltip.add(Component.m_237113_("Right-click: cast spell").m_130940_(ChatFormatting.YELLOW));
        }
    }
}

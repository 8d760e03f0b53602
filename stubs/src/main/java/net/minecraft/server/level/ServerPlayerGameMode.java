// Stand-in for Minecraft's ServerPlayerGameMode: routes a player's actions as the game does
package net.minecraft.server.level;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        Level level = player.m_9236_();
        // The block is always tried first here, while the game skips it when a sneaking player
        // holds an item and checks the item cooldown before useOn.
        InteractionResult result = level.m_8055_(hit.getBlockPos()).m_60664_(level, player, hand, hit);
        if (result.consumesAction()) {
            return result;
        }
        ItemStack stack = player.m_21120_(hand);
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().useOn(player, hand, hit);
    }

    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (stack.m_41619_() || player.m_36335_().isOnCooldown(stack.m_41720_())) {
            return InteractionResult.PASS;
        }
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(player.m_9236_(), player, hand);
        ItemStack held = result.getObject();
        // Food is finished at once in this stub, while the game only starts using it and finishes
        // after the use duration.
        if (stack.m_41720_().getFoodProperties() != null) {
            held = stack.m_41720_().m_5922_(held, player.m_9236_(), player);
        }
        if (held != stack || held.m_41619_()) {
            player.m_21008_(hand, held.m_41619_() ? ItemStack.f_41583_ : held);
        }
        return result.getResult();
    }

    public boolean destroyBlock(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (state.isAir()) {
            return false;
        }
        state.m_60734_().m_5707_(level, pos, state, player);
        boolean drops = !state.requiresCorrectToolForDrops()
                || player.m_21205_().m_150930_(Items.f_42385_) && minedWithPickaxe(state.m_60734_());
        return level.m_46953_(pos, drops && !player.m_150110_().f_35937_, player);
    }

    /** Whether the data's blocks/mineable/pickaxe tag lists the block. */
    private static boolean minedWithPickaxe(Block block) {
        JsonObject tag = ModLoader.readJson(ModLoader.root().resolve("data/minecraft/tags/blocks/mineable/pickaxe.json"));
        return tag != null && tag.getAsJsonArray("values").contains(new JsonPrimitive(ForgeRegistries.BLOCKS.getKey(block).toString()));
    }
}

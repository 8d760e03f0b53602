// Stand-in for Minecraft's Level: blocks, block entities and entities in maps, no chunks
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Keeps blocks, block entities and entities in maps and a list; a Level built with another as
 * shared reuses that one's collections, so a client and server pair see one world, unlike
 * Minecraft's separate sides.
 */
public class Level implements LevelReader {
    public final boolean f_46443_;
    private final Map<BlockPos, BlockState> blocks;
    private final Map<BlockPos, BlockEntity> blockEntities;
    private final List<Entity> entities;
    private final RecipeManager recipes = new RecipeManager();
    private final DamageSources damageSources = new DamageSources();
    public final List<SoundEvent> sounds = new ArrayList<>();
    private long gameTime;

    protected Level(boolean clientSide, Level shared) {
        this.f_46443_ = clientSide;
        this.blocks = shared == null ? new HashMap<>() : shared.blocks;
        this.blockEntities = shared == null ? new HashMap<>() : shared.blockEntities;
        this.entities = shared == null ? new ArrayList<>() : shared.entities;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /**
     * Flags is ignored, so no neighbour updates, onPlace call or client sync happen, and the old
     * block's onRemove runs on the client side too, which Minecraft does not do.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (old.m_60734_() != state.m_60734_()) {
            blockEntities.remove(pos);
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) { return m_7731_(pos, Blocks.AIR.m_49966_(), 3); }

    public boolean m_46953_(BlockPos pos, boolean dropBlock, Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.isAir()) {
            return false;
        }
        if (dropBlock) {
            for (ItemStack drop : lootFor(state.m_60734_())) {
                m_7967_(new ItemEntity(this, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, drop));
            }
        }
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /**
     * Each entry gives one item by its name, with no rolls, conditions or functions as in
     * Minecraft; a null table gives no drops.
     */
    private static List<ItemStack> lootFor(Block block) {
        ResourceLocation id = ForgeRegistries.BLOCKS.getKey(block);
        JsonObject table = ModLoader.readJson(ModLoader.root().resolve("data/" + id.namespace() + "/loot_tables/blocks/" + id.path() + ".json"));
        List<ItemStack> drops = new ArrayList<>();
        if (table == null) {
            return drops;
        }
        for (JsonElement pool : table.getAsJsonArray("pools")) {
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject item = entry.getAsJsonObject();
                drops.add(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item.get("name").getAsString()))));
            }
        }
        return drops;
    }

    public boolean m_7967_(Entity entity) { return join(entity, false); }

    private boolean join(Entity entity, boolean loadedFromDisk) {
        if (!f_46443_ && MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, loadedFromDisk))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public void reload() {
        for (Map.Entry<BlockPos, BlockEntity> entry : blockEntities.entrySet()) {
            BlockEntity loaded = BlockEntity.loadStatic(m_8055_(entry.getKey()), entry.getValue().saveWithFullMetadata());
            loaded.setLevel(this);
            entry.setValue(loaded);
        }
        List<CompoundTag> items = new ArrayList<>();
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof ItemEntity item) {
                items.add(item.save());
                entities.remove(item);
            }
        }
        for (CompoundTag tag : items) {
            join(ItemEntity.load(this, tag), true);
        }
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public LevelEntityGetter<Entity> m_142646_() { return () -> List.copyOf(entities); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.x, entity.y, entity.z)).toList();
    }

    public long m_46467_() { return gameTime; }

    public void tickTime() { gameTime++; }

    /**
     * Samples the segment every 0.05 blocks and treats any non-air block as a full cube, ignoring
     * block and fluid modes; the face comes from the last step, so moving down from y 70 into y 69
     * gives UP.
     */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 step = from.vectorTo(context.getTo());
        int steps = (int) Math.ceil(step.length() / 0.05);
        BlockPos previous = BlockPos.containing(from.f_82479_, from.f_82480_, from.f_82481_);
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(step.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
            if (!m_8055_(pos).isAir()) {
                Direction face = pos.y() < previous.y() ? Direction.UP : pos.y() > previous.y() ? Direction.DOWN
                        : pos.x() < previous.x() ? Direction.EAST : pos.x() > previous.x() ? Direction.WEST
                        : pos.z() < previous.z() ? Direction.SOUTH : Direction.NORTH;
                return new BlockHitResult(point, face, pos, false);
            }
            previous = pos;
        }
        Vec3 to = context.getTo();
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.f_82479_, to.f_82480_, to.f_82481_));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public RecipeManager m_7465_() { return recipes; }

    public RegistryAccess m_9598_() { return RegistryAccess.EMPTY; }

    public DamageSources m_269111_() { return damageSources; }

    public void m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        for (Entity entity : List.copyOf(entities)) {
            double distance = Math.sqrt(entity.m_20275_(x, y, z));
            if (entity instanceof LivingEntity living && distance <= radius) {
                double exposure = 1 - distance / radius;
                // Only living entities are hit, with no line-of-sight exposure and no truncation,
                // and distance is divided by radius where Minecraft uses twice the radius: radius
                // 4 at distance 2 gives 22 here, but 37 in Minecraft.
                living.m_6469_(damageSources.explosion(source), (float) ((exposure * exposure + exposure) / 2 * 7 * radius * 2 + 1));
            }
        }
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}

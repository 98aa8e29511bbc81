// Stand-in for Minecraft 1.16.5's World: entities with ids, a block map over stone ground, biomes per column, day time, and recorded sounds, particles and entity events.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

public class World implements IWorld {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public MinecraftServer server;
    /** Every position below this y that was never set is stone. */
    public int groundLevel = Integer.MIN_VALUE;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<IParticleData> particles = new ArrayList<>();
    public final List<Byte> entityEvents = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, Biome> biomes = new HashMap<>();
    private final GameRules gameRules = new GameRules();
    private final DimensionType dimensionType = new DimensionType(false);
    private long dayTime;
    private int nextId = 1;

    public World(boolean clientSide) {
        this.field_72995_K = clientSide;
    }

    public void tick() {
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.field_70128_L && entity.func_184187_bx() == null) entity.func_70071_h_();
        }
        entities.removeIf(e -> e.field_70128_L);
    }

    public List<Entity> getEntities() { return Collections.unmodifiableList(entities); }

    public List<PlayerEntity> players() {
        List<PlayerEntity> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof PlayerEntity) players.add((PlayerEntity) e);
        return players;
    }

    @Nullable
    public Entity func_73045_a(int id) {
        for (Entity e : entities) if (e.func_145782_y() == id) return e;
        return null;
    }

    @Override
    public boolean func_217376_c(Entity entity) {
        // Assigns ids per world starting at 1 when the entity is added; in the game each entity
        // gets its id from a global counter when it is constructed.
        entity.func_145769_d(nextId++);
        entities.add(entity);
        return true;
    }

    @Override
    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> predicate) {
        List<Entity> found = new ArrayList<>();
        for (Entity e : entities) {
            if (e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (predicate == null || predicate.test(e))) found.add(e);
        }
        return found;
    }

    @Override
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box)) {
                T t = type.cast(e);
                if (predicate == null || predicate.test(t)) found.add(t);
            }
        }
        return found;
    }

    @Override
    @Nullable
    public PlayerEntity func_217362_a(Entity entity, double distance) {
        PlayerEntity nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (PlayerEntity p : players()) {
            double d = p.func_70068_e(entity);
            if (!p.field_70128_L && !p.func_175149_v() && d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }

    @Override
    @Nullable
    public PlayerEntity func_217371_b(UUID uuid) {
        for (PlayerEntity p : players()) if (p.func_110124_au().equals(uuid)) return p;
        return null;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        return true;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        return (pos.func_177956_o() < groundLevel ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P();
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        return func_180495_p(pos).func_204520_s();
    }

    @Override
    public int func_201676_a(Heightmap.Type type, int x, int z) {
        // Ignores the heightmap type and counts any non-air block, where the game's types differ,
        // for example one skipping leaves.
        for (int y = 255; y >= 0; y--) {
            if (!func_180495_p(new BlockPos(x, y, z)).func_196958_f()) return y + 1;
        }
        return 0;
    }

    /** Full light where the sky is seen, none below the top of the column. */
    @Override
    public float func_205052_D(BlockPos pos) {
        return pos.func_177956_o() >= func_201676_a(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos.func_177958_n(), pos.func_177952_p()) ? 1.0F : 0.0F;
    }

    public void setBiome(BlockPos pos, Biome biome) {
        biomes.put(column(pos), biome);
    }

    @Override
    public Biome func_226691_t_(BlockPos pos) {
        Biome biome = biomes.get(column(pos));
        return biome != null ? biome : Biome.byName("plains");
    }

    private static long column(BlockPos pos) {
        return ((long) pos.func_177958_n() << 32) ^ (pos.func_177952_p() & 0xFFFFFFFFL);
    }

    @Override
    public DimensionType func_230315_m_() { return dimensionType; }

    public long func_72820_D() { return dayTime; }

    public void setDayTime(long time) { this.dayTime = time; }

    public GameRules func_82736_K() { return gameRules; }

    /**
     * A fresh default instance whatever the position; the game derives it from difficulty, day
     * time and time spent in the chunk.
     */
    @Override
    public DifficultyInstance func_175649_E(BlockPos pos) { return new DifficultyInstance(); }

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // Only the sound is recorded; position, volume, pitch and the player are ignored.
        sounds.add(sound);
    }

    @Override
    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }

    public void func_72960_a(Entity entity, byte event) {
        entityEvents.add(event);
        if (field_72995_K) entity.func_70103_a(event);
    }
}

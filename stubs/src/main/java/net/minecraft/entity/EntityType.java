// Stand-in for Minecraft 1.16.5's EntityType: a registered kind of entity with its factory, classification and size.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    private final IFactory<T> factory;
    private final EntityClassification category;
    private final EntitySize dimensions;
    private final String id;

    public EntityType(IFactory<T> factory, EntityClassification category, EntitySize dimensions, String id) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.id = id;
    }

    /** A new entity of this type in the world, made by the mod's factory. */
    public T func_200721_a(World world) { return factory.create(this, world); }

    public EntitySize func_220334_j() { return dimensions; }

    /** "entity.namespace.path" from the id given to the builder. */
    public String func_210760_d() { return "entity." + (id.contains(":") ? id : "minecraft:" + id).replace(':', '.'); }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification category;
        private EntitySize dimensions = new EntitySize(0.6F, 1.8F, false);

        private Builder(IFactory<T> factory, EntityClassification category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.dimensions = new EntitySize(width, height, false);
            return this;
        }

        /**
         * Ignored here; Minecraft's builder keeps it as the type's tracking range.
         */
        public Builder<T> func_233606_a_(int range) { return this; }

        public EntityType<T> func_206830_a(String id) { return new EntityType<>(factory, category, dimensions, id); }
    }
}

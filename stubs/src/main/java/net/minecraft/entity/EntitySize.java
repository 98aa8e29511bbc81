// Stand-in for Minecraft 1.16.5's EntitySize: width and height of an entity, scalable unless fixed.
package net.minecraft.entity;

public class EntitySize {
    public final float field_220315_a;
    public final float field_220316_b;
    public final boolean field_220317_c;

    public EntitySize(float width, float height, boolean fixed) {
        this.field_220315_a = width;
        this.field_220316_b = height;
        this.field_220317_c = fixed;
    }

    public EntitySize func_220313_a(float factor) {
        return field_220317_c || factor == 1.0F ? this : new EntitySize(field_220315_a * factor, field_220316_b * factor, false);
    }
}

// Stand-in for Minecraft 1.16.5's EntityPredicate: the targeting rules a goal checks (DEFAULT only; TargetGoal applies them).
package net.minecraft.entity;

public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();
}

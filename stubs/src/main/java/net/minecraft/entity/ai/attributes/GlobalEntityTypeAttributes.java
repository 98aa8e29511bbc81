// Stand-in for Minecraft 1.16.5's GlobalEntityTypeAttributes: the attribute map of each living entity type.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;

public class GlobalEntityTypeAttributes {
    private static final Map<EntityType<?>, AttributeModifierMap> MAPS = new HashMap<>();

    public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) { MAPS.put(type, map); }

    @Nullable
    public static AttributeModifierMap get(EntityType<?> type) { return MAPS.get(type); }
}

// Stand-in for Minecraft 1.16.5's DrownedEntity: an undead water monster the mod's sea drake hunts.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class DrownedEntity extends MonsterEntity {
    public DrownedEntity(EntityType<? extends DrownedEntity> type, World world) {
        super(type, world);
    }

    @Override
    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223223_b_; }
}

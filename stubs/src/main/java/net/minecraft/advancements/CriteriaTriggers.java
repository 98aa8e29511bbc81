// Stand-in for Minecraft 1.16.5's CriteriaTriggers: the advancement triggers the mod fires (no advancements here).
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.BredAnimalsTrigger;

public class CriteriaTriggers {
    public static final BredAnimalsTrigger field_192134_n = new BredAnimalsTrigger();
}

// Stand-in for Minecraft 1.16.5's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187539_bB = register("entity.generic.explode");
    public static final SoundEvent field_187549_bG = register("entity.generic.swim");
    public static final SoundEvent field_187602_cF = register("entity.iron_golem.hurt");
    public static final SoundEvent field_187616_bj = register("item.firecharge.use");
    public static final SoundEvent field_187643_bs = register("block.fire.ambient");
    public static final SoundEvent field_187665_Y = register("entity.chicken.egg");
    public static final SoundEvent field_187718_dS = register("entity.player.attack.crit");
    public static final SoundEvent field_187730_dW = register("entity.player.attack.sweep");
    public static final SoundEvent field_187802_ec = register("entity.player.levelup");
    public static final SoundEvent field_187857_gE = register("entity.wolf.ambient");
    public static final SoundEvent field_187861_gG = register("entity.wolf.growl");
    public static final SoundEvent field_187865_gI = register("entity.wolf.pant");
    public static final SoundEvent field_193778_H = register("entity.boat.paddle_land");
    public static final SoundEvent field_203281_iz = register("entity.turtle.egg_break");
    public static final SoundEvent field_204775_aZ = register("entity.drowned.ambient_water");
    public static final SoundEvent field_205203_aT = register("entity.dolphin.ambient");
    public static final SoundEvent field_219607_aG = register("entity.cat.eat");

    /**
     * Only builds the event; Minecraft's version also adds it to the sound event registry.
     */
    private static SoundEvent register(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}

/*
 * Registers the mod's seven sound events through a deferred register: a roar and a hurt roar for
 * each of the three creatures, plus tickle.
 */
package com.garroria.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {
    /**
     * Each entry is registered under the same path it gives its ResourceLocation, so the registry
     * id and the event's own location agree; a new sound should keep both strings equal.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "untamedodyssey");

    /**
     * Each supplier builds its SoundEvent only when the register fires, not when the class loads.
     */
    public static final RegistryObject<SoundEvent> PHOENIX_ROAR = SOUND_EVENTS.register("phoenix_roar",
        () -> new SoundEvent(new ResourceLocation("untamedodyssey", "phoenix_roar")));

    public static final RegistryObject<SoundEvent> PHOENIX_ROAR_HURT = SOUND_EVENTS.register("phoenix_roar_hurt",
        () -> new SoundEvent(new ResourceLocation("untamedodyssey", "phoenix_roar_hurt")));

    public static final RegistryObject<SoundEvent> SABERTOOTH_ROAR = SOUND_EVENTS.register("sabertooth_roar",
        () -> new SoundEvent(new ResourceLocation("untamedodyssey", "sabertooth_roar")));

    public static final RegistryObject<SoundEvent> SABERTOOTH_ROAR_HURT = SOUND_EVENTS.register("sabertooth_roar_hurt",
        () -> new SoundEvent(new ResourceLocation("untamedodyssey", "sabertooth_roar_hurt")));

    public static final RegistryObject<SoundEvent> SEA_DRAKE_ROAR = SOUND_EVENTS.register("sea_drake_roar",
        () -> new SoundEvent(new ResourceLocation("untamedodyssey", "sea_drake_roar")));

    public static final RegistryObject<SoundEvent> SEA_DRAKE_ROAR_HURT = SOUND_EVENTS.register("sea_drake_roar_hurt",
        () -> new SoundEvent(new ResourceLocation("untamedodyssey", "sea_drake_roar_hurt")));

    /**
     * Tickle is the only event whose name is not tied to one creature.
     */
    public static final RegistryObject<SoundEvent> TICKLE = SOUND_EVENTS.register("tickle",
        () -> new SoundEvent(new ResourceLocation("untamedodyssey", "tickle")));
}

package com.garroria;

import com.garroria.command.GiveMountCommand;
import com.garroria.command.PhoenixFlightCommand;
import com.garroria.entity.PhoenixEntity;
import com.garroria.entity.SabertoothTigerEntity;
import com.garroria.entity.SeaDrakeEntity;
import com.garroria.init.ModContainers;
import com.garroria.init.ModEntityTypes;
import com.garroria.init.ModSounds;
import com.garroria.network.ModPackets;

import net.minecraft.entity.EntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(GarroRia.MOD_ID)
public class GarroRia {
	public static final String MOD_ID = "untamedodyssey";

	public GarroRia() {
		// Deferred registers and lifecycle listeners go on this mod bus. Command registration goes
		// on MinecraftForge.EVENT_BUS further down.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

		// These registers must be attached in the constructor. Attaching them later would miss the
		// registry events they depend on.
		ModEntityTypes.ENTITY_TYPES.register(bus); // registers the EntityTypes for the system to see
		ModEntityTypes.ITEMS.register(bus); // registers the Items that spawn the entities for the system to see
		ModSounds.SOUND_EVENTS.register(bus); // Registering Custom Sounds so the game knows they exist
		ModContainers.CONTAINERS.register(bus); // Register the entity inventory menu

		bus.addListener(this::setup);// runs a method & adds it to the event bus
		bus.addListener(this::registerAttributes); // runs a method & adds it to the event bus

		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.addListener(this::onCommandsRegister);
	}

	/**
	 * Runs on each RegisterCommandsEvent, so both commands are added to every fresh dispatcher.
	 */
	private void onCommandsRegister(RegisterCommandsEvent e) {
		GiveMountCommand.register(e.getDispatcher());
		PhoenixFlightCommand.register(e.getDispatcher());

	}

	/**
	 * Common setup runs on both client and server, so the packets are registered on each side.
	 */
	private void setup(final FMLCommonSetupEvent event) {
		ModPackets.register(); // Register network packets
	}

	/*
	 * registerAttributes method - called when the entity attribute creation event
	 * is fired. - Each entity's createAttributes() returns an attribute builder -
	 * The .func_233813_a_() builds it into the attribute map put for the entity
	 * type
	 */
	private void registerAttributes(final EntityAttributeCreationEvent event) {
		// Every entity type listed here needs its attribute map put in this event; a mob type left
		// out would have no attributes.
		event.put(ModEntityTypes.PHOENIX.get(), PhoenixEntity.createAttributes().func_233813_a_());
		event.put(ModEntityTypes.SABERTOOTH_TIGER.get(), SabertoothTigerEntity.createAttributes().func_233813_a_());
		event.put(ModEntityTypes.SEA_DRAKE.get(), SeaDrakeEntity.createAttributes().func_233813_a_());

	}
}

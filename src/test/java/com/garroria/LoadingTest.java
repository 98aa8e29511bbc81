/*
 * Starts the host once and checks that everything the mod offers can be reached afterwards. That
 * covers entity, item, sound and container ids in the Forge registries, a screen factory for the
 * mount container, the starting health of each rideable type, two commands, two key bindings and a
 * renderer class for each of the five entity types. Every check reads global registries that are
 * filled during StandInHost.start(), so none of the assertions can hold before that call.
 */
package com.garroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.garroria.client.renderer.PhoenixEggRenderer;
import com.garroria.client.renderer.PhoenixRenderer;
import com.garroria.client.renderer.SabertoothTigerRenderer;
import com.garroria.client.renderer.SeaDrakeEggRenderer;
import com.garroria.client.renderer.SeaDrakeRenderer;
import com.garroria.init.ModContainers;
import com.garroria.init.ModEntityTypes;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

class LoadingTest {
    private static Set<ResourceLocation> ids(String... paths) {
        // Builds ids in the "untamedodyssey" namespace, so each path given here must match the
        // registry path exactly. containsAll fails if any one id is absent, while extra
        // registrations do not matter.
        return Arrays.stream(paths).map(p -> new ResourceLocation("untamedodyssey", p)).collect(Collectors.toSet());
    }

    @Test
    void startRegistersEverythingTheModOffers() {
        StandInHost host = StandInHost.start();
        assertTrue(ForgeRegistries.ENTITIES.getKeys().containsAll(ids("phoenix", "sabertooth_tiger", "sea_drake", "phoenix_egg", "sea_drake_egg")));
        assertTrue(ForgeRegistries.ITEMS.getKeys().containsAll(ids("phoenix_spawn_egg", "sabertooth_tiger_spawn_egg",
                "sea_drake_spawn_egg", "phoenix_egg", "sea_drake_egg")));
        assertTrue(ForgeRegistries.SOUND_EVENTS.getKeys().containsAll(ids("phoenix_roar", "phoenix_roar_hurt", "sabertooth_roar",
                "sabertooth_roar_hurt", "sea_drake_roar", "sea_drake_roar_hurt", "tickle")));
        assertTrue(ForgeRegistries.CONTAINERS.getKeys().contains(new ResourceLocation("untamedodyssey", "mount_container")));
        // Registering the container is not enough on its own: a screen factory keyed by the
        // registered container type must exist as well.
        assertNotNull(ScreenManager.getFactories().get(ModContainers.MOUNT_CONTAINER.get()));

        // mounts and health are parallel arrays. Index 0 pairs "phoenix" with 40, index 1 pairs
        // "sabertooth_tiger" with 35, index 2 pairs "sea_drake" with 50, and the name doubles as
        // the failure message.
        String[] mounts = {"phoenix", "sabertooth_tiger", "sea_drake"};
        float[] health = {40, 35, 50};
        for (int i = 0; i < mounts.length; i++) {
            EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("untamedodyssey", mounts[i]));
            // The cast assumes each of the three types creates a LivingEntity; a type that did not
            // would end in a ClassCastException rather than an assertion failure.
            LivingEntity mount = (LivingEntity) type.func_200721_a(host.world);
            // A freshly created mount must report the table value from both func_110138_aP and
            // func_110143_aJ.
            assertEquals(health[i], mount.func_110138_aP(), mounts[i]);
            assertEquals(health[i], mount.func_110143_aJ(), mounts[i]);
        }

        Set<String> commands = new HashSet<>();
        // Only the nodes directly under the dispatcher root are collected, so the check sees
        // command names and not their arguments.
        host.dispatcher.getRoot().getChildren().forEach(n -> commands.add(n.getName()));
        assertTrue(commands.containsAll(Arrays.asList("givemount", "phoenixflight")));

        List<String> keys = new ArrayList<>();
        // Each binding is flattened to "name=code", so a wrong code and a wrong name fail the same
        // containsAll. The whole list goes into the failure message.
        for (KeyBinding key : ClientRegistry.getKeyBindings()) keys.add(key.func_151464_g() + "=" + key.getKeyCode());
        assertTrue(keys.containsAll(Arrays.asList("key.untamedodyssey.primary_ability=71", "key.untamedodyssey.secondary_ability=86")), keys.toString());

        // Renderers are built fresh against a new EntityRendererManager, and the map is keyed by
        // the registered type objects, so lookups use the get() values from ModEntityTypes.
        Map<EntityType<?>, EntityRenderer<?>> renderers = RenderingRegistry.createRenderers(new EntityRendererManager());
        assertTrue(renderers.get(ModEntityTypes.PHOENIX.get()) instanceof PhoenixRenderer);
        assertTrue(renderers.get(ModEntityTypes.SABERTOOTH_TIGER.get()) instanceof SabertoothTigerRenderer);
        assertTrue(renderers.get(ModEntityTypes.SEA_DRAKE.get()) instanceof SeaDrakeRenderer);
        assertTrue(renderers.get(ModEntityTypes.PHOENIX_EGG_ENTITY.get()) instanceof PhoenixEggRenderer);
        assertTrue(renderers.get(ModEntityTypes.SEA_DRAKE_EGG_ENTITY.get()) instanceof SeaDrakeEggRenderer);
    }
}

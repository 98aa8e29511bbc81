// Stand-in for Forge's RenderingRegistry: keeps a renderer factory per entity type and builds the renderers.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type,
            IRenderFactory<? super T> factory) {
        FACTORIES.put(type, factory);
    }

    public static Map<EntityType<?>, IRenderFactory<?>> getFactories() {
        return FACTORIES;
    }

    public static Map<EntityType<?>, EntityRenderer<?>> createRenderers(EntityRendererManager manager) {
        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        for (Map.Entry<EntityType<?>, IRenderFactory<?>> entry : FACTORIES.entrySet()) {
            renderers.put(entry.getKey(), entry.getValue().createRenderFor(manager));
        }
        return renderers;
    }
}

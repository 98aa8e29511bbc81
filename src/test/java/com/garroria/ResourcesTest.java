/*
 * Drives every registered entity renderer, item renderer, mod sound and key binding through the
 * host and checks that each asset they refer to is on the classpath under assets/. A recording
 * IRenderTypeBuffer collects every texture a render type asks for. Item models are checked by
 * registry path, and each sound event must be named in sounds.json and have a matching .ogg.
 * Translation keys must resolve to text other than the key itself. The texture and sound counts
 * are fixed at 8 and 7, so adding or removing either kind of asset means updating that number.
 */
package com.garroria;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

class ResourcesTest {
    /** Whether assets/<namespace of id>/<path> is on the classpath, where the client's resource manager looks. */
    private static boolean ships(ResourceLocation id, String path) {
        return ResourcesTest.class.getClassLoader().getResource("assets/" + id.toString().split(":")[0] + "/" + path) != null;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Test
    void everyTextureSoundModelAndNameTheCodeUsesShips() throws Exception {
        StandInHost host = StandInHost.start();
        // TreeSet keeps the failure message sorted and drops duplicates, so a texture shared by
        // several renderers counts once toward the 8.
        Set<String> textures = new TreeSet<>();
        // Records the texture of every render type requested and hands back a vertex builder that
        // throws the vertices away, since only texture names are checked.
        IRenderTypeBuffer buffer = type -> {
            textures.add(type.texture.toString());
            return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> { };
        };
        for (Map.Entry<EntityType<?>, EntityRenderer<?>> e : RenderingRegistry.createRenderers(new EntityRendererManager()).entrySet()) {
            Entity entity = e.getKey().func_200721_a(host.world);
            host.world.func_217376_c(entity);
            if (entity instanceof INamedContainerProvider) { // saddled, so the saddle layer draws
                ((INamedContainerProvider) entity).createMenu(1, host.player.field_71071_by, host.player).func_75139_a(0)
                        .func_75215_d(new ItemStack(Items.field_151141_av));
                entity.func_70071_h_();
            }
            EntityRenderer renderer = e.getValue();
            // The texture the renderer reports for the entity is recorded alongside those
            // requested while drawing, so a main texture never fetched through the buffer is still
            // checked.
            textures.add(renderer.func_110775_a(entity).toString());
            renderer.func_225623_a_(entity, 0, 0, new MatrixStack(), buffer, 15728880);
            // TranslationTextComponent returns the key unchanged when there is no entry for it, so
            // the entity's func_210760_d key must translate to something different.
            assertNotEquals(e.getKey().func_210760_d(), new TranslationTextComponent(e.getKey().func_210760_d()).getString());
        }
        for (Item item : ForgeRegistries.ITEMS.getValues()) {
            ResourceLocation id = item.getRegistryName();
            // Only this mod's namespace is checked; vanilla items in the same registry are
            // skipped.
            if (!id.toString().startsWith("untamedodyssey:")) continue;
            assertTrue(ships(id, "models/item/" + id.func_110623_a() + ".json"), id.toString());
            // Items with an item stack renderer draw into the same recording buffer, which adds
            // the textures they use to the set.
            ItemStackTileEntityRenderer ister = item.getItemStackTileEntityRenderer();
            if (ister != null) ister.func_239207_a_(new ItemStack(item), ItemCameraTransforms.TransformType.GUI, new MatrixStack(), buffer, 15728880, 0);
        }
        assertEquals(8, textures.size(), textures.toString());
        // The texture id's namespace picks the asset folder and its path is used as the file path,
        // so the recorded path must carry the full folder and extension.
        for (String texture : textures) assertTrue(ships(new ResourceLocation(texture), new ResourceLocation(texture).func_110623_a()), texture);

        String soundsJson;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("assets/untamedodyssey/sounds.json")) {
            // The "\\A" delimiter makes the single next() return the whole stream, so sounds.json
            // is read as one string.
            soundsJson = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        int sounds = 0;
        for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValues()) {
            ResourceLocation id = sound.func_187503_a();
            if (!id.toString().startsWith("untamedodyssey:")) continue;
            sounds++;
            // A plain substring test on the quoted path, which proves the name appears somewhere
            // in sounds.json but not where.
            assertTrue(soundsJson.contains("\"" + id.func_110623_a() + "\""), id.toString());
            // The .ogg must be named after the event's own path under sounds/, whatever file
            // sounds.json points it at.
            assertTrue(ships(id, "sounds/" + id.func_110623_a() + ".ogg"), id.toString());
        }
        assertEquals(7, sounds);
        // Every binding that ClientRegistry.getKeyBindings() returns is checked, not only this
        // mod's, so any registered key without a translation fails here.
        for (KeyBinding key : ClientRegistry.getKeyBindings()) {
            assertNotEquals(key.func_151464_g(), new TranslationTextComponent(key.func_151464_g()).getString());
        }
    }
}

/*
 * Checks what the registered entity and item renderers draw by rendering into Frame, a buffer that
 * counts vertices per texture path and tracks the vertical span of every vertex. Each test starts
 * a fresh host and a new renderer map. Entities are spawned at (2.5, 64, 0.5) and drawn once per
 * render call, so comparing two Frames of the same entity shows what a change of state altered: a
 * saddle, baby scale or an ability.
 */
package com.garroria.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import com.garroria.client.model.SabertoothTigerModel;
import com.garroria.client.renderer.SabertoothTigerRenderer;
import com.garroria.entity.PhoenixEntity;
import com.garroria.entity.SabertoothTigerEntity;
import com.garroria.entity.SeaDrakeEntity;
import com.garroria.init.ModEntityTypes;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RenderingTest {
    StandInHost host;
    Map<EntityType<?>, EntityRenderer<?>> renderers;

    /** Counts the vertices drawn per texture and the height they span. */
    static class Frame implements IRenderTypeBuffer {
        final Map<String, Integer> vertices = new HashMap<>();
        /**
         * The bounds start at the extremes so the first vertex sets both; a Frame that gets no
         * vertex keeps them, and its span is then meaningless.
         */
        float minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;

        public IVertexBuilder getBuffer(RenderType type) {
            return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> {
                // Keyed by the texture's path alone, so the same path in two namespaces would
                // share one count.
                vertices.merge(type.texture.func_110623_a(), 1, Integer::sum);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
            };
        }

        int total() {
            return vertices.values().stream().mapToInt(Integer::intValue).sum();
        }
    }

    @BeforeEach
    void start() {
        host = StandInHost.start();
        // A new map per test, so model part angles left by one test's renders do not reach the
        // next.
        renderers = RenderingRegistry.createRenderers(new EntityRendererManager());
    }

    <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.func_200721_a(host.world);
        entity.func_70012_b(2.5, 64, 0.5, 0, 0);
        host.world.func_217376_c(entity);
        return entity;
    }

    @SuppressWarnings("unchecked")
    Frame render(Entity entity) {
        Frame frame = new Frame();
        ((EntityRenderer<Entity>) renderers.get(entity.func_200600_R())).func_225623_a_(entity, 0.0F, 0.0F,
                new MatrixStack(), frame, 15728880);
        return frame;
    }

    /** Tamed by the player, then saddled through the menu the owner's use opens. */
    void saddle(Entity mount) {
        // SeaDrakeEntity is tamed through its own tame method; any other mount that is not a
        // TameableEntity would fail this cast.
        if (mount instanceof TameableEntity) ((TameableEntity) mount).func_193101_c(host.player);
        else ((SeaDrakeEntity) mount).tame(host.player);
        host.player.func_190775_a(mount, Hand.MAIN_HAND);
        Container menu = host.player.field_71070_bA;
        // Slot 0 of the menu the use opened takes the stack, and a world tick runs before the next
        // render.
        menu.func_75139_a(0).func_75215_d(new ItemStack(Items.field_151141_av));
        host.world.tick();
    }

    @Test
    void everyRegisteredRendererDrawsItsEntity() {
        // Exactly five, the same five types whose renderer classes LoadingTest checks.
        assertEquals(5, renderers.size());
        for (EntityType<?> type : renderers.keySet()) {
            assertTrue(render(spawn(type)).total() > 0, type.func_210760_d());
        }
    }

    @Test
    void saddledMountsAlsoDrawTheirSaddle() {
        String[] saddles = { "textures/entity/phoenix_saddle.png", "textures/entity/sabertooth/sabertooth_saddle.png",
                "textures/entity/seadrake/seadrake_saddle.png" };
        EntityType<?>[] types = { ModEntityTypes.PHOENIX.get(), ModEntityTypes.SABERTOOTH_TIGER.get(),
                ModEntityTypes.SEA_DRAKE.get() };
        for (int i = 0; i < types.length; i++) {
            Entity mount = spawn(types[i]);
            Frame bare = render(mount);
            saddle(mount);
            Frame saddled = render(mount);
            // The bare render must not touch the saddle texture at all, while the saddled one must
            // add vertices on top of the body's.
            assertNull(bare.vertices.get(saddles[i]));
            assertTrue(saddled.vertices.get(saddles[i]) > 0, saddles[i]);
            assertTrue(saddled.total() > bare.total());
        }
    }

    @Test
    void babiesAreDrawnAtTheirMountScale() {
        PhoenixEntity phoenix = spawn(ModEntityTypes.PHOENIX.get());
        SabertoothTigerEntity tiger = spawn(ModEntityTypes.SABERTOOTH_TIGER.get());
        SeaDrakeEntity drake = spawn(ModEntityTypes.SEA_DRAKE.get());
        Frame[] adults = { render(phoenix), render(tiger), render(drake) };
        phoenix.setAsBaby(true);
        tiger.setAsBaby(true);
        drake.setAsBaby(true);
        Frame[] babies = { render(phoenix), render(tiger), render(drake) };
        for (int i = 0; i < 3; i++) {
            assertEquals(adults[i].total(), babies[i].total());
            // A baby draws the same number of vertices, only scaled: its span must be a quarter of
            // the adult's, so an adult 1.0 tall gives 0.25.
            assertEquals(0.25F * (adults[i].maxY - adults[i].minY), babies[i].maxY - babies[i].minY, 1e-3F);
        }
    }

    @Test
    void eggItemRenderersDraw() {
        for (Item egg : new Item[] { ModEntityTypes.PHOENIX_EGG_ITEM.get(), ModEntityTypes.SEA_DRAKE_EGG_ITEM.get() }) {
            Frame frame = new Frame();
            // Both egg items must return an item stack renderer; a null one fails here with a
            // NullPointerException.
            egg.getItemStackTileEntityRenderer().func_239207_a_(new ItemStack(egg), ItemCameraTransforms.TransformType.GUI,
                    new MatrixStack(), frame, 15728880, OverlayTexture.field_229196_a_);
            assertTrue(frame.total() > 0);
        }
    }

    @Test
    void tigerJawClosesAfterRoar() {
        SabertoothTigerEntity tiger = spawn(ModEntityTypes.SABERTOOTH_TIGER.get());
        SabertoothTigerModel<SabertoothTigerEntity> model = ((SabertoothTigerRenderer) renderers
                .get(ModEntityTypes.SABERTOOTH_TIGER.get())).func_217764_d();
        tiger.setAbility(2, 10);
        render(tiger);
        assertNotEquals(0.0F, model.low.field_78795_f);
        tiger.setAbility(0, 0);
        render(tiger);
        // Once the ability is cleared to (0, 0), field_78795_f of model.low must go back to
        // exactly 0 instead of keeping the last angle.
        assertEquals(0.0F, model.low.field_78795_f);
    }
}

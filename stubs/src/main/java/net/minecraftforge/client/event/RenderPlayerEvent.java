// Stand-in for Forge's RenderPlayerEvent: fired before and after a player is drawn, with the pose stack.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public abstract class RenderPlayerEvent extends Event {
    private final PlayerEntity player;
    private final float partialRenderTick;
    private final MatrixStack stack;

    /**
     * Only the player, partial tick and stack are taken here; Forge's constructor also takes the
     * renderer, buffers and light, with getters for them.
     */
    public RenderPlayerEvent(PlayerEntity player, float partialRenderTick, MatrixStack stack) {
        this.player = player;
        this.partialRenderTick = partialRenderTick;
        this.stack = stack;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public float getPartialRenderTick() {
        return partialRenderTick;
    }

    public MatrixStack getMatrixStack() {
        return stack;
    }

    public static class Pre extends RenderPlayerEvent {
        public Pre(PlayerEntity player, float partialRenderTick, MatrixStack stack) {
            super(player, partialRenderTick, stack);
        }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(PlayerEntity player, float partialRenderTick, MatrixStack stack) {
            super(player, partialRenderTick, stack);
        }
    }
}

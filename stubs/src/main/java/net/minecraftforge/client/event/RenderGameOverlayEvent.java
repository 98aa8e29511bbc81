// Stand-in for Forge's RenderGameOverlayEvent: fired around drawing each HUD element.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Only ALL and HOTBAR exist in this stub, while Forge's ElementType lists many more HUD
     * elements.
     */
    public enum ElementType {
        ALL, HOTBAR
    }

    private final MatrixStack mStack;
    private final MainWindow window;
    private final ElementType type;

    public RenderGameOverlayEvent(MatrixStack mStack, MainWindow window) {
        this.mStack = mStack;
        this.window = window;
        this.type = null;
    }

    private RenderGameOverlayEvent(MatrixStack mStack, RenderGameOverlayEvent parent, ElementType type) {
        this.mStack = mStack;
        this.window = parent.window;
        this.type = type;
    }

    public MatrixStack getMatrixStack() {
        return mStack;
    }

    public MainWindow getWindow() {
        return window;
    }

    public ElementType getType() {
        return type;
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack mStack, RenderGameOverlayEvent parent, ElementType type) {
            super(mStack, parent, type);
        }
    }
}

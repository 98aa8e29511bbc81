// Stand-in for Minecraft 1.16.5's ScreenManager: keeps a screen factory per menu type and opens the menu's screen.
package net.minecraft.client.gui;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new LinkedHashMap<>();

    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type,
            IScreenFactory<M, U> factory) {
        // A second factory for a type silently replaces the first here; Minecraft's registration
        // throws on such a duplicate.
        FACTORIES.put(type, factory);
    }

    public static Map<ContainerType<?>, IScreenFactory<?, ?>> getFactories() {
        return FACTORIES;
    }

    @SuppressWarnings("unchecked")
    public static <M extends Container> void openScreen(ContainerType<M> type, M menu, ITextComponent title) {
        IScreenFactory<M, ?> factory = (IScreenFactory<M, ?>) FACTORIES.get(type);
        if (factory == null) {
            return; // as in Minecraft: no screen for an unregistered menu type
        }
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_147108_a(factory.create(menu, mc.field_71439_g.field_71071_by, title));
    }

    public interface IScreenFactory<T extends Container, U extends Screen> {
        U create(T menu, PlayerInventory inventory, ITextComponent title);
    }
}

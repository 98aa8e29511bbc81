// Stand-in for Forge's NetworkHooks: opens a menu on the server and its screen on the client, with the extra data written.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

public class NetworkHooks {
    private static int containerCounter;

    /** No network in the stand-in: entities reach the client as the same objects, so there is no spawn packet. */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return null;
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
        int windowId = containerCounter = containerCounter % 100 + 1;
        Container menu = containerSupplier.createMenu(windowId, player.field_71071_by, player);
        if (menu == null) return;
        PacketBuffer extraData = new PacketBuffer(Unpooled.buffer());
        extraDataWriter.accept(extraData);
        player.field_71070_bA = menu;
        openScreen(menu.func_216957_a(), windowId, player, extraData, containerSupplier.func_145748_c_());
    }

    private static <T extends Container> void openScreen(ContainerType<T> type, int windowId, ServerPlayerEntity player,
            PacketBuffer extraData, ITextComponent title) {
        ScreenManager.openScreen(type, type.create(windowId, player.field_71071_by, extraData), title);
    }
}

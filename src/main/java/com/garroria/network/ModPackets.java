/*
 * Sets up one Forge network channel and two client-to-server messages that act on the entity
 * returned by the sender's func_184187_bx. The channel accepts a peer only when its protocol
 * string equals "1". Each handler defers its work to the main thread through enqueueWork. One
 * message opens a GUI for three entity classes. The other forwards an ability id and power to any
 * such entity implementing IMountAbility.
 */
package com.garroria.network;

import com.garroria.entity.IMountAbility;
import com.garroria.entity.PhoenixEntity;
import com.garroria.entity.SabertoothTigerEntity;
import com.garroria.entity.SeaDrakeEntity;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class ModPackets {
    /**
     * Both the client and server acceptance checks compare against this value, so changing it
     * stops peers that still send the old value from connecting.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("untamedodyssey", "main"),
        () -> PROTOCOL_VERSION,
        PROTOCOL_VERSION::equals,
        PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Ids start at 0 and rise with each registration: 0 is the open-inventory message and 1 is
        // the ability message, so both sides must register in this same order.
        int id = 0;
        
        // Open inventory packet
        INSTANCE.registerMessage(id++,
            OpenMountInventoryPacket.class,
            OpenMountInventoryPacket::encode,
            OpenMountInventoryPacket::new,
            OpenMountInventoryPacket::handle);
        
        // Mount ability packet
        INSTANCE.registerMessage(id++,
            MountAbilityPacket.class,
            MountAbilityPacket::encode,
            MountAbilityPacket::new,
            MountAbilityPacket::handle);
    }

    public static class OpenMountInventoryPacket {
        public OpenMountInventoryPacket() {
        }

        /**
         * This decoder constructor reads nothing, which matches the empty encode, because the
         * message carries no payload.
         */
        public OpenMountInventoryPacket(PacketBuffer buf) {
        }

        public void encode(PacketBuffer buf) {
        }

        public void handle(Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayerEntity player = ctx.get().getSender();
                // The sender is null when the message did not come from a player, and the second
                // check skips the message when func_184187_bx returns null.
                if (player != null && player.func_184187_bx() != null) {
                    Entity vehicle = player.func_184187_bx();
                    // Only these three types get a GUI; any other entity is ignored without a
                    // reply.
                    if (vehicle instanceof PhoenixEntity) {
                        ((PhoenixEntity) vehicle).openGUI(player);
                    }
                    else if (vehicle instanceof SabertoothTigerEntity) {
                        ((SabertoothTigerEntity) vehicle).openGUI(player);
                    }
                    else if (vehicle instanceof SeaDrakeEntity) {
                        ((SeaDrakeEntity) vehicle).openGUI(player);
                    }
                }
            });
            // This is set right after queuing, before the queued work has run.
            ctx.get().setPacketHandled(true);
        }
    }

    public static class MountAbilityPacket {
        private final int abilityId;
        private final float power;

        public MountAbilityPacket(int abilityId) {
            this.abilityId = abilityId;
            // When the caller gives only an ability id, power defaults to 1.0.
            this.power = 1.0f;
        }

        public MountAbilityPacket(int abilityId, float power) {
            this.abilityId = abilityId;
            this.power = power;
        }

        /**
         * Fields are read in the order encode writes them, an int then a float, so reordering
         * either side would corrupt decoding.
         */
        public MountAbilityPacket(PacketBuffer buf) {
            this.abilityId = buf.readInt();
            this.power = buf.readFloat();
        }

        public void encode(PacketBuffer buf) {
            buf.writeInt(abilityId);
            buf.writeFloat(power);
        }

        public void handle(Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> {
                ServerPlayerEntity player = ctx.get().getSender();
                if (player != null && player.func_184187_bx() != null) {
                    Entity vehicle = player.func_184187_bx();
                    // abilityId and power are passed on unchanged, and the implementing entity
                    // decides how to interpret them.
                    if (vehicle instanceof IMountAbility) {
                        ((IMountAbility) vehicle).executeAbility(abilityId, player, power);
                    }
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }
}

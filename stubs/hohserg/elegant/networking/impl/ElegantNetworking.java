/*
 * Each encoded buffer is captured in a callback for NetworkManager and decoded when that runs,
 * where the library sends it as a network packet.
 */
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;

/**
 * Stand-in for ElegantNetworking's registry and channel. Packets are numbered in the order their
 * providers register; a packet is written as its number and its serializer's bytes, carried over
 * the game's connection, read back on the other side and handed to onReceive there.
 */
public class ElegantNetworking {
    private static final List<Class<?>> packets = new ArrayList<>();
    private static final Map<Class<?>, ISerializer<?>> serializers = new HashMap<>();

    public static void register(IPacketProvider provider) {
        if (!packets.contains(provider.getPacketClass())) packets.add(provider.getPacketClass());
    }

    public static void registerSerializer(Class<?> packetClass, ISerializer<?> serializer) {
        serializers.put(packetClass, serializer);
    }

    public static void sendToServer(ClientToServerPacket packet) {
        ByteBuf buf = encode(packet);
        NetworkManager.toServer(player -> ((ClientToServerPacket) decode(buf)).onReceive(player));
    }

    public static void sendToPlayer(ServerToClientPacket packet, EntityPlayerMP player) {
        ByteBuf buf = encode(packet);
        NetworkManager.toClient(player, mc -> ((ServerToClientPacket) decode(buf)).onReceive(mc));
    }

    @SuppressWarnings("unchecked")
    private static ByteBuf encode(IByteBufSerializable packet) {
        int id = packets.indexOf(packet.getClass());
        ISerializer<IByteBufSerializable> serializer = (ISerializer<IByteBufSerializable>) serializers.get(packet.getClass());
        if (id < 0 || serializer == null) throw new IllegalStateException("Packet not registered: " + packet.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(id);
        serializer.serialize(packet, buf);
        return buf;
    }

    private static IByteBufSerializable decode(ByteBuf buf) {
        return (IByteBufSerializable) serializers.get(packets.get(buf.readInt())).unserialize(buf);
    }
}

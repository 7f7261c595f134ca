/*
 * Writes a ClipboardTextS2C as a single string, its text, and reads it back into a new packet.
 * Each public method hands off to a Generic method, which hands off to the Concretic method that
 * does the field work. The string helpers it calls are not declared in this class, so they are
 * inherited from ISerializer.
 */
package site.cymerex.metabox.common.packets;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = ClipboardTextS2C.class)
public class ClipboardTextS2CSerializer implements ISerializer<ClipboardTextS2C> {
    public void serialize(ClipboardTextS2C value, ByteBuf acc) {
        serialize_ClipboardTextS2C_Generic(value, acc);
    }

    public ClipboardTextS2C unserialize(ByteBuf buf) {
        return unserialize_ClipboardTextS2C_Generic(buf);
    }

    void serialize_ClipboardTextS2C_Generic(ClipboardTextS2C value, ByteBuf acc) {
        serialize_ClipboardTextS2C_Concretic(value, acc);
    }

    ClipboardTextS2C unserialize_ClipboardTextS2C_Generic(ByteBuf buf) {
        return unserialize_ClipboardTextS2C_Concretic(buf);
    }

    void serialize_ClipboardTextS2C_Concretic(ClipboardTextS2C value, ByteBuf acc) {
        serialize_String_Generic(value.getText(), acc);
    }

    ClipboardTextS2C unserialize_ClipboardTextS2C_Concretic(ByteBuf buf) {
        // Builds the packet with its one-argument constructor from the string just read, the only
        // value serialize wrote.
        return new ClipboardTextS2C(unserialize_String_Generic(buf));
    }
}

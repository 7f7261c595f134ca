package net.minecraft.nbt;

/**
 * Stand-in for Minecraft's NBTException: text that is not a tag.
 */
public class NBTException extends Exception {
    public NBTException(String message) {
        super(message);
    }
}

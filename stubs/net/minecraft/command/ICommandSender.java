package net.minecraft.command;

/**
 * Stand-in for Minecraft's ICommandSender: who runs a command and gets its messages.
 */
public interface ICommandSender {
    String func_70005_c_();

    default void addChatMessage(String message) {
    }
}

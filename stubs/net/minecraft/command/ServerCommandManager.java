package net.minecraft.command;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for the server's command manager. It knows "say", which sends "[sender] text" to every
 * player; an unknown command answers the sender and runs nothing.
 */
public class ServerCommandManager {
    private final Map<String, BiConsumer<ICommandSender, String>> commands = new HashMap<>();

    public ServerCommandManager(MinecraftServer server) {
        commands.put("say", (sender, text) ->
            server.func_71203_ab().sendChatMsg("[" + sender.func_70005_c_() + "] " + text));
    }

    /**
     * Runs a command line (with or without its leading slash); 1 when it ran, 0 otherwise.
     */
    public int func_71556_a(ICommandSender sender, String line) {
        String text = line.startsWith("/") ? line.substring(1) : line;
        String name = text.split(" ", 2)[0];
        BiConsumer<ICommandSender, String> command = commands.get(name);
        if (command == null) {
            sender.addChatMessage("Unknown command: " + name);
            return 0;
        }
        command.accept(sender, text.length() > name.length() ? text.substring(name.length() + 1) : "");
        return 1;
    }
}

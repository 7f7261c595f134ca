package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for launchwrapper's Launch: only the blackboard, which the loader fills before any mod
 * class is touched and which mods read.
 */
public class Launch {
    public static Map<String, Object> blackboard = new HashMap<>();
}

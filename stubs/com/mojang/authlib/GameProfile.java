package com.mojang.authlib;

import java.util.UUID;

/**
 * Stand-in for authlib's GameProfile: a player's id and name. Profiles with the same id are equal.
 */
public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public UUID getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GameProfile && ((GameProfile) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}

package su.metalabs.donate.server.manager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import su.metalabs.lib.utils.data.MetaPair;

/**
 * Stand-in for metadonate's case manager: rewards waiting to be given, by key, each with the id of
 * its owner; and each player's data.
 */
public class CasesManager {
    private static final CasesManager INSTANCE = new CasesManager();
    private final Map<Integer, MetaPair<UUID, ?>> rewardsToGive = new ConcurrentHashMap<>();
    private final Map<UUID, DonatePlayerData> players = new ConcurrentHashMap<>();

    public static CasesManager getInstance() {
        return INSTANCE;
    }

    public Map<Integer, MetaPair<UUID, ?>> getRewardsToGive() {
        return rewardsToGive;
    }

    public DonatePlayerData getDonatePlayerData(UUID playerId) {
        return players.computeIfAbsent(playerId, id -> new DonatePlayerData());
    }
}

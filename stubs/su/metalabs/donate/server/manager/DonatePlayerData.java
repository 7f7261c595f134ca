package su.metalabs.donate.server.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import su.metalabs.donate.common.data.item.IDonateItem;

/**
 * Stand-in for metadonate's player data: the storage, where rewards wait that could not be given.
 */
public class DonatePlayerData {
    private final List<IDonateItem> storage = new CopyOnWriteArrayList<>();

    public void addItemToStorage(IDonateItem item) {
        storage.add(item);
    }

    public List<IDonateItem> getStorage() {
        return storage;
    }
}

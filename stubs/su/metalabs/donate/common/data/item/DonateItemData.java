package su.metalabs.donate.common.data.item;

import com.google.gson.JsonObject;

/**
 * Stand-in for metadonate's stored form of a reward.
 */
public class DonateItemData {
    private final JsonObject json;

    public DonateItemData(JsonObject json) {
        this.json = json;
    }

    public String toJson() {
        return json.toString();
    }
}

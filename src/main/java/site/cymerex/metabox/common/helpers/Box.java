/*
 * Turns a box's configured rewards into donate items and picks a weighted random index into them,
 * with each reward's chance added to totalCount.
 */
package site.cymerex.metabox.common.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import site.cymerex.metabox.common.config.BoxesConfig;
import site.cymerex.metabox.common.rewards.Reward;

import su.metalabs.donate.common.data.item.IDonateItem;

public class Box {
    public final BoxesConfig.Data data;
    public final List<IDonateItem> drops = new ArrayList<>();
    public int totalCount = 0;
    private final Random random = new Random();

    public Box(BoxesConfig.Data data) {
        this.data = data;
    }

    /**
     * Drops are appended without clearing, so calling this twice duplicates every drop and doubles
     * totalCount.
     */
    public void initDrop() {
        if (data.getDrops() == null || data.getDrops().isEmpty()) return;
        for (Reward drop : data.getDrops()) {
            drops.add(Reward.getDonateItem(drop));
            totalCount += drop.getChance();
        }
    }

    public int getRandomDrop() {
        if (drops.isEmpty()) return -1;

        // Without positive weights every drop is equally likely.
        if (totalCount <= 0) {
            // Если нет шансов, возвращаем случайный индекс
            return random.nextInt(drops.size());
        }

        // For chances 16, 16 and 8 the total is 40: rolls 1 to 16 give index 0, 17 to 32 give
        // index 1, and 33 to 40 give index 2.
        int randomNumber = random.nextInt(totalCount) + 1; // Генерация числа от 1 до totalCount
        int accumulatedCount = 0;
        for (int i = 0; i < drops.size(); i++) {
            accumulatedCount += drops.get(i).getChance();
            if (randomNumber <= accumulatedCount) {
                return i; // Возвращаем индекс элемента
            }
        }

        // Если ничего не вернули, возвращаем последний элемент
        return drops.size() - 1;
    }

}

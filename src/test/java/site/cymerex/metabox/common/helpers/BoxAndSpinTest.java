/*
 * Exercises Box and SpinLogic without any screen. box builds a Box from stone rewards with the
 * given chances and runs initDrop, and roll counts getRandomDrop results over many draws. The spin
 * tests call permutation and shifting by hand, frame by frame, until the spin state reaches 3. The
 * prize indexes come from the static GuiLuckyBox.prizeID and GuiLuckyQuestBox.prizeID, so both are
 * set before each spin.
 */
package site.cymerex.metabox.common.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import site.cymerex.metabox.Game;
import site.cymerex.metabox.client.gui.GuiLuckyBox;
import site.cymerex.metabox.client.gui.quest.GuiLuckyQuestBox;
import site.cymerex.metabox.common.config.BoxesConfig;
import site.cymerex.metabox.common.rewards.Reward;

import su.metalabs.donate.common.data.item.CommandDonateItem;
import su.metalabs.donate.common.data.item.IDonateItem;
import su.metalabs.donate.common.data.item.ItemStackDonateItem;

class BoxAndSpinTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    /** A box of stone rewards with these chances (meta = index), its drops built. */
    private static Box box(int... chances) {
        List<Reward> rewards = new ArrayList<>();
        for (int i = 0; i < chances.length; i++)
            rewards.add(Reward.itemOf("minecraft:stone", i, 1, "", "COMMON", chances[i]));
        BoxesConfig.Data data = new BoxesConfig.Data();
        data.setDrops(rewards);
        Box box = new Box(data);
        box.initDrop();
        return box;
    }

    private static int[] roll(Box box, int times) {
        int[] counts = new int[box.drops.size()];
        // Each draw is an index into drops, counted per index.
        for (int i = 0; i < times; i++) counts[box.getRandomDrop()]++;
        return counts;
    }

    @Test
    void initDropBuildsDropsFromTheRewards() {
        BoxesConfig.Data data = new BoxesConfig.Data();
        data.setDrops(List.of(Reward.itemOf("minecraft:diamond", 0, 3, "", "RARE", 5),
            Reward.commandOf("Gold", "textures/commands/gold.png", "say %s", "EPIC", 7)));
        Box box = new Box(data);
        box.initDrop();
        assertEquals(2, box.drops.size());
        assertEquals("3xminecraft:diamond@0", String.valueOf(((ItemStackDonateItem) box.drops.get(0)).getStack()));
        assertEquals("say %s", assertInstanceOf(CommandDonateItem.class, box.drops.get(1)).getCommand());
        assertEquals(7, box.drops.get(1).getChance());
        // totalCount is the sum of the chances, 5 + 7 = 12; the diamond's 3 is its stack size, not
        // part of the total.
        assertEquals(12, box.totalCount);
    }

    @Test
    void weightedDropFollowsTheRanges() {
        // Zero-chance drops at both ends catch a roll of 0 or of totalCount + 1.
        Box box = box(0, 16, 16, 8, 0);
        assertEquals(40, box.totalCount);
        int[] counts = roll(box, 40_000);
        assertEquals(0, counts[0]);
        assertEquals(0, counts[4]);
        // Each drop's share is its chance over the total: 16/40 of 40,000 is 16,000 and 8/40 is
        // 8,000, each allowed to be off by 1,000.
        assertEquals(16_000, counts[1], 1_000);
        assertEquals(16_000, counts[2], 1_000);
        assertEquals(8_000, counts[3], 1_000);
    }

    @Test
    void emptyBoxGivesMinusOneAndZeroTotalIsUniform() {
        BoxesConfig.Data data = new BoxesConfig.Data();
        Box empty = new Box(data);
        empty.initDrop();
        // Data with no drops set and data with an empty list both give -1 instead of an index.
        assertEquals(-1, empty.getRandomDrop());
        data.setDrops(new ArrayList<>());
        empty.initDrop();
        assertEquals(-1, empty.getRandomDrop());

        Box zero = box(0, 0, 0);
        assertEquals(0, zero.totalCount);
        // With every chance 0 and a total of 0, each of three drops gets about a third of 3,000
        // draws, within 200.
        for (int count : roll(zero, 3_000)) assertEquals(1_000, count, 200);
    }

    @Test
    void cellsFillWholePassesUpToElevenInDropOrder() {
        // Ten drops fill two whole passes, 20 cells; eleven fill one pass of 11; three drops
        // repeat four times for 12 cells.
        assertEquals(20, new SpinLogic(box(new int[10])).body.size());
        assertEquals(11, new SpinLogic(box(new int[11])).body.size());
        Box box = box(1, 1, 1);
        SpinLogic spin = new SpinLogic(box);
        assertEquals(12, spin.body.size());
        for (int i = 0; i < 12; i++) {
            assertEquals(box.drops.get(i % 3), spin.body.get(i).drop);
            // Cells are 28 apart and start one cell left of 0, so cell 0 is at -28 and cell 11 at
            // 280.
            assertEquals((i - 1) * 28, spin.body.get(i).x);
        }
        // A box with no drops makes no cells.
        assertEquals(0, new SpinLogic(box()).body.size());
    }

    /**
     * The prize drop has chance 0, so after the spin (which replaces every cell) only the prize
     * cell holds it.
     */
    @Test
    void spinAcceleratesSlowsAndStopsWithThePrizeInTheCentre() {
        GuiLuckyBox.prizeID = 2;
        GuiLuckyQuestBox.prizeID = 0;
        Box box = box(16, 16, 0);
        spinAndCheck(box, new SpinLogic(box), 2, 28);

        // The quest box reads its own prize; 10 drops make 20 cells.
        GuiLuckyBox.prizeID = 0;
        GuiLuckyQuestBox.prizeID = 9;
        box = box(5, 5, 5, 5, 5, 5, 5, 5, 5, 0);
        // The quest box spin takes the arguments true and -10 and spaces its cells by 178/6
        // instead of 28.
        spinAndCheck(box, new SpinLogic(box, true, -10), 9, 178 / 6f);
    }

    private static void spinAndCheck(Box box, SpinLogic spin, int prizeID, float indent) {
        // The first frame before startSpin only places the cells: the state stays 0 and the first
        // cell sits at minus one indent.
        spin.permutation();
        spin.shifting(0.01);
        assertEquals(0, spin.state);
        assertEquals((int) -indent, spin.body.getFirst().x);
        spin.startSpin();
        assertEquals(1, spin.state);

        float last = 0;
        byte prev = 1;
        for (int i = 0; i < 100_000 && spin.state != 3; i++) {
            spin.permutation();
            byte before = spin.state;
            spin.shifting(0.01);
            // In state 1 each frame is faster than the last, and the switch to state 2 comes only
            // once the speed has reached 555.
            if (before == 1 && spin.state == 1) assertTrue(spin.speed > last, "accelerates");
            if (before == 1 && spin.state == 2) assertTrue(last >= 555, "top speed reached");
            // The first slow-down frame sets 555 * 1.1; from then on the speed only falls.
            if (before == 2 && prev == 2) assertTrue(spin.speed <= last, "slows down");
            last = spin.speed;
            prev = before;
        }
        assertEquals(3, spin.state);
        // State 3 is the stop, with the speed exactly 0.
        assertEquals(0, spin.speed);

        IDonateItem prize = box.drops.get(prizeID);
        List<SpinLogic.Cell> prizeCells = new ArrayList<>();
        for (SpinLogic.Cell cell : spin.body) if (cell.drop == prize) prizeCells.add(cell);
        assertEquals(1, prizeCells.size());
        // The prize cell stops at three indents, for example 3 × 28 = 84 for the lucky box.
        assertEquals(indent * 3, prizeCells.get(0).x);

        // Once stopped, nothing moves any more.
        spin.permutation();
        spin.shifting(0.01);
        assertEquals(indent * 3, prizeCells.get(0).x);
        assertEquals(3, spin.state);
    }

    @Test
    void metaListIsARing() {
        MetaList<Integer> list = new MetaList<>();
        list.addAll(List.of(1, 2, 3));
        // moveStartToLast turns 1, 2, 3 into 2, 3, 1; each moveLastToStart then rotates the other
        // way, first to 1, 2, 3 and then to 3, 1, 2.
        list.moveStartToLast();
        assertEquals(List.of(2, 3, 1), list);
        list.moveLastToStart();
        list.moveLastToStart();
        assertEquals(List.of(3, 1, 2), list);
    }
}

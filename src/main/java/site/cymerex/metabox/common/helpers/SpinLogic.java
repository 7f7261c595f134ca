/*
 * Drives a horizontal reel of drop cells for the box opening animation. shifting moves every cell
 * left by speed times elapsed seconds, and permutation carries a cell that leaves one edge over to
 * the other. startSpin begins acceleration. At top speed, speed follows a countdown of recycled
 * cells, the prize drop is placed when that countdown hits a threshold, and at zero speed the
 * prize cell is snapped to a fixed slot. The prize index comes from the static prizeID of one of
 * the two GUI classes.
 */
package site.cymerex.metabox.common.helpers;

import site.cymerex.metabox.client.gui.GuiLuckyBox;
import site.cymerex.metabox.client.gui.quest.GuiLuckyQuestBox;

import su.metalabs.donate.common.data.item.IDonateItem;

/*                      Механика спина
 * 1. ускоряемся до макс. скорости
 * 2. на последнем моменте замедляемся как можем / как нужно, чтобы всё-таки нужный драп был по центру,
 */
@SuppressWarnings({"UnnecessaryBoxing", "FieldCanBeLocal"})
public class SpinLogic {

    /*------< SPEED SETTINGS >------*/
    // Возрастание
    public float speed = 0;
    // Indexed by state: 1.2 is the decay rate while idle, 555 is the acceleration per second, and
    // 1.1 is the multiplier used while slowing down.
    private final float[] factors = new float[] {1.2F, 555F, 1.1F};
    /*------< SPEED SETTINGS END >------*/
    
    private long previousTime;
    /**
     * 0 - Перед кручением <br>
     * 1 - В начале кручения <br>
     * 2 - В конце кручения <br>
     * 3 - Кручение закончено <br>
     */
    public byte state;
    public MetaList<Cell> body = new MetaList<>();
    /**
     * Без -3 <br>
     * Зависит от кол-ва элементов
     */
    private int size;
    /**
     * Изначально = max(30, size) <br>
     * Декрементируется при каждой замене ячейки в конце кручения
     */
    private int amountSlotsLeft;
    /**
     * ячейка с выигрышем
     */
    private Cell prizeCell;
    public static final int xStart = 3;
    public static final int xEnd = 172;
    public static final int amountToSide = 3;
    
    private final float width;
    private final float indent;
    private final float maxSpeedSpin = 555f;
    private final Box box;
    private final boolean questBox;

    public SpinLogic(Box box) {
        this(box, false, 0);
    }

    public SpinLogic(Box box, boolean questBox, int additionalPosX) {
        this.box = box;
        this.questBox = questBox;
        size = 0;
        // With no extra offset, width is 172 - 4 = 168 and indent is 168 / 6 = 28.
        width = (xEnd - (xStart + 1)) - additionalPosX;
        indent = width / (1f * amountToSide * 2);
        previousTime = System.nanoTime();
        state = 0;
        if (box.drops.isEmpty()) return;
        // Whole passes over the drops are added until at least 11 cells exist; three drops give 12
        // cells at x = -28, 0, 28 and so on up to 280.
        while (size < 11) {
            for (int i = 0; i < box.drops.size(); i++)
                body.add(new Cell(box.drops.get(i), getXPosition(size++)));
        }
    }
    
    private int getXPosition(int i) {
        return (int) ((i - 1) * indent);
    }
    
    /**
     * @return time in double seconds
     */
    public double getDiff() {
        long nowTime = System.nanoTime();
        long diff = nowTime - previousTime;
        previousTime = nowTime;
        return diff / 1_000_000_000.0;
    }
    
    /**
     * Сумма элементов для прокрутки через спиннер
     */
    private int getAmountSlotsLeft() {
        return Math.max(30, size);
    }
    
    /**
     * {@code maxSpeedSpin == 555f}
     */
    private float mathLeftSlotFactor() {
        // At the start of slowing this gives 555 * (30 / 30) * 1.1 = 610.5; each recycled cell
        // lowers it by a thirtieth, and it reaches 0 together with the countdown.
        return Math.max(maxSpeedSpin * (amountSlotsLeft / (1f * getAmountSlotsLeft())) * factors[state], 0);
    }
    
    public void shifting(double diff) {

        if (state == 1) {
            // Acceleration adds 555 per second, so top speed comes after about one second; on the
            // frame that switches state, the cells still move at the old speed.
            if (speed < maxSpeedSpin)
                speed += factors[state] * diff;
            else {
                state = 2;
                amountSlotsLeft = getAmountSlotsLeft();
            }
        } else if (state == 2) {
            speed = mathLeftSlotFactor();
            if (speed == 0F) {
                state = 3;
                snapPrizeToCenter();
            }
        } else if (state == 3) return;
        else speed -= speed * factors[state] * diff;
        
        for (Cell cell : body)
            cell.x -= speed * diff;
    }

    private void snapPrizeToCenter() {
        if (prizeCell == null) return;
        // The target equals getXPosition(4), which is 84 when indent is 28.
        float targetX = indent * 3;
        float offset = targetX - prizeCell.x;
        for (Cell cell : body) {
            cell.x += offset;
        }
    }
    
    private void setRandomToCell(Cell cell) {
        if (state == 2) {
            amountSlotsLeft--;
            int additionalSlots = 2;
            int toPrize = amountToSide + additionalSlots;
            // With the two extra slots toPrize is 5, so for 12 cells the prize is placed when the
            // countdown reaches 7, after 23 recycles in the slowing state.
            if (amountSlotsLeft == size - toPrize) {
                int id = questBox ? GuiLuckyQuestBox.prizeID : GuiLuckyBox.prizeID;
                // An out-of-range id returns without setting prizeCell or a random drop, so the
                // cell keeps its old drop and no snap happens.
                if (id >= 0 && id < box.drops.size()) {
                    cell.drop = box.drops.get(id);
                    prizeCell = cell;
                }
                return;
            }
        }
        int i = box.getRandomDrop();
        if (i >= 0 && i < box.drops.size())
            cell.drop = box.drops.get(i);
    }
    
    // ячейка, ушедшая за край, переносится на противоположную сторону
    public void permutation() {
        if (speed == 0F) return;
        Cell cell = body.getFirst();
        // Only the first cell is tested, so at most one cell is recycled per call; with indent 28
        // it moves once it passes -56 and is shifted by size * indent, which places it one step
        // after the last cell.
        if (speed > 0 && cell.x < getXPosition(-1)) {
            cell.x += getXPosition(size + 1);
            // Before the spin starts, recycled cells keep their drop, so the idle reel repeats the
            // order set in the constructor.
            if (state != 0) setRandomToCell(cell);
            body.moveStartToLast();
            return;
        }
        cell = body.getLast();
        if (speed < 0 && cell.x > getXPosition(size - 1)) {
            cell.x -= getXPosition(size + 1);
            if (state != 0) setRandomToCell(cell);
            body.moveLastToStart();
        }
    }
    
    public void startSpin() {
        state = 1;
    }
    
    public class Cell {
        public static final double minCoefficient = 1;
        public static final double maxCoefficient = 1.5;
        public static final int y = 80;

        public IDonateItem drop;
        public float x;

        public Cell(IDonateItem drop, float x) {
            this.drop = drop;
            this.x = x;
        }

        public boolean notNeedRender() {
            return !(x >= getXPosition(0))
                || !(x <= getXPosition(9));
        }
        
        public int getCorrectX() {
            return (int) (x - 8);
        }

        /*  У ячейки по центру - 1.5
            На расстоянии middle от центра - 1 */
        public double getCoefficient(int middle) {
            // With middle 84, a cell at x = 81 scores 1.5 and a cell at x = 249 scores 0.5,
            // because nothing bounds the value from below.
            return minCoefficient + (0.5 * (1 - ((double) Math.abs(x + 3 - middle) / middle)));
        }
    }
}

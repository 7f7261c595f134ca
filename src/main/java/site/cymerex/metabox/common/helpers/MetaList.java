/*
 * LinkedList that rotates elements between its two ends and returns a uniformly random element;
 * each method throws on an empty list.
 */
package site.cymerex.metabox.common.helpers;

import java.util.LinkedList;
import java.util.Random;

public class MetaList<Value> extends LinkedList<Value> {
    private final Random random = new Random();

    public void moveStartToLast() {
        addLast(removeFirst());
    }
    public void moveLastToStart() {
        addFirst(removeLast());
    }
    public Value getRandom() {
        return get(random.nextInt(size()));
    }
}

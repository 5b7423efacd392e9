package age.calculator.birthday.islamic.match.personality.Ad.classes;

import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * Weighted random pick: each item is drawn with probability weight / total, and an item of weight
 * 0 is never drawn.
 */
public class RandomCollection<E> {
    private final NavigableMap<Integer, E> map = new TreeMap<Integer, E>();
    private final Random random = new Random();
    private int total = 0;

    public RandomCollection<E> add(int weight, E item) {
        if (weight > 0) {
            total += weight;
            map.put(total, item);
        }
        return this;
    }

    public E next() {
        return map.higherEntry(random.nextInt(total)).getValue();
    }
}

/*
 * Holds mutable layout geometry: Cord is an x,y point and Obj is an x,y,w,h rectangle. Setters
 * change the instance and return it for chaining, while copy and the of factories build new
 * objects. The array factories read missing entries as zero, so short or empty arrays are
 * accepted.
 */
package site.cymerex.metabox.common.utils;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

public class Cords {
    public static final Cord EMPTY_CORD = new Cord();
    public static final int MT_SLOT_SIZE = 18;
    public static final int MATTER_COMBINER_GEN_SLOT_PADDING = 30;


    @AllArgsConstructor
    @NoArgsConstructor
    public static class Cord {
        public static final Cord EMPTY = Cord.of(0, 0);

        public int x;
        public int y;

        public static Cord of(int x, int y) {
            return new Cord(x, y);
        }

        /**
         * Missing entries become zero: {5} gives (5,0) and {} gives (0,0). Entries past the second
         * are ignored.
         */
        public static Cord of(int[] val) {
            return Cord.of(val.length > 0 ? val[0] : 0, val.length > 1 ? val[1] : 0);
        }

        /**
         * Unlike of(int[]), a missing entry keeps the current coordinate: on (3,4), set({7}) gives
         * (7,4).
         */
        public Cord set(int[] val) {
            return set(val.length > 0 ? val[0] : x, val.length > 1 ? val[1] : y);
        }

        public Cord set(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Cord copy() {
            return Cord.of(x, y);
        }
    }

    public static class Obj {
        public int x = 0;
        public int y = 0;
        public int w;
        public int h;

        public Obj(int w, int h) {
            this.w = w;
            this.h = h;
        }

        public static Obj of(int w, int h) {
            return new Obj(w, h);
        }

        public static Obj of(int x, int y, int w, int h) {
            return new Obj(x, y, w, h);
        }

        /**
         * A two-element array is read as width and height, with x and y left at 0. Any other
         * length fills x, y, w, h in order, so {1,2,3} gives x=1, y=2, w=3, h=0.
         */
        public static Obj of(int[] val) {
            if (val.length == 2) {
                return Obj.of(val[0], val[1]);
            }

            return Obj.of(
                val.length > 0 ? val[0] : 0,
                val.length > 1 ? val[1] : 0,
                val.length > 2 ? val[2] : 0,
                val.length > 3 ? val[3] : 0
            );
        }

        public Obj() {
        }

        public Obj(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        public boolean intersects(Obj obj) {
            return intersects(obj.x, obj.y, obj.w, obj.h);
        }

        /**
         * The strict comparisons mean rectangles that only share an edge do not intersect:
         * (0,0,10,10) against (10,0,5,5) fails because 10 > 10 is false.
         */
        public boolean intersects(int x2, int y2, int w2, int h2) {
            return this.x < x2 + w2 && this.x + this.w > x2 && this.y < y2 + h2 && this.y + this.h > y2;
        }

        /**
         * Grows the rectangle by value on every side and keeps its centre: resize(2) on
         * (5,5,10,10) gives (3,3,14,14). A negative value shrinks it.
         */
        public Obj resize(int value) {
            this.x -= value;
            this.y -= value;
            this.w += value * 2;
            this.h += value * 2;
            return this;
        }


        public Obj set(int w, int h) {
            this.w = w;
            this.h = h;
            return this;
        }

        public Obj set(int x, int y, int w, int h) {
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
            return this;
        }

        public Obj copy() {
            return Obj.of(x, y, w, h);
        }
    }
}

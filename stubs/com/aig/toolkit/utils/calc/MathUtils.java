package com.aig.toolkit.utils.calc;

/**
 * Stand-in for the outside math helper.
 */
public class MathUtils {

    /**
     * The number in text, or 0 where there is none.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}

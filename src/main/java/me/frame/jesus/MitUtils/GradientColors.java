/*
 * Keeps a fixed set of opaque ARGB colours and hands them out in two shapes: the solid palette as
 * one shared list, and each gradient as a fresh int array of colour stops. The Add-text screen's
 * colour row gets one swatch per palette entry, and the tests compare each gradient button's
 * LinearGradient stops with these arrays, so the order inside each array is the order the gradient
 * draws.
 */
package me.frame.jesus.MitUtils;

import java.util.Arrays;
import java.util.List;

/**
 * The gradients of the multi-colour palette, each in the order its name gives, and the solid
 * colours of the colour row.
 */
public class GradientColors {

    /**
     * Every constant has 0xFF in its top byte, the alpha channel, so each colour is fully opaque.
     */
    private static final int BLACK = 0xFF000000;
    private static final int WHITE = 0xFFFFFFFF;
    private static final int RED = 0xFFF44336;
    private static final int PINK = 0xFFE91E63;
    private static final int PURPLE = 0xFF9C27B0;
    private static final int INDIGO = 0xFF3F51B5;
    private static final int BLUE = 0xFF2196F3;
    private static final int LIGHT_BLUE = 0xFF03A9F4;
    private static final int CYAN = 0xFF00BCD4;
    private static final int TEAL = 0xFF009688;
    private static final int GREEN = 0xFF4CAF50;
    private static final int LIGHT_GREEN = 0xFF8BC34A;
    private static final int YELLOW = 0xFFFFEB3B;
    private static final int ORANGE = 0xFFFF9800;
    private static final int DEEP_ORANGE = 0xFFFF5722;
    private static final int GREY = 0xFF9E9E9E;
    private static final int BLUE_GREY = 0xFF607D8B;

    /**
     * Arrays.asList gives a fixed-size list backed by its array: add and remove throw
     * UnsupportedOperationException, and paletteColors hands this same instance to every caller,
     * so a set on it would change the palette everywhere. The swatch at index i in the colour row
     * takes entry i.
     */
    private static final List<Integer> PALETTE = Arrays.asList(BLACK, WHITE, RED, PINK, PURPLE,
            INDIGO, BLUE, LIGHT_BLUE, CYAN, TEAL, GREEN, LIGHT_GREEN, YELLOW, ORANGE, DEEP_ORANGE,
            GREY, BLUE_GREY);

    public static List<Integer> paletteColors() {
        return PALETTE;
    }

    /**
     * Each gradient method builds a new array per call, so a caller may change it freely. Rainbow
     * is the one with seven stops; every other one runs from its first named colour to its second.
     */
    public static int[] rainbowColors() {
        return new int[] {RED, ORANGE, YELLOW, GREEN, BLUE, INDIGO, PURPLE};
    }

    public static int[] yellowOrangeColors() {
        return new int[] {YELLOW, ORANGE};
    }

    public static int[] redBlueColors() {
        return new int[] {RED, BLUE};
    }

    public static int[] orangePinkColors() {
        return new int[] {ORANGE, PINK};
    }

    public static int[] tealGreyColors() {
        return new int[] {TEAL, GREY};
    }

    public static int[] cyanBlueColors() {
        return new int[] {CYAN, BLUE};
    }

    public static int[] yellowGreenColors() {
        return new int[] {YELLOW, GREEN};
    }

    public static int[] lightBlueGreenColors() {
        return new int[] {LIGHT_BLUE, GREEN};
    }

    public static int[] deepOrangeBlueGreyColors() {
        return new int[] {DEEP_ORANGE, BLUE_GREY};
    }

    public static int[] deepOrangePurpleColors() {
        return new int[] {DEEP_ORANGE, PURPLE};
    }

    public static int[] tealPinkColors() {
        return new int[] {TEAL, PINK};
    }

    public static int[] purpleOrangeColors() {
        return new int[] {PURPLE, ORANGE};
    }

    public static int[] tealLightBlueColors() {
        return new int[] {TEAL, LIGHT_BLUE};
    }

    public static int[] cyanLightGreenColors() {
        return new int[] {CYAN, LIGHT_GREEN};
    }
}

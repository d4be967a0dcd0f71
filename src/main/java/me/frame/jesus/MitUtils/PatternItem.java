package me.frame.jesus.MitUtils;

/**
 * One pattern of the pattern row, kept as the id of its drawable.
 */
public class PatternItem {

    private final int drawableId;

    public PatternItem(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}

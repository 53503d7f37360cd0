package app.theme;

/**
 * Consumers read this array by position, so reordering or inserting entries shifts every lookup.
 */
public abstract class ThemeAttributes {
    // Attribute ids of a styleable, in declaration order.
    public static final int[] styleAttrs = {16842948, 16842987, 16842993, 2130969139, 2130969140, 2130969141, 2130969142,
            2130969143, 2130969343, 2130969731, 2130969828, 2130969848};
}

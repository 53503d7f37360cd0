/*
 * Fills the table once, at class initialization, with case number 1 for CARD and 2 for COMPACT,
 * each stored at that constant's ordinal.
 */
package app.predictions.ui;

// Maps GameLayout ordinals to switch case indexes.
public abstract class GameLayoutMapper {
    public static final int[] $SwitchMap$app$predictions$ui$GameLayout;

    static {
        int[] mapping = new int[GameLayout.values().length];
        // If a constant is absent at run time, the caught NoSuchFieldError leaves that slot at its
        // default 0 and lets initialization finish.
        try {
            mapping[GameLayout.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameLayout.COMPACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$predictions$ui$GameLayout = mapping;
    }
}

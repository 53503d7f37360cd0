/*
 * Builds the table once, when the class is initialized: CARD's slot holds 1 and COMPACT's slot
 * holds 2.
 */
package app.predictions.ui;

// Maps GameLayout ordinals to switch case indexes.
public abstract class GameLayoutIndexMapper {
    public static final int[] $SwitchMap$app$predictions$ui$GameLayout;

    static {
        int[] mapping = new int[GameLayout.values().length];
        // Catching NoSuchFieldError means a constant absent at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            mapping[GameLayout.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameLayout.COMPACT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$predictions$ui$GameLayout = mapping;
    }
}

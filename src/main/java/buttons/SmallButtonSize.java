package buttons;

import I.q0_2;

/**
 * Stateless. Every instance is equal and shares one hash code, so comparing with equals works even
 * for copies other than instance.
 */
public final class SmallButtonSize implements ButtonSize {
    public static final SmallButtonSize instance = new SmallButtonSize();

    @Override
    public final q0_2 getPadding() {
        // 16 on each side horizontally and 6 vertically, adding 32 to the width and 12 to the
        // height.
        float horizontal = 16;
        float vertical = 6;
        return new q0_2(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmallButtonSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -536029691;
    }

    @Override
    public final String toString() {
        return "Small";
    }
}

package buttons;

import I.q0_2;

/**
 * Stateless. Every instance is equal and shares one hash code, so comparing with equals works even
 * for copies other than instance.
 */
public final class LargeButtonSize implements ButtonSize {
    public static final LargeButtonSize instance = new LargeButtonSize();

    @Override
    public final q0_2 getPadding() {
        // 24 on each side horizontally and 14 vertically, adding 48 to the width and 28 to the
        // height.
        float horizontal = 24;
        float vertical = 14;
        return new q0_2(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LargeButtonSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -542835655;
    }

    @Override
    public final String toString() {
        return "Large";
    }
}

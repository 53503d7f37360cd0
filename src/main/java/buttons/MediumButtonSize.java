package buttons;

import I.q0_2;

/**
 * Stateless. Every instance is equal and shares one hash code, so comparing with equals works even
 * for copies other than instance.
 */
public final class MediumButtonSize implements ButtonSize {
    public static final MediumButtonSize instance = new MediumButtonSize();

    @Override
    public final q0_2 getPadding() {
        // 20 on each side horizontally and 9 vertically, adding 40 to the width and 18 to the
        // height.
        float horizontal = 20;
        float vertical = 9;
        return new q0_2(horizontal, vertical, horizontal, vertical);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediumButtonSize)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 383872567;
    }

    @Override
    public final String toString() {
        return "Medium";
    }
}

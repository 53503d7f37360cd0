package buttons;

import I.q0_2;

/**
 * Size of a button, given by the padding around its content.
 */
public interface ButtonSize {
    /**
     * The shown sizes build a new padding object on every call.
     */
    q0_2 getPadding();
}

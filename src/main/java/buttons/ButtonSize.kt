package buttons

import androidx.compose.foundation.layout.PaddingValues

/**
 * Size of a button, given by the padding around its content.
 */
interface ButtonSize {
    /**
     * The shown sizes build a new padding object on every call.
     */
    val padding: PaddingValues

    companion object {
        val Large: ButtonSize get() = LargeButtonSize
        val Medium: ButtonSize get() = MediumButtonSize
        val Small: ButtonSize get() = SmallButtonSize
    }
}

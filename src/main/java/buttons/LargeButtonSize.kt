package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Stateless; one shared instance.
 */
object LargeButtonSize : ButtonSize {
    // 24 on each side horizontally and 14 vertically.
    override val padding: PaddingValues
        get() = PaddingValues(horizontal = 24.dp, vertical = 14.dp)

    override fun toString(): String = "Large"
}

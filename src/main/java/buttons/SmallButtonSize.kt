package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Stateless; one shared instance.
 */
object SmallButtonSize : ButtonSize {
    // 16 on each side horizontally and 6 vertically.
    override val padding: PaddingValues
        get() = PaddingValues(horizontal = 16.dp, vertical = 6.dp)

    override fun toString(): String = "Small"
}

package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Stateless; one shared instance.
 */
object MediumButtonSize : ButtonSize {
    // 20 on each side horizontally and 9 vertically.
    override val padding: PaddingValues
        get() = PaddingValues(horizontal = 20.dp, vertical = 9.dp)

    override fun toString(): String = "Medium"
}

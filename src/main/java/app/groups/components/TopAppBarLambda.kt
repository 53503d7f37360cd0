/*
 * Picks one of three pieces of composable content by the integer held in confirmText and renders
 * it when invoked with a Composer and change flags. The lineColor value is forwarded unchanged to
 * whichever content is chosen.
 */
package app.groups.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torletor.core.ui.common.components.basic.DividerThickness

class TopAppBarLambda(
    val lineColor: Boolean,
    // Selects which content variant this lambda renders
    val confirmText: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Values 0 and 1 select the two hint functions, which receive the composer and changed flags
     * directly. Any other value, such as 2 or -1, falls through to a full-width, start-aligned row
     * holding a DividerThickness.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (confirmText) {
            0 -> {
                inviteOnlyHint(lineColor, composer, changed)
            }

            1 -> {
                publicGroupHint(lineColor, composer, changed)
            }

            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    DividerThickness(
                        thickness = lineColor,
                    )
                }
            }
        }
    }
}

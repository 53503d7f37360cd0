package buttons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size

/**
 * A [width] x [height] button showing only [icon], coloured by [iconStyle] (its enabled color when
 * [selected]); [testTag] names it, for tests and for accessibility.
 */
@Composable
fun TruthImageIconButton(
    onClick: () -> Unit,
    icon: ImageVector,
    iconStyle: ButtonStyle,
    selected: Boolean,
    width: Dp,
    height: Dp,
    testTag: String,
) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(width, height).testTag(testTag).semantics {
            this.selected = selected
            contentDescription = testTag
        },
    ) {
        Icon(icon, contentDescription = null, tint = iconStyle.colors().contentColor(selected).value)
    }
}

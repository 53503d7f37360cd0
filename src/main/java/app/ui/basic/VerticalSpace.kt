/*
 * Places a Spacer with only a height set, to leave a gap of that height.
 */
package app.ui.basic

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty space of the given height. */
@Composable
fun VerticalSpace(height: Dp) {
    Spacer(Modifier.height(height))
}

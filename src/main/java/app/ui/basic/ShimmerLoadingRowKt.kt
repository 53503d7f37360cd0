/*
 * Builds a placeholder list row: a TeltaViaItem with the theme's title and subtitle styles and 12
 * dp spacing, nested inside two wrapper calls.
 */
package app.ui.basic

import android.support.v4.media.session.a_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.n0_2
import com.torletor.core.ui.common.components.basic.TeltaViaItem

@Composable
fun ShimmerLoadingRow(modifier: Modifier = Modifier) {
    a_2.d(true) {
        n0_2.d(Color.Transparent) {
            // The padding comes after the caller's modifier, so it sits inside any size or
            // background the caller sets.
            TeltaViaItem(
                modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                titleStyle = AppTheme.titleStyle,
                subtitleStyle = AppTheme.subtitleStyle,
                spacing = 12.dp
            )
        }
    }
}

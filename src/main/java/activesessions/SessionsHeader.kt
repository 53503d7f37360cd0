/*
 * Shows the heading for the other devices' sessions, with its words from a string resource and its
 * look from the theme's header style.
 */
package activesessions

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import designsystem.headerStyle

/** The heading over the sessions of the account's other devices. */
@Composable
internal fun SessionsHeader() {
    // The padding leaves 24 dp above the heading and 8 dp below it.
    Text(
        text = stringResource(R.string.other_sessions),
        modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
        style = MaterialTheme.typography.headerStyle,
    )
}

/*
 * Shows a floating action button with the filled Create icon, labelled with the profile_new_truth
 * string.
 */
package buttons

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Create
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/** The button that starts a new truth. */
@Composable
fun NewTruthButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    FloatingActionButton(onClick = onClick, modifier = modifier) {
        // The string is the icon's content description, which is what accessibility services
        // announce for this icon-only button.
        Icon(Icons.Filled.Create, stringResource(R.string.profile_new_truth))
    }
}

/*
 * Lays out the Truth+ sheet as one centred column: a close button, the title, the offer message
 * and a primary button that starts the trial. It keeps no state, and both taps only call the
 * callbacks the caller passes in.
 */
package app.tv2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import buttons.PrimaryStyle
import buttons.TruthButton

/**
 * The Truth+ sheet's body: its close button ([onDismiss]), the Truth+ title and offer, and the
 * button that starts the trial ([onStartTrialClick]).
 */
@Composable
fun TruthPlusModalContent(onStartTrialClick: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("truth_plus_modal"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The full-width row with End arrangement pushes the close button to the right edge, while
        // the column centres every other child.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            IconButton(onClick = onDismiss) { TruthPlusModalComposables.closeLambda() }
        }
        Text(stringResource(R.string.premium_get_started_title), style = MaterialTheme.typography.h5)
        Text(stringResource(R.string.truth_plus_modal_message), textAlign = TextAlign.Center, style = MaterialTheme.typography.body1)
        // The button's own 16dp bottom padding adds to the column's 8dp vertical padding, which
        // leaves 24dp below the button.
        TruthButton(
            text = stringResource(R.string.truth_plus_modal_start_trial),
            style = PrimaryStyle,
            modifier = Modifier.padding(bottom = 16.dp),
            onClick = onStartTrialClick,
        )
    }
}

/*
 * Shows a full-screen notice that playback has expired: a centered message and a button whose
 * clicks go to onExpiredLinkClicked. It keeps no state, so whatever happens after the click is up
 * to the caller.
 */
package app.video.player

import app.theme2.textColor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.InvisibleStyle
import buttons.MediumButton
import resources.StringResources

@Composable
fun PlayerExpiredView(onExpiredLinkClicked: () -> Unit) {
    Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
    ) {
        // The Column fills the whole Box, so its children start at the top edge and are centered
        // only horizontally.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp).align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(StringResources.playerExpired),
                color = MaterialTheme.colors.textColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            // This button has no full-width wrapper, so the Column's horizontalAlignment is what
            // centers it.
            MediumButton(
                text = stringResource(StringResources.expiredLink),
                style = InvisibleStyle,
                onClick = onExpiredLinkClicked,
            )
        }
    }
}

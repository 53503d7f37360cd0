/*
 * Shows a full-screen playback error: an optional exit button in the top-start corner, then a
 * centered message with a reload button below it. It keeps no state; every action goes to the
 * caller through the callbacks. The reload button is always drawn, whatever isRetryable says; that
 * flag only picks the message.
 */
package app.video.player

import app.theme2.textColor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
fun PlayerErrorView(
    showExit: Boolean,
    onExitClicked: () -> Unit,
    isRetryable: Boolean = false,
    onReloadClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The exit button is drawn only when showExit is true; it gets a fixed alpha of 1f and
        // 16dp of padding from the corner.
        if (showExit) {
            exitButton(Modifier.align(Alignment.TopStart).padding(16.dp), alpha = 1f, onClick = onExitClicked)
        }
        Column(
            modifier = Modifier.padding(16.dp).align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isRetryable defaults to false, so callers that leave it out get the plain
            // playerError string rather than the retryable one.
            val text = if (isRetryable)
                    stringResource(StringResources.playerErrorRetryable)
                else stringResource(StringResources.playerError)
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.textColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )
            // A full-width Box around the button lets align(Center) center it across the same
            // width as the full-width message above.
            Box(modifier = Modifier.fillMaxWidth()) {
                MediumButton(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(StringResources.reload),
                    style = InvisibleStyle,
                    onClick = onReloadClicked,
                )
            }
        }
    }
}

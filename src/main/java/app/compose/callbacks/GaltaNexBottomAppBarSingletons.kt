/*
 * Holds composable lambdas as properties of an object, so each is one instance shared by every
 * caller. appBarLambda draws a divider inset 16 dp on both sides and runs inside an
 * AnimatedVisibilityScope. The private content lambda renders the bottom app bar from a default
 * ComposerViewModelState, with two empty callbacks and a listener whose handlers do nothing.
 */
package app.compose.callbacks

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.galtanex.ComposerViewModelState
import com.torletor.core.ui.common.components.basic.Divider

object GaltaNexBottomAppBarSingletons {
    val appBarLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Divider(modifier = Modifier.padding(horizontal = 16.dp))
    }

    // Bottom app bar with a default state and a listener that ignores every event.
    private val appBarContentLambda: @Composable () -> Unit = {
        GaltaNexBottomAppBar(
            ComposerViewModelState().toComposeState(),
            remember {
                // remember keeps one listener object across recompositions of this lambda.
                object : GaltaNexBottomAppBarListener {
                    override fun onCheckedChange(isChecked: Boolean) {}

                    override fun onAddMediaClicked() {}

                    override fun onCaptureMediaClicked() {}

                    override fun onMediaSelected(uris: List<Uri>) {}

                    override fun onPollClicked() {}

                    override fun onScheduleClicked() {}
                }
            },
            {},
            {},
            4,
        )
    }
}

/*
 * Hosts the route composable for the minimum-version update prompt. It reads the Android context
 * and build info from composition locals and keeps a remembered skipped flag. It builds two
 * callbacks: one opens the app's store listing, and the other sets the flag and then notifies the
 * caller. The flag is passed as canSkip, so it survives recomposition but resets when Route leaves
 * composition.
 */
package app.startup.update

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import locals.LocalAppBuildInfo
import buildinfo.AppBuildInfo
import com.torletor.core.data.models.MinAppVersion
import links.ExternalLinks

internal object UpdatePromptScreen {

    /**
     * Store-listing prefix. The application ID from build info is appended to it.
     */
    private const val PLAY_STORE_URL =
        "https://play.google.com/store/apps/details?id="

    @Composable
    fun Route(
        version: MinAppVersion?,
        onSkipClicked: () -> Unit,
    ) {
        val context: Context = LocalContext.current
        val buildInfo: AppBuildInfo = LocalAppBuildInfo.current
        var skipped by remember { mutableStateOf(false) }
        // Keyed on context and buildInfo, so the lambda is rebuilt only when either changes and
        // otherwise stays the same instance across recompositions.
        val onUpdateClicked = remember(context, buildInfo) {
            {
                launchPlayStore(context, buildInfo)
            }
        }
        // Keyed on onSkipClicked, so a new caller callback produces a new lambda rather than
        // invoking a stale one.
        val onSkipAction = remember(onSkipClicked) {
            {
                markSkippedAndInvoke(onSkipClicked) { skipped = it }
            }
        }
        showMinAppUpdatePrompt(
            _version = version,
            canSkip = skipped,
            onSkip = onUpdateClicked,
            onUpdate = onSkipAction,
        )
    }

    private fun launchPlayStore(context: Context, buildInfo: AppBuildInfo) {
        // For an applicationId of "a.b", the opened URL is the prefix followed by "a.b".
        ExternalLinks.openUrl(context, PLAY_STORE_URL + buildInfo.applicationId)
    }

    private fun markSkippedAndInvoke(
        onSkipClicked: () -> Unit,
        setSkipped: (Boolean) -> Unit,
    ) {
        // The local flag flips before the caller's callback runs, so the state change is recorded
        // before the caller reacts.
        setSkipped(true)
        onSkipClicked()
    }

}

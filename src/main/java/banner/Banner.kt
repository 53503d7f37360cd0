package banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.staticCompositionLocalOf
import infobar.InfoBarHost

/**
 * Set by a scaffold that places the app's info bar ([app.ui.scaffold.AppScaffold]): a [Banner] in its
 * content marks it true, so the message shows once, in the banner.
 */
val LocalBannerShown = staticCompositionLocalOf<MutableState<Boolean>?> { null }

/**
 * The message banner of a screen: it shows the info bar messages the screen's view model posts
 * (such as the errors of starting account creation) in place, above the screen's buttons.
 */
@Composable
fun Banner() {
    val shown = LocalBannerShown.current
    if (shown != null) {
        DisposableEffect(shown) {
            shown.value = true
            onDispose { shown.value = false }
        }
    }
    InfoBarHost()
}

package banner

import androidx.compose.runtime.Composable
import infobar.InfoBarHost

/**
 * The message banner of a screen that has no scaffold of its own (the welcome screen): it shows
 * the info bar messages the screen's view model posts (such as the errors of starting account
 * creation) in place, above the screen's buttons.
 */
@Composable
fun Banner() {
    InfoBarHost()
}

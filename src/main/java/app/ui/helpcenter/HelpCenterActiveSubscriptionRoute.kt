/*
 * Shows a fixed help-center page in the app web view, with JavaScript enabled and both the toolbar
 * and loading indicator turned off.
 */
package app.ui.helpcenter

import androidx.compose.runtime.Composable
import app.common.ui.webview.AppWebView
import screens.BaseScreen as ComposeConstants

object HelpCenterActiveSubscriptionScreen : ComposeConstants() {

    @Composable
    fun Route() {
        AppWebView(
            url = "https://help.app.example/premium/canceling-your-subscription",
            javaScriptEnabled = true,
            showToolbar = false,
            showLoadingIndicator = false
        )
    }

}

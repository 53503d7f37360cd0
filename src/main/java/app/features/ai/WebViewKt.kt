/*
 * Shows a web page in Compose by wrapping a platform web view. The public composable passes its
 * options to a private one, which builds and configures the view once in the factory and loads the
 * URL with an extra header in the update step. Page-load events reach the caller through
 * PageLoadClient.
 */
package app.features.ai

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavGraphBuilder
import app.navhost.routes.composable
import app.navigation.routes.WebviewRoute
import java.util.HashMap

@Composable
fun WebViewWithLoading(
        modifier: Modifier = Modifier,
        url: String,
        javaScriptEnabled: Boolean = true,
        javaScriptCanOpenWindowsAutomatically: Boolean = false,
        supportMultipleWindows: Boolean = false,
        onPageStartAlt: () -> Unit = {},
        onPageEndAlt: () -> Unit = {}
) {
  WebViewWithLoadingContent(
          modifier = modifier,
          url = url,
          javaScriptEnabled = javaScriptEnabled,
          javaScriptCanOpenWindowsAutomatically = javaScriptCanOpenWindowsAutomatically,
          supportMultipleWindows = supportMultipleWindows,
          onPageStartAlt = onPageStartAlt,
          onPageEndAlt = onPageEndAlt,
  )
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun WebViewWithLoadingContent(
        modifier: Modifier,
        url: String,
        javaScriptEnabled: Boolean,
        javaScriptCanOpenWindowsAutomatically: Boolean,
        supportMultipleWindows: Boolean,
        onPageStartAlt: () -> Unit,
        onPageEndAlt: () -> Unit
) {
  // Sent with every page load so the server can tell requests from the app's web view.
  val customHeaders = HashMap<String, String>()
  customHeaders["X-Requested-With"] = "ExampleAppAndroid"

  // The factory runs once per view, and update runs after it and again when this composable
  // recomposes with a changed URL, reloading the page with the header map.
  AndroidView(
          factory = { context ->
            WebView(context).apply {
              settings.apply {
                this.javaScriptEnabled = javaScriptEnabled
                this.javaScriptCanOpenWindowsAutomatically = javaScriptCanOpenWindowsAutomatically
                setSupportMultipleWindows(supportMultipleWindows)
                // DOM storage is enabled whatever the caller passes, and only the JavaScript and
                // window options come from parameters.
                domStorageEnabled = true
              }
              layoutParams =
                      ViewGroup.LayoutParams(
                              ViewGroup.LayoutParams.MATCH_PARENT,
                              ViewGroup.LayoutParams.MATCH_PARENT
                      )

              webChromeClient = WebChromeClient()
              // The callbacks are captured once, when the view is created, so new callback lambdas
              // passed in a later recomposition never reach this client.
              webViewClient = PageLoadClient(onPageStartAlt, onPageEndAlt)
            }
          },
          modifier = modifier,
          update = { it.loadUrl(url, customHeaders) },
  )
}

/**
 * Adds the WebviewRoute destination to the graph, with its content taken from webviewRoute().
 */
fun NavGraphBuilder.webViewScreen() {
  composable(route = WebviewRoute, content = webviewRoute())
}

/*
 * Shows a URL in an Android WebView hosted in Compose through AndroidView. The factory, recreated
 * only when the script or window flags change, builds a full-size WebView with a chrome client and
 * DefaultWebViewClient. The update callback loads the URL with one extra request header each time
 * AndroidView runs it.
 */
package app.compose

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import java.util.HashMap

private fun loadUrl(url: String, headers: Map<String, String>, view: WebView) {
    view.loadUrl(url, headers)
}

@Composable
@SuppressLint("SetJavaScriptEnabled")
fun TruthWebView(
    modifier: Modifier = Modifier,
    url: String,
    javaScriptEnabled: Boolean = true,
    canOpenWindows: Boolean = false,
    supportMultipleWindows: Boolean = false,
) {
    // A new map is built on every recomposition and carries the header sent with each loadUrl call
    // made here.
    val headers = HashMap<String, String>()
    headers["X-Requested-With"] = "SampleAppAndroid"


    val factory: (Context) -> WebView = remember(javaScriptEnabled, canOpenWindows, supportMultipleWindows) {
        { context: Context -> createWebView(javaScriptEnabled, canOpenWindows, supportMultipleWindows, context) }
    }


    // AndroidView runs update after the view is created and again on recomposition, so the URL is
    // loaded at least once.
    val update: (WebView) -> Unit = remember(url, headers) {

        { webView -> 
            loadUrl(url, headers, webView)
        }
        
    }

    AndroidView(
        factory = factory,
        modifier = modifier,
        update = update
    )
}

private fun createWebView(
    javaScriptEnabled: Boolean,
    canOpenWindows: Boolean,
    supportMultipleWindows: Boolean,
    context: Context
) = WebView(context).apply {
    settings.javaScriptEnabled = javaScriptEnabled
    settings.javaScriptCanOpenWindowsAutomatically = canOpenWindows
    settings.setSupportMultipleWindows(supportMultipleWindows)

    // Match-parent layout params make the WebView fill whatever size the Compose modifier gives
    // it.
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    webChromeClient = WebChromeClient()
    webViewClient = DefaultWebViewClient()
}

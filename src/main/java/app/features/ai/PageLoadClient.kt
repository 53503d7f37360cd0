/*
 * Forwards each page start and finish of a web view to two callbacks, after the base client's
 * handling.
 */
package app.features.ai

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PageLoadClient(private val onPageStartAlt: () -> Unit, private val onPageEndAlt: () -> Unit) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onPageEndAlt()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStartAlt()
    }

    /**
     * Returning false lets the web view load every link itself instead of handing it elsewhere.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return false
    }
}

/*
 * Result for an app page link: the path without leading slashes, the query and the full link.
 */
package app.link

import android.net.Uri

data class WebRoute(val path: String, val query: String?, val fullUri: Uri) : DeepLinkResult

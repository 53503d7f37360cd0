package app.link

import android.net.Uri
import buildinfo.AppBuildInfo
import java.util.Locale
import javax.inject.Inject

/**
 * appBuildInfo is a constructor parameter, not a property, so it can be read only during
 * construction.
 */
class AppLinkParser @Inject constructor(
    appBuildInfo: AppBuildInfo,
) {
    /**
     * The service's own hosts (with and without "www."); links to any other host are refused.
     */
    private val allowedHosts: Set<String> =
        Uri.parse(appBuildInfo.baseUrl).host?.lowercase(Locale.ROOT)
            ?.takeIf { it.isNotBlank() }
            ?.let { setOf(it, "www.$it") }
            .orEmpty()

    /**
     * Reads an https link to the service as a route of the app. A link to another host or scheme
     * is refused; a path outside the app's routes is unknown.
     */
    fun parse(uri: Uri, action: String?): DeepLinkResult {
        if (uri.scheme != "https") return Rejected("Only HTTPS links are supported", action)
        val host = uri.host?.lowercase(Locale.ROOT)
        if (host == null || host !in allowedHosts) {
            return Rejected("Unknown host: $host", action)
        }
        // A missing path is the root; matching ignores case.
        val path = (uri.path ?: "/").lowercase(Locale.ROOT)
        val isAllowed = path == "/" || allowedPrefixes.any { path.startsWith(it) }
        return if (isAllowed) WebRoute(path.trimStart('/'), uri.query, uri) else UnknownIntent
    }

    companion object {
        /** Prefiksy ścieżek tras aplikacji. */
        private val allowedPrefixes = setOf(
            "/@",
            "/users",
            "/statuses/",
            "/tags/",
            "/groups/",
            "/group/",
            "/chats",
            "/search",
            "/notifications",
            "/settings/profile",
            "/auth/password/new",
            "/auth/password/edit",
            "/v1/verify_email/",
            "/share",
            "/tv",
        )
    }
}

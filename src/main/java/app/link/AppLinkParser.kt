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
    /** The service's host, from the base URL setting; links to it and to www.<host> are the app's. */
    private val expectedHost: String = appBuildInfo.baseUrl.substringAfter("://").substringBefore('/')
        .substringBefore(':').lowercase(Locale.ROOT)
    private val allowedHosts = setOf(expectedHost, "www.$expectedHost")

    /**
     * A VIEW link: an https link to one of the app's pages is a [WebRoute]; another path of the
     * service is [UnknownIntent]; another host or scheme is [Rejected].
     */
    fun parse(uri: Uri): DeepLinkResult {
        if (uri.scheme != "https") return Rejected("Only HTTPS links are supported", "VIEW")
        val host = uri.host?.lowercase(Locale.ROOT)
        if (host == null || host !in allowedHosts) {
            return Rejected("Unknown host: $host (expected: $expectedHost)", "VIEW")
        }
        // A null path counts as root. Lowercasing makes prefix matching case-insensitive, and
        // WebRoute gets the path in its original case without leading slashes.
        val rawPath = uri.path ?: "/"
        val path = rawPath.lowercase(Locale.ROOT)
        val isAllowed = path == "/" || allowedPrefixes.any { path.startsWith(it) }
        return if (isAllowed) WebRoute(path = rawPath.trimStart('/'), query = uri.query, fullUri = uri) else UnknownIntent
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

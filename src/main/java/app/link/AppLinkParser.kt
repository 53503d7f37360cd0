package app.link

import build.AppBuildInfo
import javax.inject.Inject

/**
 * appBuildInfo is a constructor parameter, not a property, so it can be read only during
 * construction.
 */
class AppLinkParser @Inject constructor(
    appBuildInfo: AppBuildInfo,
) {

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

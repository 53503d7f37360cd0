package locals

import androidx.compose.runtime.staticCompositionLocalOf
import buildinfo.AppBuildInfo

/** What the app knows about its build; TruthActivity provides the injected one. */
val LocalAppBuildInfo = staticCompositionLocalOf<AppBuildInfo> {
    error("No AppBuildInfo provided")
}

/** The server's base URL (AppBuildInfo.baseUrl), for composables that build links. */
val LocalBaseUrl = staticCompositionLocalOf<String> {
    error("No base URL provided")
}

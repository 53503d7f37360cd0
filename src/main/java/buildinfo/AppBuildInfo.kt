package buildinfo

import java.net.URI

/**
 * What the app knows about its own build: its application id and version, the OAuth client it
 * signs in with, the account type it stores in the system AccountManager, and the server it
 * talks to.
 *
 * The server is a setting, never a fixed host: [baseUrl] comes from the system property
 * `torletor.baseUrl` (or the environment variable `TORLETOR_BASE_URL`), which the start command
 * and the tests set. The other values can be set the same way (`torletor.<name>`).
 */
class AppBuildInfo(
    val applicationId: String = setting("applicationId") ?: "com.torletor.app",
    val versionCode: Int = setting("versionCode")?.toIntOrNull() ?: 1,
    val versionName: String = setting("versionName") ?: "1.0",
    baseUrl: String = setting("baseUrl")
        ?: error("AppBuildInfo: no server set; set the system property torletor.baseUrl (or TORLETOR_BASE_URL)"),
    val clientId: String = setting("clientId") ?: "$applicationId.android",
    val clientSecret: String = setting("clientSecret") ?: "",
    val accountType: String = setting("accountType") ?: "com.torletor.android.app.account",
) {
    /** The server's URL, always ending in '/', as Retrofit wants it. */
    val baseUrl: String = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"

    /** The web address of the service (links to posts and profiles); the server's by default. */
    val webDomain: String = setting("webDomain") ?: this.baseUrl

    /** Same as [baseUrl], under the name the generated build constants use. */
    @Suppress("PropertyName")
    val DEFAULT_api_base_url: String get() = baseUrl

    /** The server's host, with its port when it is not the scheme's default. */
    fun host(): String {
        val uri = URI(baseUrl)
        return if (uri.port == -1) uri.host else "${uri.host}:${uri.port}"
    }

    companion object {
        /** The video host's URL, when a setting names one (`torletor.videoHostUrl`). */
        fun videoHostUrl(): String? = setting("videoHostUrl")

        private fun setting(name: String): String? =
            System.getProperty("torletor.$name")?.takeIf { it.isNotBlank() }
                ?: System.getenv("TORLETOR_" + name.replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase())
                    ?.takeIf { it.isNotBlank() }
    }
}

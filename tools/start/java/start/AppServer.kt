package start

import android.content.Context
import android.provider.Settings
import java.io.File
import stubs.server.StubServer

/**
 * What the app needs around it before its Application starts, for the start command and the
 * tests: the stand-in server on loopback behind TLS (the app only talks https), the settings the
 * app reads its server and OAuth client from, and a keystore (Robolectric has none).
 *
 * Call [start] from a @BeforeClass: the Application (created before each test) builds its
 * singletons, and with them AppBuildInfo, from these settings.
 */
class AppServer private constructor(val server: StubServer?, private val tls: LoopbackTls?, val baseUrl: String) : AutoCloseable {

    override fun close() {
        runCatching { server?.stop() }
        tls?.close()
    }

    companion object {
        /** The settings AppBuildInfo reads (buildinfo.AppBuildInfo: `torletor.<name>`). */
        const val BASE_URL_PROPERTY = "torletor.baseUrl"
        const val CLIENT_SECRET_PROPERTY = "torletor.clientSecret"

        /**
         * Starts the stand-in (unless [baseUrl] names another server), seeds the accounts
         * (`name` to `password`), fronts it with TLS (unless [tls] is false) and points the app at it.
         */
        fun start(
            baseUrl: String? = null,
            seed: List<Pair<String, String>> = emptyList(),
            tls: Boolean = true,
            port: Int = 0,
            dir: File = File(System.getProperty("buildDir") ?: "target", "start"),
        ): AppServer {
            TestKeyStore.install()
            // The JVM has no default handler for uncaught exceptions, where the platform has one;
            // without it Crashlytics' handler (installed by the app) ends the whole JVM. Here the
            // exception is printed (the tests' own threads still fail them).
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { t, e ->
                    System.err.println("uncaught exception in thread ${t.name}:")
                    e.printStackTrace()
                }
            }
            // The stand-in refuses the OAuth token call without a client secret; a real build
            // gets its own from its settings.
            if (System.getProperty(CLIENT_SECRET_PROPERTY).isNullOrBlank()) {
                System.setProperty(CLIENT_SECRET_PROPERTY, System.getProperty("clientSecret") ?: "start-command-client")
            }
            if (!baseUrl.isNullOrBlank()) {
                System.setProperty(BASE_URL_PROPERTY, baseUrl)
                return AppServer(null, null, baseUrl)
            }
            val server = StubServer.create(port)
            seed.forEach { (name, password) -> server.seedAccount(name, password) }
            val loopback = if (tls) LoopbackTls.start(java.net.URI(server.url).port, dir.also { it.mkdirs() }).trustInThisJvm() else null
            val url = loopback?.url ?: server.url
            System.setProperty(BASE_URL_PROPERTY, url)
            return AppServer(server, loopback, url)
        }

        /**
         * The device name the sign-in sends with its credentials check (Robolectric has none set).
         */
        fun prepareDevice(context: Context) {
            if (Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) == null) {
                Settings.Global.putString(context.contentResolver, Settings.Global.DEVICE_NAME, "Robolectric phone")
            }
        }
    }
}

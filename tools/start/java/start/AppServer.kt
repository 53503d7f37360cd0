package start

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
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
        const val VIDEO_HOST_PROPERTY = "torletor.videoHostUrl"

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
            // Links and media URLs the stand-in hands out point at the front the app talks to.
            server.store.publicBase = url
            System.setProperty(BASE_URL_PROPERTY, url)
            // The stand-in is the video host too (the app's RumbleApi).
            System.setProperty(VIDEO_HOST_PROPERTY, url)
            return AppServer(server, loopback, url)
        }

        /**
         * Signs [username] in on this device as the app's own sign-in leaves it: an OAuth token from
         * the server (password grant, the app's client), the user it belongs to, and the account in
         * the system AccountManager with its token encrypted by the app's keystore key
         * (app.data.AccountManagerWrapper.addLoginAccount). The next start opens the signed-in host.
         */
        fun signIn(context: Context, username: String, password: String) {
            val info = buildinfo.AppBuildInfo()
            val http = okhttp3.OkHttpClient()
            val form = okhttp3.FormBody.Builder()
                .add("grant_type", "password").add("username", username).add("password", password)
                .add("client_id", info.clientId).add("client_secret", info.clientSecret)
                .add("scope", "read write follow push").build()
            val tokenJson = http.newCall(okhttp3.Request.Builder().url(info.baseUrl + "oauth/v2/token").post(form).build())
                .execute().use { it.body!!.string() }
            val token = org.json.JSONObject(tokenJson).getString("access_token")
            val userJson = http.newCall(
                okhttp3.Request.Builder().url(info.baseUrl + "api/v1/accounts/verify_credentials")
                    .header("Authorization", "Bearer $token").build(),
            ).execute().use { it.body!!.string() }
            val moshi = com.torletor.app.common.di.NetworkModule.provideMoshi()
            val user = moshi.adapter(com.torletor.core.data.models.TorleTorUser::class.java).fromJson(userJson)!!
            val cipher = app.keystore.KeystoreCipher(app.keystore.MasterKeyParams.ensureKey(app.keystore.MasterKeyParams.getMasterKeySpec()))
            app.data.AccountManagerWrapper(android.accounts.AccountManager.get(context), context, cipher, moshi, info)
                .addLoginAccount(app.chat.model.LoginAccount(token, user))
        }

        /**
         * The device name the sign-in sends with its credentials check (Robolectric has none set),
         * the device's registration with FCM (stubs.fcm.FcmRegistration): the app's push token
         * request answers, so turning notifications on sends its push subscription; and the
         * manifest's androidx.startup provider (a device starts it with the process, Robolectric
         * starts no content providers), which starts the process lifecycle (ProcessLifecycleOwner:
         * the app's foreground; the observers the Application added get ON_CREATE here, ON_START
         * with the first activity). Call it before the first activity is built.
         */
        fun prepareDevice(context: Context) {
            if (!AppInitializer.getInstance(context).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)) {
                InitializationProvider().attachInfo(context, null)
            }
            if (Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) == null) {
                Settings.Global.putString(context.contentResolver, Settings.Global.DEVICE_NAME, "Robolectric phone")
            }
            stubs.fcm.FcmRegistration.register(context)
        }
    }
}

package com.torletor.app.features.authenticator

import android.Manifest
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.torletor.app.ts.TorleTorApplication
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper
import org.xmlpull.v1.XmlPullParser
import java.util.concurrent.TimeUnit
import start.AppServer
import start.Screen

/**
 * Job 9: another app asks the system AccountManager to add an account of this app's type. The
 * test plays the system's part as Android's AccountManagerService does (Robolectric's
 * AccountManager binds no authenticators): it finds the authenticator service through the
 * manifest by its action and account-type settings, binds it, and calls addAccount through the
 * binder; the returned intent opens the login screen, whose sign-in against the stand-in adds the
 * account to AccountManager and ends the activity with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TorleTorApplication::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AccountManagerSignInAppJobTest {

    @Test
    fun addAccountFromTheSystemSignsInThroughTheLoginScreen() {
        val context = ApplicationProvider.getApplicationContext<TorleTorApplication>()
        AppServer.prepareDevice(context)
        shadowOf(context).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)

        // The system's lookup: the service answering the authenticator action, and its account type.
        val bindIntent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.packageName)
        val service = context.packageManager.queryIntentServices(bindIntent, PackageManager.GET_META_DATA).single().serviceInfo
        val settings = service.loadXmlMetaData(context.packageManager, AccountManager.AUTHENTICATOR_META_DATA_NAME)
        while (settings.next() != XmlPullParser.START_TAG) Unit
        assertEquals("account-authenticator", settings.name)
        assertEquals(ACCOUNT_TYPE, settings.getAttributeValue("http://schemas.android.com/apk/res/android", "accountType"))

        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(service.name) as Class<Service>
        val bound = Robolectric.buildService(serviceClass, bindIntent).create().get()
        val authenticator = IAccountAuthenticator.Stub.asInterface(bound.onBind(bindIntent))

        val results = mutableListOf<Bundle>()
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { results += value }
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) = error("addAccount refused: $errorMessage")
        }
        authenticator.addAccount(response, ACCOUNT_TYPE, null, null, Bundle())
        @Suppress("DEPRECATION")
        val loginIntent = results.single().getParcelable<Intent>(AccountManager.KEY_INTENT)
        assertNotNull("addAccount hands back the login screen's intent", loginIntent)

        // AccountManager starts the intent for the caller; the login screen signs in.
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(loginIntent!!.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(activityClass, loginIntent).setup().get()
        type("Username or email", "alice")
        type("Password", "secret123")
        tap("Sign in")

        assertTrue("the activity ends after the sign-in", waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("alice"), AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE).map { it.name })
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return Screen.windowRoots().flatMap { views(it) }.filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    private fun labels(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Taps the (last drawn) clickable node showing [text], once it shows and is enabled. */
    private fun tap(text: String) {
        fun hit() = nodes().lastOrNull { n ->
            labels(n).any { it == text } && n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Disabled) == null
        }
        assertTrue("\"$text\" to tap: " + nodes().flatMap { labels(it) }, waitFor { hit() != null })
        hit()!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(500)
    }

    private fun type(label: String, value: String) {
        fun field() = nodes().firstOrNull { n -> labels(n).any { it == label } && n.config.getOrNull(SemanticsActions.SetText) != null }
        assertTrue("field \"$label\": " + nodes().flatMap { labels(it) }, waitFor { field() != null })
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle(200)
    }

    /** Lets the app run [ms] of its clock, laying out what changed as a device's frames do. */
    private fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Screen.layOut()
            left -= 50
        }
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (runCatching(done).getOrDefault(false)) return true
            settle(200)
        }
        return runCatching(done).getOrDefault(false)
    }

    companion object {
        private const val ACCOUNT_TYPE = "com.torletor.android.app.account"
        private var server: AppServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = AppServer.start(seed = listOf("alice" to "secret123"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.close()
        }
    }
}

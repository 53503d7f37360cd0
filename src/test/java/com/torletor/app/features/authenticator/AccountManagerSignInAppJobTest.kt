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
import androidx.test.core.app.ApplicationProvider
import app.AppWindows.labels
import app.AppWindows.nodes
import app.AppWindows.settle
import app.AppWindows.tap
import app.AppWindows.type
import app.AppWindows.waitFor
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
import org.xmlpull.v1.XmlPullParser
import start.AppServer

/**
 * Another app asks the system AccountManager to add an account of this app's type. The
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

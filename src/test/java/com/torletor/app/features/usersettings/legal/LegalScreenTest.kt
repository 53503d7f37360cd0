package com.torletor.app.features.usersettings.legal

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.theme2.AppTheme
import app.usersettings.SettingsTestKit
import locals.LocalNavigator
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The legal screen lists the legal documents (each opens its page in the browser). */
@RunWith(RobolectricTestRunner::class)
class LegalScreenTest {
    @get:Rule
    val compose = createComposeRule()
    private val kit = SettingsTestKit()

    @After
    fun tearDown() = kit.close()

    @Test
    fun everyLegalDocumentIsListed() {
        compose.setContent {
            CompositionLocalProvider(LocalNavigator provides kit.navHandler) { AppTheme { LegalScreen.Route() } }
        }
        // The first rows, which fit on the screen (the list is lazy).
        LegalItems.entries.take(3).forEach { compose.onNodeWithText(kit.context.getString(it.res)).assertExists() }
    }
}

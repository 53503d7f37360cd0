/*
 * Renders the legal screen: Route calls the private Screen, which fills the scaffold's top bar and
 * body with lambdas from LegalScreenLambdas.
 */
package com.torletor.app.features.usersettings.legal

import androidx.compose.runtime.Composable
import screens.BaseScreen
import app.ui.scaffold.TorleTorScaffold

/**
 * The Legal Screen.
 */
object LegalScreen : BaseScreen() {
    @Composable
    fun Route() {
        LegalScreen.Screen()
    }

    @Composable
    private fun Screen() {
        TorleTorScaffold(
            topBar = LegalScreenLambdas.contentLambda,
            content = LegalScreenLambdas.itemLambda,
        )
    }
}

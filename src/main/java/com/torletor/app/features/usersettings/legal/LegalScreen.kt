package com.torletor.app.features.usersettings.legal

import androidx.compose.runtime.Composable
import navigation.BaseScreen
import scaffold.TruthSocialScaffold

/**
 * The Legal Screen.
 */
object LegalScreen : BaseScreen() {
    /**
     * Route is the public entry, called from routeContent. Screen stays private.
     */
    @Composable
    fun Route() {
        LegalScreen.Screen()
    }

    @Composable
    private fun Screen() {
        TruthSocialScaffold(
            content = LegalScreenLambdas.contentLambda,
            itemContent = LegalScreenLambdas.itemLambda,
        )
    }
}

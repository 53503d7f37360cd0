/*
 * Holds the navigation destination content for the birthday step, which ignores the back-stack
 * entry.
 */
package app.authenticator.createaccount

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object CreateAccountBirthdayComposables {

    /**
     * Renders CreateAccountBirthdayScreen.screen() for every navigation entry.
     */
    val lambdaBirthdayScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        {
            CreateAccountBirthdayScreen.screen()
        }
}

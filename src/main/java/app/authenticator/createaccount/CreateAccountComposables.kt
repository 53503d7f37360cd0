/*
 * Supplies the lambdas a navigation host plugs in for this route: the route content draws
 * CreateAccountCompletedScreen's screen, and both top-bar slots draw nothing.
 */
package app.authenticator.createaccount

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object CreateAccountComposables {
    val composableRouteLambda: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) =
        { with(CreateAccountCompletedScreen) { screen() } }
    val topBarLambdaSecond: @Composable (ColumnScope.() -> Unit) = { }
    val topBarLambdaFirst: @Composable (RowScope.() -> Unit) = { }
}

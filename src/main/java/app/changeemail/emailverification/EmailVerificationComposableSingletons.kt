/*
 * Holds shared composable lambda instances for the email verification flow: the route content, a
 * message, a full-width progress bar, a top bar whose title is another instance, the screen filled
 * with fixed values, and a bottom nav with no controller. Each instance is built once, when the
 * object is first accessed, and reused after that.
 */
package app.changeemail.emailverification

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import bottomnav.TruthBottomNav
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import resources.StringResources

object EmailVerificationComposableSingletons {
    /**
     * Takes the animated scope and back stack entry that a navigation destination supplies,
     * ignores both, and shows the screen's route.
     */
    val lambda1 =
        composableLambdaInstance(
            181963961,
            false,
        ) @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
            EmailVerificationScreen.Route()
        }

    val lambda2 =
        composableLambdaInstance(
            1878477585,
            false,
        ) @Composable {
            // Shows the verification message from string resources.
            Text(
                stringResource(StringResources.emailVerificationText),
            )
        }

    val lambda3 =
        composableLambdaInstance(
            467896151,
            false,
        ) @Composable {
            // A fraction of 1f stretches the bar across the full available width.
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(fraction = 1f),
            )
        }

    val lambda4 =
        composableLambdaInstance(
            -1443555208,
            false,
        ) @Composable {
            // lambda5 is declared further down, but it is only read when this body runs. By then
            // the object has already initialized every property in order.
            TruthTopAppBar(
                title = lambda5,
            )
        }

    /**
     * Receives a ColumnScope that it ignores, and shows the verification title from resources.
     */
    val lambda5 =
        composableLambdaInstance(
            -1944866466,
            false,
        ) @Composable { _: ColumnScope ->
            TopBarTitle(
                stringResource(StringResources.emailVerificationTitle),
            )
        }

    val lambda6 =
        composableLambdaInstance(
            -643403545,
            false,
        ) @Composable {
            // Uses fixed addresses, a valid code with no entry error, and callbacks that do
            // nothing, so the screen draws its succeeded state directly.
            EmailVerificationScreen.screen(
                loadingState = LoadingState.SUCCEEDED,
                email = "old.email@example.com",
                newEmail = "new.email@example.com",
                code = "123456",
                isCodeValid = true,
                onCodeChange = {},
                onVerifyClick = {},
                onResendClick = {},
                codeEntryError = null,
            )
        }

    val lambda7 =
        composableLambdaInstance(
            -1786439017,
            false,
        ) @Composable {
            // Shows the bottom nav with no navigation controller attached.
            TruthBottomNav(
                navController = null,
            )
        }
}

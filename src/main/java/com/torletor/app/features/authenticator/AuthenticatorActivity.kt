/*
 * Hosts the sign-in flow that the account authenticator launches. It reads an optional "username"
 * extra and builds a Compose nav host that starts at the login destination. Every flow destination
 * gets the same callback, which sets RESULT_OK and finishes the activity. The injected nav handler
 * and info bar manager are exposed to the screens as composition locals. A LaunchedEffect replays
 * the nav handler's events against this activity's nav controller.
 */
package com.torletor.app.features.authenticator

import app.authenticator.inject.HiltAuthenticatorActivity
import app.authenticator.newdevice.newDeviceDetectedDestination as addNewDeviceDetectedDestination
import app.authenticator.newdevice.newDeviceDetectedVerifyCodeDestination as newDeviceVerificationDestination
import auth.challenge.authChallengeDestination
import app.dispatch3.showLoginSheet
import app.navhost.NavHandler
import app.navigation.screens.SignInNavGraph
import android.accounts.Account
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import infobar.InfoBarController as InfoBarManager
import locals.LocalInfoBarManager
import locals.LocalInfoBarHostState
import locals.LocalInfoBarActionHandler
import locals.LocalNavHandler
import locals.LocalNavigator
import javax.inject.Inject
import app.theme2.AppTheme

@OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
@AndroidEntryPoint
internal class AuthenticatorActivity : HiltAuthenticatorActivity() {
    /**
     * Filled by Hilt during super.onCreate, so it is read only after that call. An earlier read
     * would throw UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navHandler: NavHandler

    /**
     * One instance backs the manager, host-state and action-handler locals below.
     */
    @Inject
    lateinit var infoBarManager: InfoBarManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the first composed frame already draws edge to edge.
        enableEdgeToEdge()
        // Null when the extra is absent, and passed through as-is to prefill the login sheet.
        val username = intent.getStringExtra("username")
        setContent {
            // The controller is built with the bottom sheet navigator so that sheet destinations
            // such as the login sheet render inside ModalBottomSheetLayout.
            val bottomSheetNavigator = rememberBottomSheetNavigator()
            val navController = rememberNavController(bottomSheetNavigator)
            // Keyed on the activity so recompositions reuse one lambda instead of handing
            // destinations a new instance. The Account argument is ignored, because the caller
            // only needs the result code.
            val onAuthenticated: (Account) -> Unit =
                remember(this@AuthenticatorActivity) {
                    { _: Account ->
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            CompositionLocalProvider(
                LocalNavHandler provides navHandler,
                // The sign-in screens read the same handler under its Navigator name, as TruthActivity gives it.
                LocalNavigator provides navHandler,
                LocalInfoBarManager provides infoBarManager,
                // ... and the info bar host of the screens' scaffold reads the manager under these names.
                LocalInfoBarHostState provides infoBarManager,
                LocalInfoBarActionHandler provides infoBarManager,
            ) {
                AppTheme {
                    ModalBottomSheetLayout(bottomSheetNavigator) {
                        // Every destination swap uses a plain fade in and fade out.
                        NavHost(
                            navController = navController,
                            startDestination = SignInNavGraph.LoginDestination.route,
                            enterTransition = { fadeIn() },
                            exitTransition = { fadeOut() },
                        ) {
                            // The isAuthenticator flag tells the shared login sheet it runs in the
                            // authenticator flow.
                            showLoginSheet(
                                onAuthenticated = onAuthenticated,
                                isAuthenticator = true,
                                initialUniqueId = username,
                            )
                            // Completing the challenge, the new-device notice or its code
                            // verification step also finishes the activity with RESULT_OK.
                            authChallengeDestination(onAuthenticated)
                            addNewDeviceDetectedDestination(onAuthenticated)
                            newDeviceVerificationDestination(onAuthenticated)
                        }
                    }
                }
                // Runs each navigation command emitted by the nav handler against this nav controller
                LaunchedEffect(navHandler) {
                    // Collection lasts as long as this composition and restarts only if the
                    // navHandler instance changes. Each event applies its own action to the nav
                    // controller.
                    navHandler.eventFlow.collect { event -> event.completeAction(navController) }
                }
            }
        }
    }
}

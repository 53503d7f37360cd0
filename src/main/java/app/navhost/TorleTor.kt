/*
 * Renders the app root from the auth state manager's startup state, cross-fading between a splash
 * background, the signed-in host, the signed-out host and the minimum-upgrade host. The deep-link
 * intent goes to the signed-in and signed-out hosts, and the features metadata goes only to the
 * signed-in one. The signed-out host's AuthCheckAdapter asks the manager to check auth again, and
 * the resulting state flows back here to pick the next host.
 */
package app.navhost

import android.content.Intent
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.data.FeaturesMetadataManager
import app.theme2.AppTheme
import com.torletor.app.features.startup.StartupState
import com.torletor.app.features.startup.TruthAppAuthStateManager
import locals.LocalInfoBarManager

/**
 * Setting testTagsAsResourceId at the root exposes the test tags of all content below it as
 * resource ids, and the opt-in is needed because that API is experimental.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun TorleTor(
    truthAppAuthStateManager: TruthAppAuthStateManager,
    deepLinkIntent: Intent?,
    featuresMetadataManager: FeaturesMetadataManager
) {
    val authState by truthAppAuthStateManager.startupState.collectAsStateWithLifecycle()
    // States other than Unauthenticated are keyed by their own value, so moving to any unequal
    // state swaps the content with a fade.
    AnimatedContent(
        targetState = authState,
        modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        contentAlignment = Alignment.Center,
        // The signed-out states share one host: a link that moved it on (a reset link opened while
        // signed out) is not lost to a new host when the same intent asks for sign-in.
        contentKey = { if (it is StartupState.Unauthenticated) StartupState.Unauthenticated::class else it }
    ) { authState ->
        authStateContent(truthAppAuthStateManager, deepLinkIntent, featuresMetadataManager, authState)
    }
}

/**
 * Takes the state from the AnimatedContent lambda, so during a fade the outgoing content keeps
 * rendering the state it was given.
 */
@Composable
private fun authStateContent(
    appStateManager: TruthAppAuthStateManager,
    deepLinkIntent: Intent?,
    featuresMetadataManager: FeaturesMetadataManager,
    authState: StartupState
) {
    // The adapter is remembered against the manager and the info bar, so it is rebuilt only when
    // one of them changes.
    when (authState) {
        is StartupState.SplashScreen -> AppLoading()
        is StartupState.Authenticated -> AuthenticatedAppNavHost.navHost(appStateManager, deepLinkIntent, featuresMetadataManager)
        is StartupState.Unauthenticated -> UnauthenticatedAppNavHost(truthAppAuthState = authState, truthAppAuthStateManager = appStateManager, intent = deepLinkIntent, checkAuthAndLoadAppropriateNavHost = LocalInfoBarManager.current.let { infoBar -> remember(appStateManager, infoBar) { AuthCheckAdapter(appStateManager, infoBar) } })
        is StartupState.MinAppUpgrade -> MinAppUpgradeNavHost(authState, appStateManager)
    }
}

@Composable
private fun AppLoading() {
    AppTheme { AppRootComposables.backgroundContent() }
}

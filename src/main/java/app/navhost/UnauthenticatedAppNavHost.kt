/*
 * Hosts navigation for a user who is not signed in: a Compose NavHost with bottom-sheet support
 * whose graph holds the welcome screen, a nested sign-in graph, new-device checks and the
 * create-account steps. The host composable reacts to the startup auth state by steering to login,
 * to the first create-account step, or back to the caller through
 * checkAuthAndLoadAppropriateNavHost. It also takes the launching intent's link, accepts only the
 * app scheme or https on the configured base host, and routes password links into the sign-in
 * flow. A key built from the link's path and query is stored in TruthAppAuthStateManager, and a
 * link whose key is already stored is skipped.
 */
package app.navhost

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import android.accounts.Account
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.authenticator.createaccount.addCreateAccount
import app.authenticator.createaccount.addCreateAccountCompletedRoute
import app.authenticator.createaccount.addCreateAccountRoute
import app.authenticator.createaccount.addOtpDestination
import app.authenticator.createaccount.createAccountAppIntegrityScreen
import app.authenticator.createaccount.createAccountEnterPhoneDestinations
import app.authenticator.newdevice.newDeviceDetectedDestination
import app.authenticator.newdevice.newDeviceDetectedVerifyCodeDestination
import app.authenticator.welcome.welcomeScreen
import app.dispatch3.showLoginSheet
import locals.LocalAppBuildInfo
import app.navigation.addSignInNavGraph
import app.navigation.screens.SignInNavGraph
import app.navigation.screens.WelcomeRoute
import app.theme2.AppTheme
import auth.challenge.authChallengeDestination
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torletor.app.features.startup.AppAuthState
import com.torletor.app.features.startup.StartupState
import com.torletor.app.features.startup.TruthAppAuthStateManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import selnerel.ScreenConfigs.Companion.configureScreen
import selnerel.addRecoverPasswordByPhoneDestination
import selnerel.addRecoverUsernameByPhoneDestination
import selnerel.applyDefaultStyle
import selnerel.buildNavGraph as buildSelneRelNavGraph
import selnerel.configure as configureCredentialToRecover
import selnerel.addSelneRelByEmailDestination
import selnerel.recoverUsernameByPhoneCompletedScreen
import selnerel.selneRelDestination

// Serializes deep link handling across compositions.
private val logger = Mutex()

/**
 * Builds the sign-in reset route from an edit link; the token is present because the caller checks
 * isPasswordEditLink first. Both values are percent-encoded again after getQueryParameter decodes
 * them, so "a b" travels as "a%20b"; with no phone parameter the ?phone= part is left out.
 */
private fun buildPasswordResetPath(uri: Uri): String {
    val token = Uri.encode(uri.getQueryParameter("reset_password_token"))
    val phone = uri.getQueryParameter("phone")
    return if (phone != null) {
        "sign-in/password-reset/$token?phone=${Uri.encode(phone)}"
    } else {
        "sign-in/password-reset/$token"
    }
}

/**
 * The https link of the web site as the app's own scheme, which the destinations' deep links
 * ([app.navhost.routes.NavRoute.deepLinkPath]) match: "https://host/auth/password/new?x=1" becomes
 * "exampleapp:/auth/password/new?x=1".
 */
internal fun toAppSchemeUri(uri: Uri): Uri {
    // encodedQuery keeps the query's escapes as they are, so nothing is encoded twice; with no
    // query, nothing, not even "?", is appended.
    val query = uri.encodedQuery?.let { "?$it" }.orEmpty()
    return Uri.parse("exampleapp:${uri.encodedPath.orEmpty()}$query")
}

/**
 * True for either password link form; both checks compare against the host of the configured base
 * URL.
 */
private fun isPasswordLink(thisUri: Uri, baseUri: Uri): Boolean {
    return isPasswordEditLink(thisUri, baseUri) || isPasswordNewLink(thisUri, baseUri)
}

/**
 * The app scheme passes for any host, https only when its host equals the base host; the path must
 * match exactly, so "/auth/password/new/" with a trailing slash does not count.
 */
private fun isPasswordNewLink(thisUri: Uri, baseUri: Uri): Boolean {
    return when (thisUri.scheme) {
        "exampleapp" -> true
        "https" -> thisUri.host == baseUri.host
        else -> false
    } && thisUri.path == "/auth/password/new"
}

/**
 * Same scheme and host rule as isPasswordNewLink, plus a reset_password_token that is neither
 * missing nor blank, so "?reset_password_token=" alone fails.
 */
private fun isPasswordEditLink(thisUri: Uri, baseUri: Uri): Boolean {
    val token = thisUri.getQueryParameter("reset_password_token")
    return when (thisUri.scheme) {
        "exampleapp" -> true
        "https" -> thisUri.host == baseUri.host
        else -> false
    } && thisUri.path == "/auth/password/edit" && !token.isNullOrBlank()
}

private fun addAuthGraph(
    navigation: NavGraphBuilder,
    navController: NavHostController,
    onAuthenticated: (Account?) -> Unit
) {
    // Nests the sign-in and recovery destinations under SignInNavGraph, whose route prefix the
    // host checks to decide whether the user is already inside the sign-in flow.
    navigation.addSignInNavGraph(SignInNavGraph) {
        buildUnauthenticatedGraph(onAuthenticated, navController, this)
    }
}

private fun buildUnauthenticatedGraph(
    onAuthenticated: (Account?) -> Unit,
    navController: NavHostController,
    navigation: NavGraphBuilder
) {
    // Within this builder, onAuthenticated goes only to the login sheet and the auth challenge,
    // and navController only to username recovery by phone.
    navigation.showLoginSheet(onAuthenticated)
    navigation.authChallengeDestination(onAuthenticated)
    navigation.configureCredentialToRecover()
    navigation.applyDefaultStyle()
    navigation.addSelneRelByEmailDestination()
    navigation.buildSelneRelNavGraph()
    navigation.addRecoverPasswordByPhoneDestination()
    navigation.configureScreen()
    navigation.addRecoverUsernameByPhoneDestination(navController)
    navigation.recoverUsernameByPhoneCompletedScreen()
    navigation.selneRelDestination()
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun UnauthenticatedAppNavHost(
    truthAppAuthState: StartupState.Unauthenticated,
    truthAppAuthStateManager: TruthAppAuthStateManager,
    intent: Intent?,
    checkAuthAndLoadAppropriateNavHost: (Account?) -> Unit
) {
    val appBuildInfo = LocalAppBuildInfo.current
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // Built with the bottom-sheet navigator so sheet destinations can show; the same navigator is
    // handed to ModalBottomSheetLayout in NavHostSurface.
    val navController = rememberNavController(bottomSheetNavigator)

    // Back is intercepted only while adding an existing account or creating a new one; it then
    // restarts the host choice with no account instead of popping the stack.
    val addOrReauthProcessGuard =
        truthAppAuthState.appAuthState is AppAuthState.NotAuthenticated.AddExistingAccount ||
            truthAppAuthState.appAuthState is AppAuthState.NotAuthenticated.CreateNewAccount
    BackHandler(addOrReauthProcessGuard) {
        invokeRestart(checkAuthAndLoadAppropriateNavHost)
    }

    NavHandler.CollectAndHandleNavigation(navController)

    // Reruns whenever appAuthState changes. Adding an account or reauthenticating forces the login
    // destination unless the current route already starts with the sign-in graph prefix;
    // RestartActivity hands its account back to the caller.
    LaunchedEffect(truthAppAuthState.appAuthState) {
        val state = truthAppAuthState.appAuthState
        if (
            state is AppAuthState.NotAuthenticated.AddExistingAccount ||
            state is AppAuthState.NotAuthenticated.ReAuthenticate
        ) {
            // Any exception while reading the route counts as not inside sign-in, so the navigate
            // below is tried.
            val ok = runCatching {
                val route = navController.currentDestination?.route
                route != null && route.startsWith(SignInNavGraph.route() + "/")
            }.getOrDefault(false)

            if (!ok) {
                runCatching {
                    navController.navigate(SignInNavGraph.LoginDestination.route()) {
                        // Pops back to the start destination but keeps it, and single-top stops a
                        // second login copy when this effect reruns.
                        popUpTo(navController.graph.startDestinationId) { inclusive = false }
                        launchSingleTop = true
                    }
                }.onFailure { ex ->
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        } else if (state is AppAuthState.NotAuthenticated.RestartActivity) {
            checkAuthAndLoadAppropriateNavHost(state.account)
        }
    }

    // Recomputed on each composition from the intent's data; null when there is no intent or no
    // data. It serves as both this effect's key and the handled-link record.
    val deepLinkState =
        intent?.data?.let { uri ->
            extractRedirectRoute(uri)
        }

    LaunchedEffect(deepLinkState) {
        // Parsed as (key present and already recorded) or no intent, so either ends the effect;
        // with an intent but no data, the withLock block returns at once.
        if (deepLinkState != null && truthAppAuthStateManager.isDeepLinkKeyPresent(deepLinkState) || intent == null) {
            return@LaunchedEffect
        }
        logger.withLock {
            val baseUri = Uri.parse(appBuildInfo.baseUrl)
            val data = intent.data ?: return@withLock
            val deepLinkUri: Uri
            // App-scheme links are used as they are; anything else must be https on the base host,
            // and is then rewritten to the app scheme for handleDeepLink.
            if (data.scheme == "exampleapp") {
                deepLinkUri = data
            } else {
                // A wrong host is logged as a host rejection, a right host with a non-https scheme
                // as a scheme rejection; neither case records the key.
                if (data.scheme != "https" || data.host != baseUri.host) {
                    if (data.host != baseUri.host) {
                        FirebaseCrashlytics.getInstance().log("Rejected deep link host: ${data.host}")
                        return@withLock
                    }
                    FirebaseCrashlytics.getInstance().log("Rejected scheme: ${data.scheme} for URI: $data")
                    return@withLock
                }
                deepLinkUri = toAppSchemeUri(data)
            }

            // Links other than the two password forms are only recorded as handled; this host does
            // not navigate for them.
            if (!isPasswordLink(data, baseUri)) {
                if (deepLinkState != null) {
                    truthAppAuthStateManager.addDeepLinkKey(deepLinkState)
                }
                return@withLock
            }

            if (isPasswordEditLink(data, baseUri)) {
                val resetRoute = buildPasswordResetPath(data)
                // Read before navigating, because navigate changes currentDestination and the
                // popUpTo choice must reflect the screen the link arrived on; a null route also
                // keeps the stack.
                val currentRoute = runCatching { navController.currentDestination?.route }.getOrNull()
                runCatching {
                    navController.navigate(resetRoute) {
                        // Keep the back stack when already inside the sign-in flow.
                        if (currentRoute != null && !currentRoute.startsWith("sign-in/")) {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                        }
                        launchSingleTop = true
                    }
                }.onFailure { ex -> FirebaseCrashlytics.getInstance().recordException(ex) }
            } else {
                // The new-password link goes through the graph's own deep-link matching, on a copy
                // of the intent whose data is the app-scheme form.
                val deepLinkIntent = Intent(intent)
                deepLinkIntent.data = deepLinkUri
                val routeBefore = runCatching { navController.currentDestination?.route }.getOrNull()
                val handled = runCatching { navController.handleDeepLink(deepLinkIntent) }
                    .onFailure { ex -> FirebaseCrashlytics.getInstance().recordException(ex) }
                    .getOrDefault(false)
                val routeAfter = runCatching { navController.currentDestination?.route }.getOrNull()
                // Falls back to login only when handleDeepLink returns false and the route is
                // unchanged, so a navigation that happened despite a false result is kept.
                if (!handled && routeAfter == routeBefore) {
                    FirebaseCrashlytics.getInstance().log("Deep link not handled; fallback to login")
                    runCatching {
                        navController.navigate("sign-in/login") {
                            popUpTo(navController.graph.startDestinationId) { inclusive = false }
                            launchSingleTop = true
                        }
                    }.onFailure { ex -> FirebaseCrashlytics.getInstance().recordException(ex) }
                }
            }

            // Recorded whatever the navigation's outcome, so a failed attempt is not repeated for
            // the same key.
            if (deepLinkState != null) {
                truthAppAuthStateManager.addDeepLinkKey(deepLinkState)
            }
        }
    }

    // rememberSaveable keeps this flag across configuration changes and saved-state restore, so
    // the first create-account step is pushed once.
    val createAccountNavigated = rememberSaveable { createFlagState() }

    // Keyed on the whole state object. The flag is set only after navigate returns without
    // throwing, so a failed attempt can run again when the state changes.
    LaunchedEffect(truthAppAuthState) {
        if (
            truthAppAuthState.appAuthState is AppAuthState.NotAuthenticated.CreateNewAccount &&
            !getFlagValue(createAccountNavigated)
        ) {
            runCatching {
                val route =
                    truthAppAuthState.appAuthState
                        .firstStep
                        .route
                        .toString()
                // The start destination stays beneath the first step; everything above it is
                // popped.
                navController.navigate(route) {
                    popUpTo(navController.graph.startDestinationId) { inclusive = false }
                }
                setFlagValue(createAccountNavigated, true)
            }.onFailure { ex -> FirebaseCrashlytics.getInstance().recordException(ex) }
        }
    }

    AppTheme.themedContent {
        NavHostSurface(bottomSheetNavigator, navController, checkAuthAndLoadAppropriateNavHost)
    }
}

/**
 * A null account asks the caller to recheck auth from scratch; the back handler uses this path.
 */
private fun invokeRestart(onAuthenticated: (Account?) -> Unit) {
    onAuthenticated(null)
}

@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
private fun NavHostSurface(
    bottomSheetNavigator: BottomSheetNavigator,
    navController: NavHostController,
    onAuthenticated: (Account?) -> Unit
) {
    ModalBottomSheetLayout(bottomSheetNavigator) {
        NavHostContent(navController, onAuthenticated)
    }
}

@Composable
private fun NavHostContent(
    navController: NavHostController,
    onAuthenticated: (Account?) -> Unit
) {
    // Welcome is the start, so each popUpTo(startDestinationId) above leaves the welcome screen at
    // the bottom of the stack.
    val startRoute = WelcomeRoute.route()

    NavHost(
        navController = navController,
        startDestination = startRoute,
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() }
    ) {
        buildNavGraph(navController, onAuthenticated, this)
    }
}

private fun buildNavGraph(
    navController: NavHostController,
    onAuthenticated: (Account?) -> Unit,
    nav: NavGraphBuilder
) {
    // onAuthenticated reaches only the sign-in graph and the two new-device steps; navController
    // reaches only the sign-in graph and the enter-phone steps.
    nav.welcomeScreen()
    addAuthGraph(nav, navController, onAuthenticated)
    nav.newDeviceDetectedDestination(onAuthenticated)
    nav.newDeviceDetectedVerifyCodeDestination(onAuthenticated)
    nav.createAccountAppIntegrityScreen()
    nav.addCreateAccountRoute()
    nav.createAccountEnterPhoneDestinations(navController)
    nav.addOtpDestination()
    nav.addCreateAccount()
    nav.addCreateAccountCompletedRoute()
}

/**
 * createFlagState is the initializer handed to rememberSaveable; the two helpers below only read
 * and write that Boolean.
 */
private fun createFlagState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

private fun getFlagValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setFlagValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Builds the handled-link key from path and query: path "/auth/password/new/" with query "x=1"
 * gives "/auth/password/new?x=1", and with no query the key ends in "?". Scheme and host are left
 * out, so the https and app-scheme forms of one link share a key.
 */
private fun extractRedirectRoute(uri: Uri): String {
    val trimmedPath = uri.path?.trimEnd('/').orEmpty()
    return "$trimmedPath?${uri.query.orEmpty()}"
}

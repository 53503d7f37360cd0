package app.navhost

import app.timeline.bottomsheet.videoSettingsSheetDestinations
import app.livetv.liveChannelDestination
import app.messaging.ScrollingVideoComposables
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.ScrollingVideoRoute
import app.navigation.routes.MediaViewerRoute
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Insights
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.sp
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalDrawer
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.R
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.BottomSheetNavigator
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import app.data.FeaturesMetadataManager
import app.dispatch.AppStateManagerImpl
import app.navhost.NavActionMapper.toNavAction
import app.navhost.routes.NavGraphRoute
import app.preferences5.registerPreferencesGraph
import app.premium.roadblock.addRoadblockDestination
import app.premium.getstarted.addPremiumGetStartedRoute
import app.verifyemail.verifyEmailGraph
import app.navhost.routes.addNavigation
import app.navigation.routes.OnboardingDestination
import app.createprofile.applyCreateProfileTheme
import app.compose.lambdas2.addFollowProfilesDestination
import app.onboarding.joingroups.addJoinGroupsSection
import app.navhost.routes.addComposableWithTransitions
import app.enablenotifications.EnableNotificationsScreen
import locals.LocalNavHandler
import cylavio.addCylaVioContent
import app.galtanex.composerDestinations
import app.mediaviewer.addIndicatorItems
import app.profile.profileDestinations
import app.media.picker.configure as selectAvatarPhotoDestination
import app.media.picker.addSelectHeaderPhoto
import app.compose.adapters.applyToolbarContent as cropAvatarPhotoDestination
import app.bookmarks2.createBookmarkPageDestination
import app.feed.createBookmarkIntroBottomSheetDestination
import app.feed.altDescriptionBottomSheetDestination
import app.delegates.appearanceBottomSheet
import locals.LocalNavHandler
import app.gems.leaderboard.gemsLeaderboardGraph
import activesessions.registerActiveSessionsDestination
import app.navigation.routes.FeedsRoute
import app.timeline.feeds.feedsTabDestinations
import app.navigation.routes.GroupsGraph
import app.groups.main.groupsTabDestinations
import app.navigation.routes.ChatRoutes
import app.navigation.routes.AlertsGraph
import app.alerts.alertsTabDestinations
import app.navigation.routes.DiscoverRoute
import app.discover.discoverTabDestinations
import app.navigation.routes.PredictionsGraph
import app.predictions6.applyDefaultNavigation
import messaging.inbox.screen.chatTabDestinations
import app.theme2.AppTheme
import app.ui.navigation.ArrayFactory
import app.ui.navigation.PollOption
import com.torletor.app.features.startup.TruthAppAuthStateManager
import core.navigation.NavKey
import locals.LocalAppStateManager
import app.ui.locals.LocalCurrentUser
import locals.LocalDrawerState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.compose.currentBackStackEntryAsState
import app.tv2.truthPlusModalDestination
import app.manageaccounts.registerManageAccountsRoute
import app.navigation.routes.ManageAccountsGraph

/**
 * The signed-in app: a drawer (AppNavDrawer, opened through LocalDrawerState), the
 * bottom tabs Feeds, Discover, Predictions (only when the user has predictions), Alerts, Groups and
 * Chat, and one NavHost holding a graph per tab. Tab selection, reselection and the selected item
 * follow the back stack through [AppStateManagerImpl.CollectAndHandleBottomNavigation]; the screens'
 * navigation requests come through [NavHandler.CollectAndHandleNavigation].
 */
object AuthenticatedAppNavHost {

    @Composable
    fun navHost(
        truthAppAuthStateManager: TruthAppAuthStateManager,
        deepLinkIntent: Intent?,
        featuresMetadataManager: FeaturesMetadataManager,
    ) {
        // The signed-in user for every screen of the host; it changes when the session reloads it.
        val currentUser by truthAppAuthStateManager.sessionManager.user.collectAsStateWithLifecycle()
        CompositionLocalProvider(LocalCurrentUser provides currentUser) {
            navHostContent(truthAppAuthStateManager, deepLinkIntent)
        }
    }

    @OptIn(ExperimentalMaterialNavigationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    private fun navHostContent(truthAppAuthStateManager: TruthAppAuthStateManager, deepLinkIntent: Intent?) {
        // The tabs' sheets (bottomSheet destinations) show in the layout around the NavHost.
        // A tall sheet (a report with its rules and Submit) opens whole, not half open.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val bottomSheetNavigator = remember(sheetState) { BottomSheetNavigator(sheetState) }
        val navController = rememberNavController(bottomSheetNavigator)
        val appStateManager = LocalAppStateManager.current
        // Defaults to true when there is no user or no features, as the bottom navigation does.
        val predictionsEnabled = LocalCurrentUser.current?.features?.predictionsEnabled ?: true
        val items = if (predictionsEnabled) ArrayFactory.itemsWithPredictions else ArrayFactory.itemsWithoutPredictions

        // An account that has just signed up (ShouldOnBoard) opens on the onboarding, whose last step
        // clears the flag and goes on to the feed; any other opens on the feed.
        val startRoute = remember { if (truthAppAuthStateManager.shouldOnBoardManager.shouldOnBoard()) OnboardingDestination.route else FeedsRoute.route }
        NavHandler.CollectAndHandleNavigation(navController)
        AppStateManagerImpl.CollectAndHandleBottomNavigation(truthAppAuthStateManager, navController, appStateManager)
        // A link or share that started the activity is handed to the graph once it is built. A link to
        // the service's site (the activity lets only its host through) is matched in the app's own
        // scheme, which the destinations' deep links use (a notification's link to /notifications
        // opens the Alerts tab). The link's screen opens as in a task of its own: over the start
        // destinations of its graphs, so back returns to the tab under it.
        LaunchedEffect(navController, deepLinkIntent) {
            deepLinkIntent?.let { intent ->
                val link = Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.data?.takeIf { it.scheme == "https" }?.let { link.setData(toAppSchemeUri(it)) }
                runCatching { navController.handleDeepLink(link) }
            }
        }

        // The drawer around the tabs (the sheet of AuthenticatedAppNavHostComposables, holding
        // AppNavDrawer) and the uploads side sheet; screens open the drawer through LocalDrawerState.
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // The onboarding offers no tabs: a tab tap would leave it half done.
        val backStackEntry by navController.currentBackStackEntryAsState()
        val inOnboarding = backStackEntry?.destination?.hierarchy?.any { it.route == OnboardingDestination.route }
            ?: (startRoute == OnboardingDestination.route)
        // The media viewer fills the screen (black, its own close button): no tabs under it.
        val inMediaViewer = backStackEntry?.destination?.route == MediaViewerRoute.route
        AppTheme {
            CompositionLocalProvider(LocalDrawerState provides drawerState) { brisania.BrisaNiaSideSheetHost(AuthenticatedAppNavHostComposables.themedNavHostContent) {
                ModalDrawer(
                    drawerState = drawerState,
                    drawerContent = { AuthenticatedAppNavHostComposables.drawerWidthContent() },
                    drawerBackgroundColor = Color.Transparent,
                    drawerElevation = 0.dp,
                ) {
                    // The sheets open over the tab bar (a tall one, half open, was drawn under it).
                    ModalBottomSheetLayout(bottomSheetNavigator) {
                        Scaffold(
                            bottomBar = { if (!inOnboarding && !inMediaViewer) bottomNavigationBar(items, onItemSelected = appStateManager::onItemSelected) },
                        ) { padding ->
                            Box(Modifier.fillMaxSize().padding(padding)) { tabsNavHost(navController, items, startRoute) }
                        }
                    }
                }
            } }
        }
    }

    @Composable
    private fun bottomNavigationBar(items: List<PollOption>, onItemSelected: (PollOption) -> Unit) {
        val appStateManager = LocalAppStateManager.current
        val selectedItem by appStateManager.getSelectedItemState().collectAsStateWithLifecycle()
        val badgeCounts by appStateManager.getBadgeCountState().collectAsStateWithLifecycle()
        BottomNavigation(backgroundColor = MaterialTheme.colors.background) {
            items.forEach { item ->
                val count = badgeCounts[item] ?: 0
                BottomNavigationItem(
                    selected = item == selectedItem,
                    onClick = { onItemSelected(item) },
                    icon = { BadgedBox(badge = { if (count > 0) Badge { Text(count.toString()) } }) { Icon(iconOf(item), contentDescription = null) } },
                    // A label wider than its share of the bar is drawn whole, centred past its edges.
                    label = { Text(stringResource(labelOf(item)), Modifier.wrapContentWidth(unbounded = true), maxLines = 1, softWrap = false, fontSize = 10.sp) },
                    modifier = Modifier.testTag("bottom_nav_" + (item.navKey?.name ?: "none")),
                )
            }
            brisania.UploadBadge()
        }
    }

    // NavIconSets holds only the text families (no tab glyphs), so each tab draws a plain icon.
    private fun iconOf(item: PollOption): ImageVector = when (item.navKey) {
        NavKey.Discover -> Icons.Filled.Search
        NavKey.Predictions -> Icons.Filled.Insights
        NavKey.Alerts -> Icons.Filled.Notifications
        NavKey.Groups -> Icons.Filled.Groups
        NavKey.Chat -> Icons.Filled.Chat
        NavKey.Feeds, null -> Icons.Filled.Home
    }

    private fun labelOf(item: PollOption): Int = when (item.navKey) {
        NavKey.Discover -> R.string.bottom_nav_discover
        NavKey.Predictions -> R.string.bottom_nav_predictions
        NavKey.Alerts -> R.string.bottom_nav_alerts
        NavKey.Groups -> R.string.bottom_nav_groups
        NavKey.Chat -> R.string.bottom_nav_chat
        NavKey.Feeds, null -> R.string.bottom_nav_feeds
    }

    @Composable
    private fun tabsNavHost(navController: NavHostController, items: List<PollOption>, startRoute: String) {
        // The screens' navigator, which the alt-text sheet and the reply-mentions sheet take.
        val navHandler = LocalNavHandler.current
        // Feeds is the first tab and the graph the app opens on (the onboarding, while it is due).
        NavHost(navController = navController, startDestination = startRoute) {
            items.mapNotNull { it.navKey }.forEach { registerTabGraph(it.toNavAction(), navController, navHandler) }
            registerPreferencesGraph()
            // Verifying the email (the settings' Email row, while the address is unverified).
            verifyEmailGraph()
            // Suggested profiles (the alerts' empty state opens it).
            addCylaVioContent()
            composerDestinations(navController)
            // The media viewer opens over any tab.
            addIndicatorItems()
            // The vertical video feed of a profile's or a group's media.
            addComposableWithTransitions(ScrollingVideoRoute, content = ScrollingVideoComposables.getScreenLambda())
            // A live TV channel's link plays it in the fullscreen player.
            liveChannelDestination()
            // A video's settings sheet, and its speed and quality sheets.
            videoSettingsSheetDestinations(navController)
            // Profiles, their followers lists and editing one's own, over any tab.
            profileDestinations()
            // The avatar and header photo pickers (creating or editing a profile or a group).
            selectAvatarPhotoDestination()
            addSelectHeaderPhoto()
            // The crop step the avatar picker leads to.
            cropAvatarPhotoDestination()
            // An image's alt-text sheet (a profile's media tab names it).
            altDescriptionBottomSheetDestination(navHandler)
            // The appearance sheet: the theme choices (nothing in the first commit navigates to it).
            appearanceBottomSheet(navHandler)
            // The premium roadblock (a truth's menu opens it for a feature the account lacks) and the
            // Truth+ get-started screen it leads to.
            addRoadblockDestination()
            addPremiumGetStartedRoute()
            // The Truth+ sheet, which the feeds top bar's Truth+ button opens.
            truthPlusModalDestination()
            // The onboarding after sign-up (its graph opens on creating the profile).
            addNavigation(OnboardingDestination) {
                applyCreateProfileTheme()
                addFollowProfilesDestination(navController, navHandler)
                addJoinGroupsSection()
                // Its last step, which the join-groups step leads to (the first commit registers it nowhere).
                addComposableWithTransitions(OnboardingDestination.OnboardingEnableNotificationsDestination) { EnableNotificationsScreen.Route() }
            }
            // The bookmarks page (the tip a bookmark shows opens it) and its remove-all sheet.
            createBookmarkPageDestination(navController)
            // The intro sheet a user's first bookmark opens.
            createBookmarkIntroBottomSheetDestination(navHandler)
            // The gems leaderboard and its sort sheet (nothing in the first commit navigates to it).
            gemsLeaderboardGraph()
            // Active sessions and the sign-out-everywhere sheet (the settings home's Security row).
            registerActiveSessionsDestination(navController)
            // The full-screen accounts list, the start of its graph (nothing in the first commit
            // navigates to it: the drawer opens the accounts sheet).
            addNavigation(ManageAccountsGraph) { registerManageAccountsRoute() }
        }
    }

    /**
     * A tab's graph with its start screen. The feature parts register their screens here as they
     * come into the build; until then the start screen of the tab is empty.
     */
    private fun NavGraphBuilder.registerTabGraph(graph: NavGraphRoute, navController: NavHostController, navHandler: NavHandler) {
        navigation(route = graph.route, startDestination = graph.start.route) {
            composable(graph.start.route) {
                Box(Modifier.fillMaxSize().testTag(graph.start.route))
            }
            when (graph) {
                FeedsRoute -> feedsTabDestinations(navHandler)
                GroupsGraph -> groupsTabDestinations(navController)
                ChatRoutes -> chatTabDestinations(navController, navHandler)
                AlertsGraph -> alertsTabDestinations(navController)
                PredictionsGraph -> applyDefaultNavigation()
                DiscoverRoute -> discoverTabDestinations()
                else -> Unit
            }
        }
    }
}

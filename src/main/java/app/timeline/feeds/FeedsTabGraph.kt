package app.timeline.feeds

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navhost.routes.addComposable as bottomSheet
import app.navigation.routes.DravatiaMenuSheet
import app.navigation.routes.FeedsRoute
import app.timeline.bottomsheet.DravaTiaMenuBottomSheetComposables
import app.likedby.registerLikedByRoute
import app.briderel.addRoute as registerRetruthedByRoute
import app.votedby.registerScreen as registerVotedByRoute
import app.timeline.details.truthDetailsDestination
import app.edithistory.configure as editHistoryDestination
import app.timeline.bottomsheet.TruthSortBottomSheetComposables
import app.navigation.routes.TruthSortSheetDestination
import app.timeline.bottomsheet.addOverflowSection
import app.feed.reportStatusBottomSheetDestination
import app.ui.singletons.configureSheet as textOnlySheetDestination
import app.logging.tags.addOnboardNavigation
import app.features.ai.webViewScreen
import app.feeds.managefeeds.manageFeedsScreen
import app.editgroups.editGroupsFeedScreen
import app.drabenia.drabeNia
import app.navhost.NavHandler

/**
 * The screens of the Feeds tab that are in the build, registered inside the tab's graph by the
 * authenticated host: its start screen, the home timeline ([FeedsScreen]), takes the place of the
 * host's placeholder; the retruth sheet opens from a truth's ReTruth action; the liked-by and
 * retruthed-by lists open from the alerts of likes and retruths; a recommended truth's menu opens the
 * text-only sheet that says why it is shown; a truth's thread opens from its row, its edit history from the thread;
 * the group reactions tip opens over the feed for an account that has not seen it; an announcement's
 * web page opens in the app's web view. The feeds manager (its route, which no button of the tab
 * opens) lists the feeds to pin; its Groups row opens the groups-feed editor. The reply-mentions sheet
 * lists the accounts a reply names (the replied-to line of the first commit's truth card opens it).
 */
fun NavGraphBuilder.feedsTabDestinations(navHandler: NavHandler) {
    composable(FeedsRoute.FeedsStartRoute.route) { FeedsScreen() }
    bottomSheet(DravatiaMenuSheet) { entry -> DravaTiaMenuBottomSheetComposables.dravaTiaMenuSheetContent(this, entry) }
    registerLikedByRoute()
    registerRetruthedByRoute()
    registerVotedByRoute()
    truthDetailsDestination()
    bottomSheet(TruthSortSheetDestination, TruthSortBottomSheetComposables.composable)
    editHistoryDestination()
    addOverflowSection()
    textOnlySheetDestination()
    reportStatusBottomSheetDestination()
    addOnboardNavigation()
    webViewScreen()
    manageFeedsScreen()
    editGroupsFeedScreen()
    drabeNia(navHandler)
}

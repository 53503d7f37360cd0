/*
 * Gathers many two-argument callbacks into one class: kind picks the branch, and each branch casts
 * p1 and p2 to the types it needs. Each branch returns a value, or Unit when it calls a
 * composable. The branches cover swipe and saver helpers, coroutine-context fold steps, a bottom
 * navigation bar, empty scaffold slots and composable content of several screens. An argument of
 * the wrong type throws ClassCastException at its cast.
 */
package app.ui.prediction

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.predictions.eventdetails.EventDetailsComposables
import app.drafts2.DraftsScheduledTabSingletons
import app.config.ComposableSingletonsDeleteGroupScreen
import app.groups.manage.GroupManageBottomSheetSingletons
import app.navigation.components.BottomNavItem
import app.navigation.tabs.BottomNavTabs
import app.navigation.tabs.ProfileTab
import app.predictions7.PredictionsConversationsTabSingletons
import app.predictions7.PredictionsEventsTabSingletons
import app.predictions7.onContractEvent
import app.predictions7.onContractSelected
import app.predictions7.onStringPairEvent
import app.ui.banner.BottomBanner
import app.ui.locals.LocalBottomNavController
import app.ui.locals.LocalCurrentUser
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.ui.common.components.basic.TruthDivider
import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Bottom navigation bar made of an animated banner, a divider, then one equally weighted item per
 * tab. Selection, badge count and clicks all go through the navigator from
 * LocalBottomNavController.
 */
private val bottomNavContent: @Composable () -> Unit = {
    val navigator = LocalBottomNavController.current
    val selectedTab = navigator.selectedTab().collectAsState().value
    val badgeCounts = navigator.badgeCounts().collectAsState()
    val banner = navigator.banner().collectAsState()
    val user = LocalCurrentUser.current
    val showFullBottomNav = user?.features?.showFullBottomNav ?: true
    val tabs = remember(showFullBottomNav) {
        // The user's showFullBottomNav flag picks the tab set and is true when user or features is
        // null. remember keys on the flag, so the list is picked again only when it changes.
        if (showFullBottomNav) BottomNavTabs.fullTabs else BottomNavTabs.compactTabs
    }
    Column {
        // Keying by class means only a change of banner class, or to or from null, animates; a new
        // banner of the same class updates in place.
        AnimatedContent(
            targetState = banner.value,
            contentKey = { it?.javaClass },
        ) { shownBanner ->
            BottomBanner(shownBanner)
        }
        TruthDivider()
        Row(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (tab in tabs) {
                val selected = tab == selectedTab
                // Tabs absent from the badge map show 0.
                val badgeCount = badgeCounts.value[tab] ?: 0
                val isProfile = tab is ProfileTab
                BottomNavItem(
                    Modifier.weight(1f),
                    tab,
                    selected,
                    { navigator.onTabClicked(tab) },
                    badgeCount,
                    isProfile,
                )
            }
        }
    }
}

/**
 * Empty composables used as scaffold slots by kinds 10 to 13.
 */
private val noTopBar: @Composable () -> Unit = {}

private val noBottomBar: @Composable () -> Unit = {}

private val noSnackbarHost: @Composable () -> Unit = {}

private val noFloatingActionButton: @Composable () -> Unit = {}

internal class SwitchLambda(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {

    // Composable lambdas are compiled to functions of (Composer, Int).
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind outside 0 to 28 falls through to the last branch.
        return when (kind) {
            // Ignores its Float arguments and always yields 0f, though the casts still reject
            // other types.
            0 -> {
                p1 as Float
                p2 as Float
                0f
            }
            1 -> {
                // The SaverScope is unused; the saved value is the state's currentValue.
                p1 as SaverScope
                (p2 as SwipeableState<*>).currentValue
            }
            2 -> (p1 as d1.O_2).I(p2 as Int)
            3 -> (p1 as d1.O_2).s(p2 as Int)
            4 -> (p1 as d1.O_2).b(p2 as Int)
            5 -> (p1 as d1.O_2).H(p2 as Int)
            // Kinds 6, 14 to 18 and 23 upward pass the composer and flags on to stored composable
            // content of other screens.
            6 -> EventDetailsComposables.content(p1 as Composer, p2 as Int)
            7 -> (bottomNavContent as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            8 -> {
                // Fold step that stays true once any element seen is a
                // CopyableThreadContextElement; for example, false followed by such an element
                // gives true.
                val hasCopyableElements = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                hasCopyableElements || element is CopyableThreadContextElement<*>
            }
            9 -> {
                // Fold step building a child context: copyable elements are added as
                // copyForChild() copies, and other elements as they are.
                val result = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                if (element is CopyableThreadContextElement<*>) {
                    result + element.copyForChild()
                } else {
                    result + element
                }
            }
            10 -> (noTopBar as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            11 -> (noBottomBar as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            12 -> (noSnackbarHost as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            13 -> (noFloatingActionButton as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            14 -> DraftsScheduledTabSingletons.content(p1 as Composer, p2 as Int)
            15 -> PredictionsConversationsTabSingletons.placeholder(p1 as Composer, p2 as Int)
            16 -> PredictionsConversationsTabSingletons.content(p1 as Composer, p2 as Int)
            17 -> PredictionsEventsTabSingletons.content(p1 as Composer, p2 as Int)
            18 -> PredictionsEventsTabSingletons.placeholder(p1 as Composer, p2 as Int)
            // Event callbacks that take a string with a contract, or two strings.
            19 -> onContractEvent(p1 as String, p2 as PredictionContract)
            20 -> onContractSelected(p1 as String, p2 as PredictionContract)
            21 -> onStringPairEvent(p1 as String, p2 as String)
            // Plain equality, using p1's equals.
            22 -> p1 == p2
            23 -> GroupManageBottomSheetSingletons.content(p1 as Composer, p2 as Int)
            24 -> GroupManageBottomSheetSingletons.placeholder(p1 as Composer, p2 as Int)
            25 -> ComposableSingletonsDeleteGroupScreen.title(p1 as Composer, p2 as Int)
            26 -> ComposableSingletonsDeleteGroupScreen.text(p1 as Composer, p2 as Int)
            27 -> ComposableSingletonsDeleteGroupScreen.confirmButton(p1 as Composer, p2 as Int)
            28 -> ComposableSingletonsDeleteGroupScreen.dismissButton(p1 as Composer, p2 as Int)
            else -> ComposableSingletonsDeleteGroupScreen.icon(p1 as Composer, p2 as Int)
        }
    }
}

/*
 * Holds composable lambdas for the groups destination: a deep-link route, title text, bottom bar,
 * navigation icon, an empty column slot and a groups screen built from fixed data. The lambdas
 * share no mutable state. Only lambdaDrawer depends on another member: it wraps lambdaGroupsScreen
 * in AppTheme and provides LocalDrawerState, so that screen composes with a closed drawer in
 * place.
 */
package app.groups.main

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.navigation.NavHandler
import app.navigation.routes.AppRoute
import app.resources.R
import app.groups.profile.SampleGroupData
import app.theme2.AppTheme
import app.ui.bottomnav.BottomNavBar
import app.ui.compose2.NavigationIcon
import locals.LocalDrawerState
import app.ui.locals.LocalNavHandler
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GroupsTabType

internal object GroupsScreenComposables {

    /**
     * The safe cast turns a missing argument, or one that is not an Intent, into null, and Route
     * then receives null as the path.
     */
    val lambdaDeepLink: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        // Path of the deep link that opened this destination, if any
        val deepLinkUri = (backStackEntry.arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.data?.path
        GroupsScreen.Route(deepLinkUri)
    }
    val lambdaTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.groups_title))
    }
    val lambdaContent: @Composable () -> Unit = {
        BottomNavBar(null)
    }
    /**
     * The handler comes from the nearest provider of LocalNavHandler at composition time, and a
     * click navigates to AppRoute.Groups.Screen with a null second argument.
     */
    val lambdaNavigationIcon: @Composable () -> Unit = {
        val navHandler: NavHandler = LocalNavHandler.current
        NavigationIcon { navHandler.navigate(AppRoute.Groups.Screen, null) }
    }
    /**
     * The body is empty, so this slot adds nothing to the column.
     */
    val lambdaScaffold: @Composable ColumnScope.() -> Unit = {
    }
    /**
     * Both the my-groups and search states use LoadingState.SUCCEEDED, the same list and a
     * relationship map keyed "123". The state data selects EXPLORE while the second argument
     * passes MY_GROUPS. Every callback is an empty lambda, so interactions change nothing.
     */
    val lambdaGroupsScreen: @Composable () -> Unit = {
        val state = LoadingState.SUCCEEDED
        GroupsScreen.Screen(
            GroupsScreenState.GroupsScreenStateData(
                "",
                false,
                GroupsState.MyGroupsState(
                    false,
                    state,
                    listOf(SampleGroupData.getList()),
                    false,
                    mapOf("123" to SampleGroupData.getGroupRelationship()),
                    0L,
                    emptyMap(),
                ),
                GroupSearchState.Searching(
                    state,
                    listOf(SampleGroupData.getList()),
                    false,
                    mapOf("123" to SampleGroupData.getGroupRelationship()),
                ),
                GroupsTabType.EXPLORE,
                "",
            ),
            GroupsTabType.MY_GROUPS,
            { _, _ -> },
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
    val lambdaDrawer: @Composable () -> Unit = {
        // Wraps the sample groups screen with a closed drawer state
        val drawerState = DrawerState(DrawerValue.Closed)
        AppTheme {
            // Passing lambdaGroupsScreen as content composes exactly that screen, with the drawer
            // state above readable through LocalDrawerState.
            CompositionLocalProvider(LocalDrawerState provides drawerState, content = lambdaGroupsScreen)
        }
    }
}

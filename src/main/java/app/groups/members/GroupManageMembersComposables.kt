/*
 * Holds composable lambdas in object fields, each calling one private composable declared below,
 * along with callbacks that do nothing. topBarLambda draws a TruthTopAppBar whose title is
 * topAppBarLambda, and navigationLambda shows GroupManageMembersScreen.Route. listLambda and
 * fullListLambda draw GroupManageMembersScreen.Screen with sample data in the succeeded loading
 * state. The callbacks are passed to Screen as function references, so interactions in those
 * renderings have no effect.
 */
package app.groups.members

import I.y_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.R
import app.groups.actions.GroupModerationAction
import app.preview.extraSampleMembers
import app.preview.sampleGroup
import app.preview.sampleGroupRelationship
import app.preview.sampleMembers
import app.ui.basic.LoadingView
import app.ui.text.MessageText
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

/**
 * Composable lambdas and no-op callbacks shared by the group member management screen and its
 * previews.
 */
object GroupManageMembersComposables {
    /**
     * The NavBackStackEntry this lambda receives is not read, since navigationContent calls Route
     * without arguments.
     */
    val navigationLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navigationContent() }
    /**
     * Needs y_2 as its receiver because topAppBarContent is declared as an extension on y_2.
     */
    val topAppBarLambda: @Composable y_2.() -> Unit = { topAppBarContent() }
    val topBarLambda: @Composable () -> Unit = { topBarContent() }
    val membersLambda: @Composable () -> Unit = { membersContent() }
    val messageLambda: @Composable () -> Unit = { messageContent() }
    val listLambda: @Composable () -> Unit = { listContent() }
    val fullListLambda: @Composable () -> Unit = { fullListContent() }

    /**
     * Both return Unit with no effect; listContent passes emptyContent and fullListContent passes
     * invokeEmptyContent where Screen takes a callback.
     */
    fun emptyContent() = Unit
    fun invokeEmptyContent() = Unit

    /**
     * No-op handlers for admin-role toggles and for text-plus-flag events, one of each per Screen
     * call below.
     */
    fun noopItemClick(it: GroupModerationAction.ToggleAdminRole) = Unit
    fun noopItemClickTwo(it: GroupModerationAction.ToggleAdminRole) = Unit
    fun noopTextToggle(text: String, it: Boolean) = Unit
    fun noopTextToggleTwo(text: String, it: Boolean) = Unit
}

@Composable
private fun y_2.topAppBarContent() {
    TopBarTitle(stringResource(R.string.group_manage_buttons_title), null, 0)
}

@Composable
private fun topBarContent() {
    TruthTopAppBar(
        title = GroupManageMembersComposables.topAppBarLambda,
        showDivider = false
    )
}

@Composable
private fun membersContent() {
    LoadingView(null)
}

@Composable
private fun messageContent() {
    MessageText(
        stringResource(R.string.group_manage_members_message),
        Modifier.fillMaxWidth().padding(horizontal = 24.dp)
    )
}

@Composable
private fun navigationContent() {
    GroupManageMembersScreen.Route()
}

@Composable
private fun listContent() {
    // Passes a relationship map with one entry keyed "123", LoadingState.SUCCEEDED and
    // sampleMembers, so this rendering shows an already loaded list.
    GroupManageMembersScreen.Screen(
        sampleGroup,
        mapOf("123" to sampleGroupRelationship),
        LoadingState.SUCCEEDED,
        sampleMembers,
        "",
        {},
        GroupManageMembersComposables::emptyContent,
        GroupManageMembersComposables::noopTextToggle,
        GroupManageMembersComposables::noopItemClick
    )
}

@Composable
private fun fullListContent() {
    // Same as listContent except that the members list is extraSampleMembers followed by
    // sampleMembers, giving a longer list.
    GroupManageMembersScreen.Screen(
        sampleGroup,
        mapOf("123" to sampleGroupRelationship),
        LoadingState.SUCCEEDED,
        extraSampleMembers + sampleMembers,
        "",
        {},
        GroupManageMembersComposables::invokeEmptyContent,
        GroupManageMembersComposables::noopTextToggleTwo,
        GroupManageMembersComposables::noopItemClickTwo
    )
}

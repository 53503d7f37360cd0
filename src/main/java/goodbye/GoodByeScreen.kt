/*
 * Draws a success-style goodbye screen with a title, a subtitle, a check icon and one action. Both
 * the back button and the action run the same callback, which navigates to the groups start screen
 * and pops the back stack up to it. Route takes no arguments and only delegates to Screen.
 */
package goodbye

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import locals.LocalNavHandler
import app.navigation.routes.GroupsGraph
import app.ui.basic.EmptyStateIconTheme
import app.ui.basic.SuccessState as successStateWithAction
import buttons.BackButton
import app.ui.scaffold.AppScaffold
import screens.BaseScreen as ComposeConstants
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle

internal object GoodByeScreen : ComposeConstants() {

    @Composable
    fun Route() {
        // Route adds nothing of its own, so anything it needs later must be added here or passed
        // down.
        Screen()
    }

    @Composable
    fun Screen() {
        // The navigation handler comes from a composition local, so this screen only works inside
        // a tree that provides LocalNavHandler.
        val navHandler = LocalNavHandler.current
        // The callback is remembered with navHandler as its key. It is rebuilt only when the
        // handler changes, so the same instance reaches both the back button and the action across
        // recompositions.
        val onBack = remember(navHandler) { {
            // Goes to the groups start screen, popping the back stack up to the groups start route
            navHandler.navigateTo(
                navigate = GroupsGraph.GroupsStart.GroupsStartRoute
            ) {
                popUpTo(GroupsGraph.GroupsStart.route())
            }
        } }
        // The back button is placed outside AppScaffold, so the scaffold's paddings do not apply
        // to it.
        BackButton(
            onBackClick = { onBack() },
        )
        // The paddings the scaffold supplies are applied to the success state, which also fills
        // the width.
        AppScaffold { paddings ->
            successStateWithAction(
                title = stringResource(StringResources.goodByeTitle),
                subtitle = stringResource(StringResources.goodByeSubtitle),
                icon = Icons.Outlined.CheckCircle,
                iconTheme = EmptyStateIconTheme.Neutral,
                actionText = stringResource(StringResources.goodByeActionTitle),
                onActionClick = onBack,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddings)
            )
        }
    }
}

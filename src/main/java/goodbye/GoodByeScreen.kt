package goodbye

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation.ActionKeys
import app.navigation.routes.GroupsGraph
import app.resources.StringResources
import app.ui.basic.EmptyStateIconTheme
import app.ui.basic.successStateWithAction
import app.ui.navigation.ExternalLinks
import app.ui.scaffold.AppScaffold
import app.ui.screen.ComposeConstants
import k0.d_2

internal object GoodByeScreen : ComposeConstants() {

    @Composable
    fun Route() {
        // Takes nothing from the back stack entry and only shows the screen.
        Screen()
    }

    @Composable
    fun Screen() {
        val navHandler = ActionKeys.LocalNavigator.current
        // Keyed on the navigator, so the back button and the action button share one lambda that
        // is rebuilt only when the navigator changes.
        val onBack = remember(navHandler) { {
            // Goes to the groups start screen, popping the back stack up to the groups start route
            navHandler.navigateTo(
                route = GroupsGraph.GroupsStart.GroupsStartRoute
            ) {
                // Pops the entries above the groups start route before navigating, so this screen
                // is not left behind on the back stack.
                popUpTo(GroupsGraph.GroupsStart.route())
            }
        } }
        ExternalLinks.BackButton(
            onClick = onBack,
        )
        // The scaffold padding is applied to the content so it does not overlap the scaffold's
        // bars.
        AppScaffold { paddings ->
            app.ui.basic.successStateWithAction(
                title = stringResource(StringResources.goodByeTitle),
                subtitle = stringResource(StringResources.goodByeSubtitle),
                image = d_2.k(),
                iconTheme = EmptyStateIconTheme.Neutral,
                actionTitle = stringResource(StringResources.goodByeActionTitle),
                action = onBack,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddings)
            )
        }
    }
}

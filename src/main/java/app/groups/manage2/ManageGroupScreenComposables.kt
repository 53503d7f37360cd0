/*
 * Holds small composable pieces for the manage-group screen, plus its navigation entry and a
 * preview. addDeleteGroupItem adds the ManageGroupStart destination to a navigation graph. That
 * destination passes its arguments bundle to ManageGroupScreen.Route. The other functions draw
 * fixed parts: a loading view that fills its space, the screen title, a bottom navigation icon
 * given null, and two slots that draw nothing.
 */
package app.groups.manage2

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraphBuilder
import app.groups.manage2.ManageGroupScreen
import app.extension.orEmpty
import app.groups.sample.sampleGroupRelationship
import app.navigation.addComposable
import app.navigation.routes.ManageGroupStart
import app.resources.StringResources
import app.ui.loading.fullWidthLoadingView
import app.ui.navigation.BottomNavIcon
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.core.data.models.groups.GroupRole
import com.torletor.core.ui.common.components.basic.TitleText

@Composable
fun placeholderContent() {
    // Nothing is drawn here.
}

@Composable
fun scaffoldSlotContent() {
    // Nothing is drawn here.
}

@Composable
fun deleteButtonContent() {
    // Shows the shared loading text in a loading view sized to fill its parent.
    fullWidthLoadingView(
        string = stringResource(StringResources.loadingText),
        modifier = Modifier.fillMaxSize()
    )
}

@Composable
fun topAppBarTitle() {
    TitleText(stringResource(StringResources.manageGroupTitle))
}

@Composable
fun scaffoldContent() {
    BottomNavIcon(null)
}

@Composable
fun routeContent(arguments: Bundle?) {
    // Arguments may be null, so orEmpty is applied before they are passed as bundle.
    ManageGroupScreen.Route(
        bundle = arguments.orEmpty(),
    )
}

fun NavGraphBuilder.addDeleteGroupItem() {
    addComposable(
        ManageGroupStart,
        content = { routeContent(it.arguments) }
    )
}

@Composable
fun previewContent() {
    // The arguments are positional, so they must stay in the order of Content's parameters. The
    // map gives group "123" the Owner role, and "123" is also the first argument.
    ManageGroupScreen.Content(
        "123",
        "We are enjoyers of capturing the beauty and mystery of the shadow realm  Shadows are cool.",
        null,
        mapOf("123" to sampleGroupRelationship().copy(role = GroupRole.Owner)),
        "Shadow Casters",
        UiLoadingState.SUCCEEDED,
        null,
        30,
        160,
        1,
        null,
        null,
        false,
        false,
        false,
        false,
        false,
        false,
        {},
        {},
        {},
        false,
        {},
        {},
        {},
        {},
        {},
        {},
    )
}

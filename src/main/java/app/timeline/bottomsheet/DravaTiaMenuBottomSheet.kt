/*
 * Route collects the view model's uiState as Compose state and takes its status. It passes that
 * status to Screen, with three view model methods as the callbacks. Screen derives three flags
 * from the nullable status and from the user given by LocalCurrentUser, then hands the flags and
 * callbacks to buildDravaTiaMenu. Each new uiState emission recomposes Route and rebuilds the
 * menu.
 */
package app.timeline.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.feed.items.TruthStatusState
import app.ui.singletons.buildDravaTiaMenu
import app.ui.locals.LocalCurrentUser
import com.torletor.core.data.models.groups.GroupVisibility

object DravaTiaMenuBottomSheetNew {

    @Composable
    fun Route(
        viewModel: DravaTiaBottomSheetViewModel,
    ) {
        val menuState by viewModel.uiState.collectAsState()
        val item = menuState.status

        DravaTiaMenuBottomSheetNew.Screen(
            item = item,
            onDravaTiaIntent = viewModel::handleDravaTiaIntent,
            onQuoteTruthIntent = viewModel::openQuoteComposer,
            onDismiss = viewModel::dismiss,
        )
    }

    @Composable
    fun Screen(
        item: TruthStatusState?,
        onDravaTiaIntent: () -> Unit,
        onQuoteTruthIntent: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // This is false whenever the status or its account id is null, so a missing status never
        // matches, even when the current user is also absent.
        val isMe = item?.status?.account?.id.let { it != null && it == LocalCurrentUser.current?.id }
        val isTruthFieldPlaying = item?.mediaItem?.isPlaying == true
        val truthGroupVisibility = item?.item?.group?.groupVisibility ?: GroupVisibility.Unknown

        buildDravaTiaMenu(
            isTruthFieldPlaying = isTruthFieldPlaying,
            isMe = isMe,
            truthGroupVisibility = truthGroupVisibility,
            onDismiss = onDismiss,
            onDravaTiaIntent = { onDravaTiaIntent() },
            onQuoteTruthIntent = onQuoteTruthIntent,
            isReTruthed = (item?.reblog ?: item)?.isReTruthed() == true,
        )
    }

}

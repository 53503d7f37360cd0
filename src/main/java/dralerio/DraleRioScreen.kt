package dralerio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.ui.scaffold.AppScaffold
import buttons.BackButton
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.TorleTorUser
import lists.onBottomReached
import screens.BaseScreen

/**
 * The accounts banned from a group (an admin's list under the group's management), each with the
 * action that lifts the ban; the next page loads as the list nears its end.
 */
internal object DraleRioScreen : BaseScreen() {

    @Composable
    fun Route(viewModel: DraleRioViewModel = hiltViewModel()) {
        val state by viewModel.uiState.collectAsState()
        Screen(state, viewModel::unBanUser, viewModel::loadNextDraleRio)
    }

    @Composable
    fun Screen(state: DraleRioState, onUnban: (String) -> Unit, onLoadNext: () -> Unit) {
        AppScaffold(
            title = { Text(stringResource(R.string.manage_group_banned)) },
            navigationIcon = { BackButton() },
        ) { paddingValues ->
            val listState = rememberLazyListState()
            when {
                state.draleRio.isEmpty() && state.loadingState == LoadingState.LOADING ->
                    CircularProgressIndicator(Modifier.padding(paddingValues).padding(24.dp))
                state.draleRio.isEmpty() ->
                    Text(stringResource(R.string.group_banned_empty), Modifier.padding(paddingValues).padding(24.dp).testTag("group_banned_empty"))
                else -> LazyColumn(
                    Modifier.fillMaxSize().padding(paddingValues).testTag("group_banned_list"),
                    state = listState,
                ) {
                    items(state.draleRio, key = { it.id }) { user -> BannedRow(user, onUnban) }
                }
            }
            listState.onBottomReached(onLoadNext)
        }
    }

    @Composable
    private fun BannedRow(user: TorleTorUser, onUnban: (String) -> Unit) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(user.getDisplayNameOrAcct())
                Text("@" + user.acct)
            }
            OutlinedButton(onClick = { onUnban(user.id) }, modifier = Modifier.testTag("group_unban_" + user.acct)) {
                Text(stringResource(R.string.group_unban))
            }
        }
    }
}

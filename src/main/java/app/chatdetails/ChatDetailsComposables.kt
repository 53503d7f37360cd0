package app.chatdetails

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.routes.ChatRoutes
import com.torletor.app.R
import infobar.InfoBarHost
import locals.LocalNavHandler

/**
 * The chat details destination ([ChatDetailsComposableSingletons.chatDetailsScreen] delegates
 * here): a top bar with the way back, and [ChatDetailsContent] over [ChatDetailsViewModel] once
 * the chat has loaded. The view model's refusals show in the info bar.
 */
object ChatDetailsComposables {

    @Composable
    fun route(viewModel: ChatDetailsViewModel = hiltViewModel()) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val navHandler = LocalNavHandler.current
        Scaffold(
            modifier = Modifier.fillMaxSize().testTag(ChatRoutes.ChatDetails.routeSuffix()),
            snackbarHost = { InfoBarHost() },
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.chat_details_title)) },
                    navigationIcon = {
                        IconButton(onClick = navHandler::navigateUp) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.chat_back))
                        }
                    },
                    backgroundColor = MaterialTheme.colors.background,
                )
            },
        ) { padding ->
            val chat = uiState.chatWithMessages
            if (chat == null) {
                Box(Modifier.fillMaxSize().padding(padding)) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            } else {
                ChatDetailsContent(
                    chat = chat,
                    toggleSilenceChat = viewModel::toggleSilenceChat,
                    toggleBlockAccount = viewModel::toggleBlockAccount,
                    leaveChat = viewModel::leaveChat,
                    // The options are java.time durations; the view model sends Joda's.
                    setMessageExpiration = { viewModel.setMessageExpiration(org.joda.time.Duration.millis(it.toMillis())) },
                    modifier = Modifier.padding(padding).verticalScroll(rememberScrollState()),
                )
            }
        }
    }
}

/*
 * Compose screen for the AI assistant. Route collects the ViewModel's uiState, draws one
 * resultItem per search result and puts questionField under the list; typing and asking flow back
 * through setQuery and onSearch. Both the system back gesture and the top-bar arrow run the same
 * lambda: the ViewModel decides first, and the screen navigates up only when it declines. Each
 * result opens its sources and images screens by its id. The images route is built by putting the
 * id into the route's path template.
 */
package com.torletor.app.features.ai

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.features.ai.AiResultsViewModel
import app.features.ai.TruthAIUiState
import app.navhost.routes.NavRoute
import app.navigation.routes.AiImagesRoute
import app.navigation.routes.AiSourcesRoute
import app.ui.scaffold.TorleTorScaffold
import com.torletor.core.data.models.ai.AISearchResult
import locals.LocalNavHandler
import screens.BaseScreen

/**
 * The AI assistant (route `truth_ai_unified`): the questions asked in this conversation with their
 * answers as they stream in, each opening its sources and images, and the field to ask the next one. The
 * server's message about a question it refuses shows under the field. Back first clears the
 * conversation, then leaves.
 */
object TruthAIResultsScreen : BaseScreen() {

    @Composable
    fun Route(viewModel: AiResultsViewModel = hiltViewModel()) {
        val uiState by viewModel.uiState.collectAsState()
        val navHandler = LocalNavHandler.current
        // onBackPressed returns true when it handled back itself, and then nothing else happens;
        // false means there is nothing left to clear, so the screen is left. Sharing this one
        // lambda keeps the arrow and system back identical.
        val back = { if (!viewModel.onBackPressed()) navHandler.navigateUp() }
        // Intercepts system back only while this Route is in composition.
        BackHandler(onBack = back)
        TorleTorScaffold(
            title = { Text(stringResource(R.string.ai_assistant_title)) },
            navigationIcon = {
                IconButton(onClick = back) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.discover_search_back))
                }
            },
        ) { padding ->
            Column(Modifier.fillMaxSize().padding(padding)) {
                // weight(1f) gives the list all the height the question field does not use, so the
                // field stays pinned at the bottom while answers scroll.
                LazyColumn(Modifier.weight(1f).fillMaxWidth().testTag("ai_results")) {
                    // Keying by id keeps each row's composition attached to its result while a
                    // streaming answer grows. LazyColumn rejects duplicate keys, so ids must be
                    // unique within searchResults.
                    items(uiState.searchResults, key = { it.id }) { result ->
                        resultItem(result)
                        HorizontalDivider()
                    }
                }
                // Method references hand the ViewModel's own functions to the field, so query text
                // lives only in uiState and is read back from it on every change.
                questionField(uiState, viewModel::setQuery, viewModel::onSearch)
            }
        }
    }

    @Composable
    private fun resultItem(result: AISearchResult) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(result.query, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            // The placeholder shows only while the answer is both streaming and still empty. A
            // finished empty answer goes to the else branch and shows empty text.
            if (result.content.isEmpty() && result.isStreaming) {
                Text(stringResource(R.string.ai_assistant_answering), style = MaterialTheme.typography.bodySmall)
            } else {
                // The stripped form is preferred and the raw content is the fallback. For example,
                // strippedContent "" with content "abc" shows "abc".
                Text(result.strippedContent.ifEmpty { result.content }, modifier = Modifier.testTag("ai_answer"))
            }
            // The answer's sources and pictures open their own screens.
            val navHandler = LocalNavHandler.current
            // A button appears only when there is something to open. Its label is formatted with
            // the count, so three sources give the string filled with 3.
            if (result.sources.isNotEmpty()) {
                TextButton(onClick = { navHandler.navigate(AiSourcesRoute.AiSourcesInstance(result.id)) }) {
                    Text(stringResource(R.string.ai_assistant_sources, result.sources.size), style = MaterialTheme.typography.labelMedium)
                }
            }
            if (result.images.isNotEmpty()) {
                // Images go through aiImagesOf rather than an instance class, because the route is
                // built by string substitution.
                TextButton(onClick = { navHandler.navigate(aiImagesOf(result.id)) }) {
                    Text(stringResource(R.string.ai_assistant_images, result.images.size), style = MaterialTheme.typography.labelMedium)
                }
            }
        }
    }

    @Composable
    private fun questionField(uiState: TruthAIUiState, onQueryChange: (String) -> Unit, onAsk: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The error line appears only when errorMessage is non-null. The same null check marks
            // the text field as in error below.
            uiState.errorMessage?.let { message ->
                Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(bottom = 4.dp).testTag("ai_error"))
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = uiState.query,
                    onValueChange = onQueryChange,
                    label = { Text(stringResource(R.string.ai_assistant_hint)) },
                    isError = uiState.errorMessage != null,
                    modifier = Modifier.weight(1f).testTag("ai_question"),
                )
                // The button is disabled while isLoading, so no second ask can be sent until the
                // ViewModel clears it. The text field stays editable meanwhile.
                Button(onClick = onAsk, enabled = !uiState.isLoading) { Text(stringResource(R.string.ai_assistant_ask)) }
            }
        }
    }

    /** The images screen's route for an answer (AiImagesRoute has no instance class: its path with the id). */
    private fun aiImagesOf(resultId: String): NavRoute.RouteBase =
        object : NavRoute.RouteBase(AiImagesRoute.route.replace("{resultId}", resultId)) {}
}

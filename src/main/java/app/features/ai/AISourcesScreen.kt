/*
 * Renders a list of AI answer sources from a view model's state and sends taps to an in-app
 * webview. Route collects the view model's uiState as Compose state and passes each snapshot to
 * Screen, so the list recomposes whenever a new state is emitted. Screen shows a centered message
 * when the list is empty. Otherwise it shows one SourceItem per source, together with the source's
 * position. Tapping a row or its URL text URL-encodes the source's url and navigates to a webview
 * route that carries it.
 */
package app.features.ai

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import locals.LocalNavHandler
import app.navigation.routes.WebviewRoute as TruthWebviewRoute
import app.theme2.GrayPalette
import app.theme2.themedColor
import app.ui.scaffold.TorleTorScaffold
import coil.compose.AsyncImage
import com.torletor.core.data.models.ai.AISource
import app.navhost.NavHandler
import screens.BaseScreen
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import app.features.ai.TruthAISourcesViewModel as AiSourcesViewModel
import app.features.ai.TruthAISourcesUiState as AiSourcesUiState

// ==========================================================
// 📄 AISourcesScreen.kt
// 📂 app/features/ai/
// ==========================================================
object AISourcesScreen : BaseScreen() {

    // ===============================
    // *** Main Entry Route ***
    // ===============================
    @Composable
    fun Route(viewModel: AiSourcesViewModel = hiltViewModel()) {
        // The view model comes from Hilt by default; collectAsState subscribes while Route stays
        // in composition, and the delegated uiState reads the latest value on each recomposition.
        val uiState by viewModel.uiState.collectAsState()
        Screen(uiState)
    }

    // ===============================
    // *** Screen Scaffold ***
    // ===============================
    @Composable
    fun Screen(uiState: AiSourcesUiState) {
        TorleTorScaffold(
            topBar = {
                CustomTopBar(
                    title = "Sources",
                    subtitle = "Powered by X.AI",
                    showBackButton = true
                )
            },
            content = { innerPadding ->
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // An empty sources list shows only the placeholder text, and the LazyColumn is
                    // not composed at all in that case.
                    if (uiState.sources.isEmpty()) {
                        Text(
                            text = "No sources available",
                            modifier = Modifier.align(Alignment.Center),
                            style = MaterialTheme.typography.body1
                        )
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(top = 4.dp, bottom = 20.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // itemsIndexed supplies the zero-based position, which SourceItem
                            // turns into the one-based badge number; with no key given, rows are
                            // tracked by position, so reordering the list recomposes rows by
                            // index.
                            itemsIndexed(uiState.sources) { index, source ->
                                SourceItem(source, index = index)
                            }
                        }
                    }
                }
            }
        )
    }

    // ===============================
    // *** Source Item UI ***
    // ===============================
    @Composable
    private fun SourceItem(
        source: AISource,
        index: Int,
        modifier: Modifier = Modifier
    ) {
        // Read here, during composition, because a CompositionLocal can't be read inside the click
        // lambdas; both click handlers below capture this value.
        val navHandler = LocalNavHandler.current
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clickable {
                    // A tap anywhere on the card outside the URL text opens the source's url in
                    // the webview.
                    openSourceSearchLink(source, navHandler)
                }
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Title with index number
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The badge is 16 dp square, but the 2 dp vertical padding comes before
                // background, so the filled rounded area is 16 dp wide and 12 dp tall; it sits at
                // the top of the row instead of being centered against a multi-line title.
                Box(
                    Modifier
                        .size(16.dp)
                        .align(Alignment.Top)
                        .padding(vertical = 2.dp)
                        .background(
                            themedColor(GrayPalette.Gray600, GrayPalette.Gray400),
                            RoundedCornerShape(4.dp)
                        )
                ) {
                    // Shows index + 1, so the first source (index 0) is labeled "1".
                    Text(
                        text = (index + 1).toString(),
                        // Room beyond the 12 dp badge for the line (a negative padding, which
                        // Compose refuses, stood here).
                        modifier = Modifier
                            .align(Alignment.Center)
                            .wrapContentHeight(unbounded = true),
                        color = themedColor(GrayPalette.Gray50, GrayPalette.Gray900),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
                // weight(1f) gives the title all the width left after the badge and the 8 dp gap,
                // so a long title wraps instead of widening the row.
                Text(
                    text = source.title,
                    style = MaterialTheme.typography.h6.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    ),
                    modifier = Modifier.weight(1f)
                )
            }

            // URL, truncated to 32 characters
            val displayUrl = if (source.url.length > 32) {
                // A 40-character url becomes its first 32 characters plus "...", which is 35
                // characters in total; a url of exactly 32 characters is shown unchanged.
                source.url.take(32) + "..."
            } else {
                source.url
            }

            // Icon and URL
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null, empty or whitespace-only icon skips the network load and draws the
                // bundled placeholder directly.
                if (!source.icon.isNullOrBlank()) {
                    // The same placeholder covers both a load in progress and a failed load, so
                    // the 16 dp circle is never left empty.
                    AsyncImage(
                        model = source.icon,
                        contentDescription = "Source icon",
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape),
                        placeholder = painterResource(R.drawable.ic_source_placeholder),
                        error = painterResource(R.drawable.ic_source_placeholder)
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_source_placeholder),
                        contentDescription = "Source icon",
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                    )
                }
                // This inner clickable handles taps on the URL text itself, so those taps go to
                // openSourceSearch instead of the card's handler; both paths end in the same
                // webview navigation.
                Text(
                    text = displayUrl,
                    modifier = Modifier.clickable {
                        openSourceSearch(source, navHandler)
                    },
                    style = MaterialTheme.typography.body2.copy(
                        color = GrayPalette.Gray400,
                        fontSize = 14.sp
                    )
                )
            }
        }
    }

    // ===============================
    // *** Navigate to Webview ***
    // ===============================
    private fun openSourceSearchLink(
        source:     AISource,
        navHandler: NavHandler,
    ) {
        val encodedUrl = URLEncoder.encode(
            source.url,
            StandardCharsets.UTF_8.toString()
        )
        // The webview route receives the still-encoded string, and null is passed as navigate's
        // second argument.
        navHandler.navigate(TruthWebviewRoute.WebviewInstance(encodedUrl), null)
    }

    // ===============================
    // *** Navigate to Webview ***
    // ===============================
    private fun openSourceSearch(
        source:     AISource,
        navHandler: NavHandler,
    ) {
        // Encodes the url exactly as openSourceSearchLink does, so a tap on the URL text and a tap
        // on the card reach the same destination.
        val encodedUrl = URLEncoder.encode(
            source.url,
            StandardCharsets.UTF_8.toString()
        )
        navHandler.navigate(TruthWebviewRoute.WebviewInstance(encodedUrl), null)
    }

}

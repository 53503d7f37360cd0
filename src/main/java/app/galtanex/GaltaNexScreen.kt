/*
 * Builds the post composer screen on top of a view model's UI state. Route collects that state
 * with lifecycle awareness and shows its dialogs and sheets. It routes system back to the view
 * model and pops the screen once the state reports it is finished. It then passes the state and
 * every callback to Screen. Screen wraps a scaffold in a modal bottom sheet that lists prediction
 * events, and dims the bars and body through Scrim while loading. GaltaNexContent stacks an
 * optional reply preview, the header, the text fields with their suggestion popup, the media row,
 * the poll composer and an optional quoted status in one scrolling column. Text lives in
 * TextFieldState objects owned by the view model, so typing reaches it directly, while every other
 * action goes through callbacks.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)

package app.galtanex

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.contentReceiver
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.placeCursorAtEnd
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.TruthIconButton
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import common.HeaderBanner
import common.LocalComposerSettings
import common.LocalMediaPlayerPool
import app.compose.callbacks.ComposerCallbacks as BottomAppBarCallbacks
import components.QuotedStatus
import components.ReplyStatus
import app.compose.callbacks.ComposerBottomAppBar as TruthComposerBottomBar
import components.TruthComposerTopBar
import composermodels.ComposerMediaItem
import composermodels.Suggestion
import dialogs.TruthDialogs
import dropdown.DropdownButton
import dropdown.DropdownStyle
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import labels.InfoLabel
import mediaviewer.MediaViewer
import locals.LocalNavigator
import locals.LocalNavHandler
import poll.PollComposer
import poll.PollStateOwnerCallbacks
import app.ui.basic.TruthPopup
import predictioncard.PredictionStatusCard
import predictions.predictionStatusOf
import res.R
import app.errors.toMessage
import routes.AppRoutes
import routes.ComposerRoutes
import app.ui.components.TruthScaffold
import screens.BaseScreen
import app.scroll.renderScrollBehaviorBox as ScrollBehaviorBox
import status.TimelineStatus
import textfield.ComposerTextField
import textfield.TextFieldOptions
import theme.TruthPalette
import theme.composerBody
import theme.composerTitle
import theme.placeholder
import transformations.CharacterLimitTransformation
import user.DisplaySize
import user.UserDisplayName
import util.themedColor

/**
 * Groups the composer's composables in a single object extending BaseScreen. Only Route and Screen
 * are public; every other member is a private building block called from Screen.
 */
object GaltaNexScreen : BaseScreen() {

    /**
     * Connects the view model to the UI. The view model comes from Hilt by default, but a caller
     * can pass one in. State is collected with collectAsStateWithLifecycle, so collection pauses
     * while the lifecycle is below started. Every dialog and effect here reads that same uiState.
     */
    @Composable
    fun Route(viewModel: GaltaNexViewModel = hiltViewModel()) {
        val navigator = LocalNavigator.current
        val context = LocalContext.current
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // System back is handed to the view model, so the view model decides what back does. This
        // composable itself pops the screen only in the isFinished effect below.
        BackHandler(onBack = viewModel::onBackPressed)

        // Gets the whole state and one dismiss callback, and shows whatever state-driven dialogs
        // the current uiState calls for.
        TruthDialogs.ComposerStateDialogs(uiState, viewModel::onDismissStateDialog)

        // error and errorMessage are checked independently, so if both are set, two error dialogs
        // are composed at once. error is turned into text with the context, so it can use string
        // resources.
        uiState.error?.let { error ->
            TruthDialogs.ErrorDialog(
                viewModel::dismissError,
                stringResource(R.string.error_title),
                error.toMessage(context),
            )
        }

        // errorMessage is already a displayable string, shown under the warning title rather than
        // the error title.
        uiState.errorMessage?.let { message ->
            TruthDialogs.ErrorDialog(
                viewModel::dismissErrorMessage,
                stringResource(R.string.warning_title),
                message,
            )
        }

        // When editing, the else branch shows the plain discard dialog instead, which has no save
        // option.
        if (uiState.showDiscardDialog && !uiState.isEditing) {
            // A new truth or a draft: keep it among the drafts, or delete it.
            SaveDraftSheet(
                onDismiss = viewModel::dismissDiscardDialog,
                onSave = viewModel::onSaveDraftClicked,
                onDelete = {
                    viewModel.discardDraft()
                    viewModel.setFinished(true)
                },
            )
        } else if (uiState.showDiscardDialog) {
            // Confirming discards the content and ends the composer, the same as the sheet's
            // delete action above.
            TruthDialogs.DiscardDialog(
                viewModel::dismissDiscardDialog,
                {
                    // The draft is discarded first, then the state is marked finished. Setting
                    // isFinished is what triggers the exit effect below, which clears focus and
                    // pops the screen.
                    viewModel.discardDraft()
                    viewModel.setFinished(true)
                },
            )
        }

        // The pair to show in a message dialog, or null for no dialog. Children set it through
        // showDialog and dismissing clears it. It uses remember, not rememberSaveable, so an open
        // dialog does not survive activity recreation.
        var dialog by remember { mutableStateOf<Pair<String, String>?>(null) }
        TruthDialogs.MessageDialog({ dialog = null }, dialog)

        val keyboardController = LocalSoftwareKeyboardController.current
        // rememberUpdatedState lets the long-lived LaunchedEffect(Unit) below always use the
        // current focus manager, keyboard controller and navigator without restarting the effect.
        val currentFocusManager by rememberUpdatedState(LocalFocusManager.current)
        val currentKeyboardController by rememberUpdatedState(keyboardController)
        val currentNavigator by rememberUpdatedState(navigator)

        // Leave the composer once the view model reports that it is done.
        LaunchedEffect(Unit) {
            // uiState is a delegated State, so snapshotFlow re-reads it after each state change
            // and emits only when isFinished actually differs from its last value. After the
            // filter, each false-to-true transition runs the exit steps once.
            snapshotFlow { uiState.isFinished }
                .filter { it }
                .collect {
                    // Focus is cleared and the keyboard hidden before popping, so the keyboard
                    // does not stay open over the previous screen.
                    currentFocusManager.clearFocus()
                    currentKeyboardController?.hide()
                    // The view model is notified before the back stack is popped.
                    viewModel.onNavigatedBack()
                    currentNavigator.popBackStack()
                }
        }

        // Editing a published truth: the edit notice shows (once) while the user has not accepted it.
        LaunchedEffect(uiState.isEditingStatus) {
            // The effect is keyed on isEditingStatus, so it runs on first composition and again
            // whenever the flag changes, but acts only when the flag is true.
            if (uiState.isEditingStatus) {
                // The view model is told the TelteRio sheet is presented before navigating to it.
                viewModel.onTelteRioPresented()
                // The route is referenced by its fully qualified name, and no extra argument is
                // passed.
                navigator.navigate(app.navigation.routes.TelteRioBottomSheet.TelteRioInstance, null)
            }
        }

        // The view model is passed twice, as the bottom bar callbacks and as the poll callbacks. A
        // new MediaReceiveContentListener wrapping onContentReceived is built on each
        // recomposition of Route.
        Screen(
            uiState = uiState,
            titleFieldState = viewModel.titleFieldState,
            textFieldState = viewModel.textFieldState,
            onBackPressed = viewModel::onBackPressed,
            showDialog = { dialog = it },
            onShowAdExpiredBannerError = viewModel::onShowAdExpiredBannerError,
            receiveContentListener = MediaReceiveContentListener(viewModel::onContentReceived),
            suggestedReplacementSelected = viewModel::onSuggestedReplacementSelected,
            removeMediaItem = viewModel::removeMediaItem,
            onShowMediaErrorDialog = viewModel::onShowMediaErrorDialog,
            retryMediaItem = viewModel::retryMediaItem,
            onSubmitClicked = viewModel::onSubmitClicked,
            onToggleShowPredictionPositions = viewModel::onToggleShowPredictionPositions,
            onPredictionEventSelected = viewModel::onPredictionEventSelected,
            bottomAppBarCallbacks = viewModel,
            pollStateOwnerCallbacks = viewModel,
            onCaptureMediaClicked = {
                keyboardController?.hide()
                navigator.navigate(AppRoutes.Media.Camera(), null)
            },
            onScheduleTruthClick = viewModel::onScheduleTruthClick,
            onFollowIntent = viewModel::onFollowIntent,
        )
    }

    /**
     * Stateless body of the composer. It takes no view model, only state and callbacks, so it can
     * be driven by any GaltaNexUiState. Its only local state is the prediction events sheet and
     * the coroutine scope that shows and hides it.
     */
    @Composable
    fun Screen(
        uiState: GaltaNexUiState,
        titleFieldState: TextFieldState,
        textFieldState: TextFieldState,
        onBackPressed: () -> Unit,
        showDialog: (Pair<String, String>) -> Unit,
        onShowAdExpiredBannerError: () -> Unit,
        receiveContentListener: ReceiveContentListener,
        suggestedReplacementSelected: (Suggestion) -> Unit,
        removeMediaItem: (ComposerMediaItem) -> Unit,
        onShowMediaErrorDialog: (ComposerMediaItem) -> Unit,
        retryMediaItem: (String) -> Unit,
        onSubmitClicked: () -> Unit,
        onToggleShowPredictionPositions: (Boolean) -> Unit,
        onPredictionEventSelected: (String, String) -> Unit = { _, _ -> },
        bottomAppBarCallbacks: BottomAppBarCallbacks,
        pollStateOwnerCallbacks: PollStateOwnerCallbacks,
        onCaptureMediaClicked: () -> Unit,
        onScheduleTruthClick: () -> Unit,
        onFollowIntent: (String) -> Unit,
    ) {
        // The navigator is read here for the drafts action in the top bar.
        val navigator = LocalNavigator.current
        // show() and hide() on the sheet state are suspend functions, so they are launched in this
        // scope.
        val coroutineScope = rememberCoroutineScope()
        // The sheet starts hidden. With skipHalfExpanded false, it may also rest half expanded.
        val sheetState =
            rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = false,
            )

        // The sheet content is the list of prediction events. It stays composed while hidden and
        // is shown only through onShowPredictionEvents below.
        ModalBottomSheetLayout(
            sheetContent = {
                PredictionEventsSheet(uiState) { statusId, eventTitle ->
                    coroutineScope.launch { sheetState.hide() }
                    // The selection is forwarded at once, while the hide animation is still
                    // running in its own coroutine.
                    onPredictionEventSelected(statusId, eventTitle)
                }
            },
            sheetState = sheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            sheetBackgroundColor = themedColor(TruthPalette.sheetLight, TruthPalette.sheetDark),
            scrimColor = Color.Black.copy(alpha = 0.5f),
        ) {
            // The scaffold's content padding is applied inside the content Scrim, so the body is
            // laid out between the two bars.
            TruthScaffold(
                topBar = {
                    Scrim(visible = uiState.isLoading) {
                        // Arguments in order are the state, back, submit and a drafts action that
                        // opens the drafts route. While loading, the whole top bar is dimmed by
                        // Scrim.
                        TruthComposerTopBar(
                            uiState,
                            { onBackPressed() },
                            onSubmitClicked,
                            { navigator.navigate(ComposerRoutes.Drafts, null) },
                        )
                    }
                },
                bottomBar = {
                    Column {
                        // The position label exists only for Create with at least one prediction
                        // position, and only the first position is used.
                        if (uiState is GaltaNexUiState.Create && uiState.predictionPositions.isNotEmpty()) {
                            // Null parts are dropped, the contract title takes precedence over the
                            // event title, and the parts are joined with a space. For example,
                            // side "Yes" with a null contract title and event title "Rates" gives
                            // "Yes Rates". If the result is empty it becomes null, and no label is
                            // drawn.
                            val positionLabel = uiState.predictionPositions.first().let { listOfNotNull(it.side, it.contractTitle ?: it.eventTitle).joinToString(" ").ifEmpty { null } }
                            if (positionLabel != null) {
                                InfoLabel(positionLabel, Modifier.padding(horizontal = 16.dp))
                            }
                        }
                        // Positional arguments are the state, the bar callbacks, the capture and
                        // schedule actions, the remaining media slots and a modifier.
                        TruthComposerBottomBar(
                            uiState,
                            bottomAppBarCallbacks,
                            onCaptureMediaClicked,
                            onScheduleTruthClick,
                            // Up to four media attachments are allowed.
                            4 - uiState.mediaItems.size,
                            Modifier
                                .background(MaterialTheme.colors.background, RectangleShape)
                                .navigationBarsPadding()
                                .imePadding(),
                        )
                    }
                },
                snackbarHost = {},
            ) { paddingValues ->
                Scrim(
                    visible = uiState.isLoading,
                    modifier = Modifier
                        .padding(paddingValues)
                        .clickable(enabled = false) {},
                ) {
                    // Sheet control is passed down as onShowPredictionEvents, so the header can
                    // open the events sheet without knowing about the sheet state.
                    GaltaNexContent(
                        uiState = uiState,
                        titleFieldState = titleFieldState,
                        textFieldState = textFieldState,
                        showDialog = showDialog,
                        receiveContentListener = receiveContentListener,
                        suggestedReplacementSelected = suggestedReplacementSelected,
                        removeMediaItem = removeMediaItem,
                        onShowMediaErrorDialog = onShowMediaErrorDialog,
                        retryMediaItem = retryMediaItem,
                        pollStateOwnerCallbacks = pollStateOwnerCallbacks,
                        onShowAdExpiredBannerError = onShowAdExpiredBannerError,
                        onScheduleTruthClick = onScheduleTruthClick,
                        onFollowIntent = onFollowIntent,
                        onPredictionEventSelected = onPredictionEventSelected,
                        onShowPredictionEvents = {
                            coroutineScope.launch { sheetState.show() }
                        },
                    )
                }
            }
        }
    }

    /** Dims [content] and blocks pointer input on it while [visible] is true. */
    @Composable
    private fun Scrim(
        visible: Boolean,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        // While visible, alpha animates toward 0.5; otherwise it animates back to fully opaque.
        val alpha by animateFloatAsState(if (visible) 0.5f else 1.0f)
        var inputModifier: Modifier = Modifier
        // The pointer handler exists only while visible is true. When it turns false, the modifier
        // is dropped and its endless loop is cancelled along with its coroutine.
        if (visible) {
            inputModifier =
                inputModifier.pointerInput(Unit) {
                    awaitPointerEventScope {
                        while (true) {
                            // Every pointer change that reaches this handler is consumed.
                            awaitPointerEvent().changes.forEach { it.consume() }
                        }
                    }
                }
        }
        // alpha comes before the input modifier, so the dimming covers the whole box, including
        // all of content.
        Box(modifier = modifier.alpha(alpha).then(inputModifier)) {
            content()
        }
    }

    /**
     * Lays out the body. An optional reply preview sits above a scrolling column that holds the
     * header, the fields, the media, the poll and an optional quote. It also owns the focus
     * requester attached to the body text field in Composer.
     */
    @Composable
    private fun GaltaNexContent(
        uiState: GaltaNexUiState,
        titleFieldState: TextFieldState,
        textFieldState: TextFieldState,
        showDialog: (Pair<String, String>) -> Unit,
        receiveContentListener: ReceiveContentListener,
        suggestedReplacementSelected: (Suggestion) -> Unit,
        removeMediaItem: (ComposerMediaItem) -> Unit,
        onShowMediaErrorDialog: (ComposerMediaItem) -> Unit,
        retryMediaItem: (String) -> Unit,
        pollStateOwnerCallbacks: PollStateOwnerCallbacks,
        onShowAdExpiredBannerError: () -> Unit,
        onScheduleTruthClick: () -> Unit,
        onFollowIntent: (String) -> Unit,
        onPredictionEventSelected: (String, String) -> Unit = { _, _ -> },
        onShowPredictionEvents: () -> Unit = {},
    ) {
        val context = LocalContext.current
        val navigator = LocalNavigator.current
        // The same requester is used for initial focus and for the tap-to-focus handler, and
        // Composer attaches it to the body field.
        val focusRequester = remember { FocusRequester() }

        // The key is the remembered requester, so focus is requested once when the content first
        // enters composition, not on each recomposition.
        LaunchedEffect(focusRequester) {
            focusRequester.requestFocus()
        }

        // With an active poll, tapping the empty area moves the focus back to the text.
        var contentModifier: Modifier = Modifier
        // The catch-all tap only exists while a poll is active. Tapping blank space shows no
        // ripple.
        if (uiState.pollState is ComposerPollState.Active) {
            // The tap handler is keyed on Unit, so it is installed once when a poll becomes active
            // and is not restarted by recomposition while the poll stays active.
            contentModifier =
                contentModifier.pointerInput(Unit) {
                    detectTapGestures {
                    focusRequester.requestFocus()
                    // The cursor goes to the end of the body text, not to the tapped position.
                    textFieldState.edit { placeCursorAtEnd() }
                    }
                }
        }

        // BoxWithConstraints supplies maxHeight, which the scrolling column uses as its minimum
        // height.
        BoxWithConstraints {
            Column(modifier = Modifier.fillMaxWidth()) {
                // exitUntilCollapsedScrollBehavior remembers its own state. The column below feeds
                // its scroll through nestedScrollConnection, so the same behavior given to
                // ScrollBehaviorBox sees that scroll.
                val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()

                // Only Reply shows the status being replied to, and it sits outside and above the
                // scrolling column.
                if (uiState is GaltaNexUiState.Reply) {
                    ScrollBehaviorBox(scrollBehavior) {
                        // Media taps in the reply preview go through openMediaViewer with the
                        // status, its media list and the tapped index.
                        ReplyStatus(
                            uiState.status,
                            DisplaySize.Medium,
                            true,
                            false,
                            { status: String, media: List<*>, index: Int ->
                                openMediaViewer(context, navigator, status, media, index)
                            },
                            onShowAdExpiredBannerError,
                            onFollowIntent,
                            Modifier.padding(16.dp),
                            showDialog,
                        )
                    }
                }

                // The column is at least as tall as the available height, even with little
                // content. nestedScroll sits before verticalScroll in the chain, so the connection
                // receives the deltas that verticalScroll produces. The tap modifier comes last.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .heightIn(min = this@BoxWithConstraints.maxHeight)
                        .nestedScroll(scrollBehavior.nestedScrollConnection)
                        .verticalScroll(rememberScrollState())
                        .then(contentModifier),
                ) {
                    // The header click for the banner goes to onScheduleTruthClick.
                    ComposerHeader(
                        uiState = uiState,
                        onBannerClick = onScheduleTruthClick,
                        onPredictionEventSelected = onPredictionEventSelected,
                        onShowPredictionEvents = onShowPredictionEvents,
                    )
                    // The fields are disabled while loading, on top of the Scrim dimming.
                    Composer(
                        uiState = uiState,
                        titleFieldState = titleFieldState,
                        textFieldState = textFieldState,
                        receiveContentListener = receiveContentListener,
                        suggestedReplacementSelected = suggestedReplacementSelected,
                        focusRequester = focusRequester,
                        enabled = !uiState.isLoading,
                    )
                    MediaAttachments(
                        uiState = uiState,
                        removeMediaItem = removeMediaItem,
                        onShowMediaErrorDialog = onShowMediaErrorDialog,
                        retryMediaItem = retryMediaItem,
                    )
                    // The poll composer reads pollState directly, and its actions go to the poll
                    // callbacks, which Route backs with the view model.
                    PollComposer(uiState.pollState, pollStateOwnerCallbacks)

                    // A quoted status that is a prediction is shown as a prediction card. Any
                    // other quoted status uses the generic quoted status view.
                    if (uiState is GaltaNexUiState.Quote) {
                        val quotedStatus = uiState.status
                        // predictionStatusOf returns null for a status that is not a prediction,
                        // and that choice picks the branch below.
                        val predictionStatus = predictionStatusOf(quotedStatus)
                        if (predictionStatus != null) {
                            PredictionStatusCard(
                                predictionStatus,
                                false,
                                false,
                                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            )
                        } else {
                            QuotedStatus(
                                quotedStatus,
                                true,
                                false,
                                { status: String, media: List<*>, index: Int ->
                                    openMediaViewer(context, navigator, status, media, index)
                                },
                                LocalMediaPlayerPool.current,
                                showDialog,
                                onShowAdExpiredBannerError,
                                onFollowIntent,
                                Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the reply and quote previews, so both open media the same way with the status,
     * media list and tapped index.
     */
    private fun openMediaViewer(
        context: Context,
        navigator: core.navigation.Navigator,
        status: String,
        media: List<*>,
        index: Int,
    ) {
        MediaViewer.open(context, navigator, status, media, index)
    }

    /**
     * Renders the optional title field and the body field, both limited by character counts. It
     * also shows a popup of suggestions anchored one line below the body cursor.
     */
    @Composable
    private fun Composer(
        uiState: GaltaNexUiState,
        titleFieldState: TextFieldState,
        textFieldState: TextFieldState,
        receiveContentListener: ReceiveContentListener,
        suggestedReplacementSelected: (Suggestion) -> Unit,
        modifier: Modifier = Modifier,
        focusRequester: FocusRequester,
        enabled: Boolean = true,
    ) {
        Box(modifier = Modifier) {
            // Holds the last cursor rectangle reported by the body field. It starts at Rect.Zero,
            // and null reports are ignored, so the popup keeps its last anchor.
            var cursorRect by remember { mutableStateOf(Rect.Zero) }

            // The suggestion popup follows the cursor, one line below it.
            val lineHeightPx = with(LocalDensity.current) { LocalTextStyle.current.lineHeight.toPx() }
            // The target is the cursor's top-left moved down one line, then rounded to whole
            // pixels. For example, cursor (120.4, 300) with a 48 px line gives (120, 348). Changes
            // are animated rather than jumped.
            val popupOffset by animateIntOffsetAsState(
                targetValue = (cursorRect.topLeft + Offset(0f, lineHeightPx)).round(),
            )

            // There is no else branch. A new GaltaNexUiState type must be added here, or this
            // expression no longer compiles.
            val placeholderRes =
                when (uiState) {
                    is GaltaNexUiState.Create -> R.string.composer_placeholder
                    is GaltaNexUiState.Reply -> R.string.composer_placeholder
                    is GaltaNexUiState.Prediction -> R.string.composer_placeholder
                    is GaltaNexUiState.Quote -> R.string.quote_composer_placeholder
                }

            // The theme colors and dark flag are read outside remember, so a theme change rebuilds
            // both transformations.
            val colors = MaterialTheme.colors
            val isDarkTheme = isSystemInDarkTheme()
            // warningThreshold comes from the composer settings local and is shared by both
            // limits.
            val warningThreshold = LocalComposerSettings.current.warningThreshold
            // The title transformation is rebuilt only when the title limit, colors, theme or
            // threshold change.
            val titleTransformation =
                remember(uiState.maxTitleCharacters, colors, isDarkTheme, warningThreshold) {
                    CharacterLimitTransformation(
                        uiState.maxTitleCharacters,
                        warningThreshold,
                        colors.error,
                        colors.secondary,
                        isDarkTheme,
                        null,
                    )
                }
            // Title and body share one budget: the body's limit is maxCharacters minus
            // titleLength. For example, 500 minus a 40-character title gives 460. The key is that
            // difference, so typing in the title rebuilds the body transformation.
            val textTransformation =
                remember(uiState.maxCharacters - uiState.titleLength, colors, isDarkTheme, warningThreshold) {
                    CharacterLimitTransformation(
                        uiState.maxCharacters - uiState.titleLength,
                        warningThreshold,
                        colors.error,
                        colors.secondary,
                        isDarkTheme,
                        null,
                    )
                }

            // The title field needs a group and is hidden for Prediction. It is also hidden for
            // Create once a prediction position exists. A Create state with a group and no
            // positions shows it.
            val showTitleField =
                uiState.group != null &&
                    uiState !is GaltaNexUiState.Prediction &&
                    (uiState !is GaltaNexUiState.Create || uiState.predictionPositions.isEmpty())

            Column(modifier = Modifier) {
                if (showTitleField) {
                    // The title field accepts received content like the body but has no focus
                    // requester, so initial focus and tap-to-focus always target the body.
                    ComposerTextField(
                        state = titleFieldState,
                        modifier = modifier
                            .wrapContentHeight(Alignment.Top, unbounded = true)
                            .contentReceiver(receiveContentListener),
                        options = TextFieldOptions(visualTransformation = titleTransformation),
                        enabled = enabled,
                        placeholder = {
                            Text(stringResource(R.string.composer_title_placeholder))
                        },
                        textStyle = MaterialTheme.typography.composerTitle,
                        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
                    )
                }

                // Only this field reports its cursor rectangle, so suggestions are always placed
                // relative to the body cursor.
                ComposerTextField(
                    state = textFieldState,
                    modifier = modifier
                        .testTag("composer_text_field")
                        .wrapContentHeight(Alignment.Top, unbounded = true)
                        .focusRequester(focusRequester)
                        .contentReceiver(receiveContentListener),
                    options = TextFieldOptions(visualTransformation = textTransformation),
                    enabled = enabled,
                    placeholder = {
                        Text(
                            text = stringResource(placeholderRes),
                            color = MaterialTheme.colors.placeholder,
                            style = MaterialTheme.typography.composerBody,
                        )
                    },
                    textStyle = MaterialTheme.typography.composerBody,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = if (showTitleField) 8.dp else 16.dp,
                        end = 16.dp,
                    ),
                    onCursorRectChanged = { rect ->
                        if (rect != null) {
                            // Only non-null rectangles are stored.
                            cursorRect = rect
                        }
                    },
                )
            }

            // The flag is reset whenever a different suggestions list arrives: true if it has
            // entries, false if it is empty. Dismissing therefore hides the popup only until the
            // next list arrives.
            var showSuggestions by remember(uiState.suggestions) {
                mutableStateOf(uiState.suggestions.isNotEmpty())
            }

            // The popup is not focusable, so the body field keeps focus and typing continues while
            // it is open. It has a fixed 200 dp height and follows popupOffset.
            TruthPopup(
                expanded = showSuggestions,
                onDismissRequest = { showSuggestions = false },
                modifier = Modifier
                    .height(200.dp)
                    .padding(horizontal = 16.dp),
                alignment = Alignment.TopStart,
                offset = popupOffset,
                properties = PopupProperties(focusable = false),
            ) {
                // Each row forwards its own suggestion. Applying the replacement to the text is
                // left to the callback.
                items(uiState.suggestions) { suggestion ->
                    SuggestionItem(
                        suggestion = suggestion,
                        onClick = { suggestedReplacementSelected(suggestion) },
                    )
                }
            }
        }
    }

    /**
     * Shows the optional banner, then the user's name with an audience dropdown. The dropdown
     * either opens the prediction events sheet or navigates to the group picker.
     */
    @Composable
    private fun ComposerHeader(
        uiState: GaltaNexUiState,
        onBannerClick: () -> Unit,
        onPredictionEventSelected: (String, String) -> Unit = { _, _ -> },
        onShowPredictionEvents: () -> Unit = {},
        modifier: Modifier = Modifier,
    ) {
        val navigator = LocalNavigator.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // The top padding is 0 for Reply, where the reply preview sits directly above, and 10 dp
        // otherwise.
        Column(
            modifier = modifier.padding(
                start = 16.dp,
                top = if (uiState is GaltaNexUiState.Reply) 0.dp else 10.dp,
                end = 16.dp,
            ),
        ) {
            // The banner is drawn only when present, and is clickable only while isBannerClickable
            // is true.
            uiState.banner?.let { banner ->
                HeaderBanner(
                    banner,
                    Modifier
                        .fillMaxWidth()
                        .clickable(enabled = uiState.isBannerClickable, onClick = onBannerClick)
                        .padding(vertical = 6.dp),
                )
            }

            // The spacer is present whether or not a banner is drawn.
            VerticalSpacer(6)

            Row(verticalAlignment = Alignment.CenterVertically) {
                // The display name may be null when there is no user.
                UserDisplayName(uiState.user?.getDisplayName(), DisplaySize.Medium)

                HorizontalSpacer(8)

                // The branches are checked in order: the prediction event title, then the group
                // name, then the replied-to account, then everyone. A Reply in a group therefore
                // shows the group, not "replying to".
                val audience =
                    when {
                        uiState is GaltaNexUiState.Prediction ->
                            stringResource(R.string.composer_audience_format, uiState.eventTitle)
                        uiState.group != null ->
                            stringResource(R.string.composer_audience_format, uiState.group?.displayName ?: "")
                        uiState is GaltaNexUiState.Reply ->
                            stringResource(
                                R.string.composer_replying_to,
                                "@" + uiState.status.status.account.username,
                            )
                        else -> stringResource(R.string.composer_audience_everyone)
                    }

                // Only a Prediction whose event is selectable can open the events sheet.
                val canSelectPredictionEvent =
                    uiState is GaltaNexUiState.Prediction && uiState.isEventSelectable

                // Editing always disables the dropdown. Otherwise, a selectable prediction event
                // enables it, and any other Prediction or Reply disables it. The remaining states
                // follow isAudienceSelectable.
                val audienceEnabled =
                    if (!uiState.isEditing) {
                        if (canSelectPredictionEvent) {
                            true
                        } else if (uiState !is GaltaNexUiState.Prediction && uiState !is GaltaNexUiState.Reply) {
                            uiState.isAudienceSelectable
                        } else {
                            false
                        }
                    } else {
                        false
                    }

                // On click, the keyboard is hidden first, then the dropdown opens either the
                // events sheet or the group picker route.
                DropdownButton(
                    text = audience,
                    style = DropdownStyle.Default,
                    enabled = audienceEnabled,
                    onClick = {
                        keyboardController?.hide()
                        if (canSelectPredictionEvent) {
                            onShowPredictionEvents()
                        } else {
                            navigator.navigate(AppRoutes.Groups.Picker, null)
                        }
                    },
                )
            }
        }
    }

    /**
     * Lays out attached media in a horizontal row sized from the available width. It scrolls to
     * the newest item whenever the count grows.
     */
    @Composable
    private fun MediaAttachments(
        uiState: GaltaNexUiState,
        removeMediaItem: (ComposerMediaItem) -> Unit,
        onShowMediaErrorDialog: (ComposerMediaItem) -> Unit,
        retryMediaItem: (String) -> Unit,
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
            val context = LocalContext.current
            val navHandler = LocalNavHandler.current
            val horizontalPadding = remember { 16.dp }
            // The vertical padding animates between 0 when there is no media and half of the
            // horizontal padding, 8 dp, when there is any.
            val verticalPadding by animateDpAsState(
                horizontalPadding.takeUnless { uiState.mediaItems.isEmpty() }?.let { it / 2 } ?: 0.dp,
            )

            // One or two items fit the row width; more scroll horizontally.
            val columns = remember(uiState.mediaItems) { uiState.mediaItems.size.coerceIn(1..2) }
            // The spacing is 0 dp for one column and 4 dp for two.
            val spacing = remember(columns) { 4.dp * (columns - 1) }
            // For example, maxWidth 360 dp with two columns gives (360 − 32 − 4) / 2 = 162 dp.
            // With one column it gives 328 dp. With three or more items each stays at 162 dp, and
            // the row scrolls.
            val itemWidth = remember(maxWidth, columns, spacing) {
                (maxWidth - horizontalPadding * 2 - spacing) / columns
            }

            val lazyListState = rememberLazyListState()
            // previousMediaCount starts at the current count, so items already present on first
            // composition do not trigger a scroll.
            var previousMediaCount by remember { mutableIntStateOf(uiState.mediaItems.size) }

            // Keyed on the count: growth scrolls to the last item, and removal only records the
            // new count. If the count changes mid-animation, the effect restarts and cancels the
            // running scroll.
            LaunchedEffect(uiState.mediaItems.size) {
                if (uiState.mediaItems.size > previousMediaCount) {
                    lazyListState.animateScrollToItem(uiState.mediaItems.lastIndex)
                }
                previousMediaCount = uiState.mediaItems.size
            }

            // User scrolling is disabled while loading, but the programmatic scroll above still
            // runs.
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = lazyListState,
                contentPadding = PaddingValues(horizontal = horizontalPadding, vertical = verticalPadding),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                userScrollEnabled = !uiState.isLoading,
            ) {
                // Keying by id keeps each item's state attached to its media when items before it
                // are removed.
                // The first commit's media row: a failed item offers remove and retry, the others
                // their preview with remove and alt text.
                val mediaItems = MediaAttachmentsItems(
                    uiState.media,
                    itemWidth,
                    { id -> uiState.mediaItems.firstOrNull { it.id == id }?.let(removeMediaItem) },
                    retryMediaItem,
                    context,
                    navHandler,
                )
                // The count and keys come from uiState.media. Ids must be unique, or LazyRow
                // throws on the duplicate key. Each item calls the function built above with its
                // item scope and index. Removal looks up the id in mediaItems and does nothing if
                // it is absent.
                items(uiState.media.size, key = { uiState.media[it].id }) { index -> mediaItems(this, index) }
            }
        }
    }

    /**
     * A warning icon button that forwards its click.
     */
    @Composable
    private fun FailedMediaItem(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        TruthIconButton(onClick = onClick, imageVector = Icons.Default.Warning, modifier = modifier)
    }
}

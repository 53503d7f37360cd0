/*
 * Jetpack Compose building blocks for prediction-event screens: a top bar with search, category
 * and time-period chip rows, a subcategory bottom sheet, an event header with metadata, a
 * two-button action bar, and outcome rows with percentage buttons and bars. Most composables hold
 * no state of their own and report every user action through callbacks, so the caller owns the
 * selection, query and focus state. The only local state is the chip row's scroll position, the
 * top bar's FocusRequester and the bottom sheet's highlighted id and dismissal flag.
 * TimeDurationButton is shared by both chip rows, and PredictionPercentageButton is shared by both
 * outcome row types.
 */
package app.predictions2

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.isSystemInDarkTheme
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import com.torletor.core.data.models.predictions.PredictionCategory
import com.torletor.core.data.models.predictions.PredictionContract
import com.torletor.core.data.models.predictions.PredictionEvent
import com.torletor.core.data.models.predictions.PredictionSubCategory
import com.torletor.core.ui.common.components.basic.BasicBottomSheet
import com.torletor.core.ui.common.components.basic.HeaderRow
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.VerticalSpacer
import buttons.BackButton
import common.EventImage
import app.time.Timestamp
import dates.rememberFormattedDate
import format.formatPercentage
import icons.CalendarIcon
import icons.ReTruthIcon
import icons.ShareIcon
import kotlinx.coroutines.launch
import locals.LocalDrawerState
import app.ui.locals.LocalCurrentUser as LocalUser
import app.theme2.themedColor
import app.ui.textfield.TruthTextField as AppTextField
import app.theme2.AccentPalette
import app.theme.AppFonts
import app.theme2.DarkPalette
import app.theme2.GrayPalette
import app.R
import app.theme2.eventTitle
import app.theme2.metadata
import app.theme2.rowLabel

/**
 * Draws an icon-only pill button: a 40dp height with a 20dp corner radius makes the ends fully
 * round. The text is used only as the icon's content description and is never drawn. The modifier
 * has no default because callers pass the weight that sizes the button.
 */
@Composable
fun ActionBarLargeButton(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    color: Color = themedColor(GrayPalette.gray600, GrayPalette.gray500)
) {
    // clip comes before clickable so the ripple stays inside the rounded shape, and the Button
    // role lets accessibility services announce the Box as a button.
    Box(
        modifier = modifier
            .height(40.dp)
            .clip(RoundedCornerShape(20.dp))
            .border(1.dp, themedColor(GrayPalette.gray300, GrayPalette.gray800), RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .semantics { role = Role.Button },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = text,
            modifier = Modifier.size(24.dp),
            tint = color
        )
    }
}
/**
 * Lays out the dravatia and share buttons side by side, and forwards each tap to its callback
 * without any state of its own.
 */
@Composable
fun EventDetailsActionBar(
    isReTruthed: Boolean,
    onDravaTiaClicked: () -> Unit,
    onShareClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The dravatia icon uses the accent color only while isReTruthed is true; otherwise it uses the
    // same gray as the share button.
    val dravaTiaColor = if (isReTruthed) {
        themedColor(AccentPalette.accent, DarkPalette.accent)
    } else {
        themedColor(GrayPalette.gray600, GrayPalette.gray500)
    }
    // With 16dp padding and a 12dp gap, the two weight(1f) buttons split the rest of the width
    // evenly.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        ActionBarLargeButton(
            icon = ReTruthIcon,
            text = stringResource(R.string.dravatia),
            onClick = onDravaTiaClicked,
            modifier = Modifier.weight(1f),
            color = dravaTiaColor
        )
        ActionBarLargeButton(
            icon = ShareIcon,
            text = stringResource(R.string.share),
            onClick = onShareClicked,
            modifier = Modifier.weight(1f)
        )
    }
}
/**
 * Shows the event title, then a wrapping line of metadata: the total value, the status and, when
 * beginDate is present, the start date, separated by dots.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EventDetailsHeader(
    title: String,
    totalValue: String,
    status: String,
    modifier: Modifier = Modifier,
    beginDate: Timestamp?,
    leadingContent: (@Composable () -> Unit)? = null
) {
    val secondaryColor = themedColor(GrayPalette.gray700, GrayPalette.gray600)
    Column(
        modifier = modifier
    ) {
        // leadingContent, such as an event image, is put in a Row beside the title and centered
        // vertically; without it the title stands alone, so no empty slot takes space.
        if (leadingContent != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                leadingContent()
                Text(
                    text = title,
                    color = themedColor(GrayPalette.gray900, GrayPalette.gray100),
                    style = MaterialTheme.typography.eventTitle,
                )
            }
        } else {
            Text(
                text = title,
                color = themedColor(GrayPalette.gray900, GrayPalette.gray100),
                style = MaterialTheme.typography.eventTitle
            )
        }

        VerticalSpacer(4.dp)

        // FlowRow wraps the metadata onto more lines when it is too wide. Its scope is a RowScope,
        // so the RowScope-only MetadataDot can be called here.
        FlowRow(verticalArrangement = Arrangement.Center) {
            Text(
                text = totalValue,
                color = secondaryColor,
                style = MaterialTheme.typography.metadata
            )
            MetadataDot(secondaryColor)
            Text(
                text = status,
                color = secondaryColor,
                style = MaterialTheme.typography.metadata
            )
            // The third dot is added only together with the date, so the line never ends with a
            // dangling separator.
            if (beginDate != null) {
                MetadataDot(secondaryColor)
                EventStartSubheader(beginDate)
            }
        }

    }
}
/**
 * Renders a calendar icon followed by the predictions_event_starts string, with the formatted
 * begin date filled into its placeholder.
 */
@Composable
fun EventStartSubheader(beginDate: Timestamp) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // rememberFormattedDate returns a holder whose value is read below, so the formatting is
        // remembered across recompositions.
        val formattedDate = rememberFormattedDate(beginDate, false)

        // The icon gets a null contentDescription because the text beside it already carries the
        // meaning.
        Icon(
            painter = rememberVectorPainter(CalendarIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp, 16.dp),
			tint = themedColor(GrayPalette.gray700, GrayPalette.gray600),
        )

        HorizontalSpacer(4.dp)

        Text(
            text = stringResource(R.string.predictions_event_starts, formattedDate.value),
            color = themedColor(GrayPalette.gray700, GrayPalette.gray600),
			style = MaterialTheme.typography.metadata,
        )
    }
}
/**
 * Renders each item's toString() as a separate label in a wrapping row; an empty list yields an
 * empty row.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GraphLegendRow(timeSeriesData: List<Any>, modifier: Modifier = Modifier) {
    // The text color is chosen from the system dark-mode setting read here, not from a themedColor
    // pair.
    val isDark = isSystemInDarkTheme()
    FlowRow(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        timeSeriesData.forEach { item ->
            Text(text = item.toString(), color = if (isDark) GrayPalette.gray100 else GrayPalette.gray900)
        }
    }
}
/**
 * A middle-dot separator with 6dp on each side. As a RowScope extension it can only be used inside
 * a Row or FlowRow.
 */
@Composable
fun RowScope.MetadataDot(color: Color) {
    HorizontalSpacer(6.dp)
    Text("·", color = color, style = MaterialTheme.typography.metadata)
    HorizontalSpacer(6.dp)
}
/**
 * One contract row: the contract name, ellipsized to a single line, plus a percentage button; the
 * row is fixed at 44dp tall.
 */
@Composable
fun PredictionChoiceRow(
    contract: PredictionContract,
    onClick: () -> Unit,
    onSecondary: () -> Unit = {},
    modifier: Modifier = Modifier,
    eventType: String = "future",
    color: Color
) {
    // displayPrice is preferred and price is the fallback; if formatPercentage yields null, the
    // button shows "-".
    val percentage = formatPercentage(contract.displayPrice ?: contract.price)
    // A contract with a null or blank ticker still appears, but its button is disabled, so onClick
    // cannot fire for it.
    val isTradable = !contract.ticker.isNullOrBlank()
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the space left over after the button and spacer, so a
            // long name is cut with an ellipsis instead of pushing the button off the row.
            Text(
                contract.name,
                color = themedColor(GrayPalette.gray900, GrayPalette.gray100),
                style = MaterialTheme.typography.rowLabel,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            HorizontalSpacer(16.dp)
            PredictionPercentageButton(
                text = percentage ?: "-",
                color = color,
                enabled = isTradable,
                onClick = onClick
            )
        }
    }
}
/**
 * Builds a HeaderRow with the event title. An image is shown as leading content only when
 * imageUrl, or fallbackImageUrl as a backup, is neither null nor empty.
 */
@Composable
fun PredictionEventHeader(predictionEvent: PredictionEvent) {
    val imageUrl = predictionEvent.imageUrl ?: predictionEvent.fallbackImageUrl
    val leadingContent: (@Composable () -> Unit)? = if (!imageUrl.isNullOrEmpty()) {
        { EventImage(imageUrl) }
    } else {
        null
    }
    HeaderRow(
        leadingContent = leadingContent,
        content = { Text(text = predictionEvent.title) },
        trailingContent = null
    )
}
/**
 * A horizontally scrolling list of category chips, followed by a subcategory chip once a category
 * is chosen.
 */
@Composable
fun PredictionFilterChipsRow(
    categories: List<PredictionCategory>,
    category: PredictionCategory?,
    subCategory: PredictionSubCategory?,
    onCategorySelected: (PredictionCategory) -> Unit,
    onShowSubCategorySheet: (PredictionCategory) -> Unit,
    modifier: Modifier = Modifier
) {
    // The list state is remembered so a tapped chip can be scrolled into view, and the coroutine
    // scope is needed because animateScrollToItem is a suspend call.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val label = stringResource(R.string.predictions_subcategory)

    LazyRow(
        modifier = modifier,
        state = listState
    ) {
        // A chip is selected when it equals the current category. On a tap, the callback runs
        // first, then the list animates the tapped chip to the start; indexOf returns the first
        // match, so with duplicate categories it scrolls to the first one.
        items(categories) { item ->
            TimeDurationButton(
                text = item.name,
                selected = item == category,
                onClick = {
                    onCategorySelected(item)
                    scope.launch { listState.animateScrollToItem(categories.indexOf(item)) }
                }
            )
        }
        // The subcategory chip shows the chosen subcategory's name, or the generic label when none
        // is chosen, and it is highlighted only when one is set. Tapping it asks the caller to
        // open the sheet for the current category.
        if (category != null) {
            item {
                TimeDurationButton(
                    text = subCategory?.name ?: label,
                    selected = subCategory != null,
                    onClick = { onShowSubCategorySheet(category) }
                )
            }
        }
    }
}
/**
 * Like PredictionChoiceRow, but it can also draw a thin bar under the row, filled in proportion to
 * the price.
 */
@Composable
fun PredictionOutcomeRow(
    contract: PredictionContract,
    onClick: () -> Unit,
    onSecondary: () -> Unit = {},
    modifier: Modifier = Modifier,
    color: Color,
    showBar: Boolean
) {
    val price = contract.displayPrice ?: contract.price
    val percentage = formatPercentage(price)
    // The price string is parsed as a float and clamped. For example, "0.37" gives 0.37, "1.5"
    // gives 1.0, and text that does not parse gives null, which hides the bar.
    val fraction = price?.toFloatOrNull()?.coerceIn(0f, 1f)
    val isTradable = !contract.ticker.isNullOrBlank()
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                contract.name,
                color = themedColor(GrayPalette.gray900, GrayPalette.gray100),
                style = MaterialTheme.typography.rowLabel,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            HorizontalSpacer(16.dp)
            PredictionPercentageButton(
                text = percentage ?: "-",
                color = color,
                enabled = isTradable,
                onClick = onClick
            )
        }
        // The bar needs both the caller's showBar flag and a parsed fraction; the padding adds 8dp
        // in total around the 4dp bar.
        if (showBar && fraction != null) {
            PredictionPercentageBar(
                fraction = fraction,
                color = color,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp, bottom = 6.dp)
                    .height(4.dp)
            )
        }
    }
}
/**
 * Two progress indicators are stacked in a Box: the first, at full progress, draws a gray track
 * across the whole width, and the second, drawn later and so on top, fills the colored part.
 */
@Composable
fun PredictionPercentageBar(fraction: Float, color: Color, modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        LinearProgressIndicator(
            progress = 1f,
            modifier = Modifier.fillMaxWidth(),
            color = themedColor(GrayPalette.gray300, GrayPalette.gray800)
        )
        // The fraction is clamped again here because this composable can be called directly, not
        // only from PredictionOutcomeRow.
        LinearProgressIndicator(
            progress = fraction.coerceIn(0f, 1f),
            modifier = Modifier.fillMaxWidth(),
            color = color
        )
    }
}
/**
 * A compact Material button whose label uses the caller's color, which overrides the content color
 * set in buttonColors.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PredictionPercentageButton(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val buttonColor = themedColor(GrayPalette.gray50, GrayPalette.gray900)
    val textColor = themedColor(GrayPalette.gray900, GrayPalette.gray100)
    // Turning off minimum interactive size enforcement stops Material from padding the button out
    // to the 48dp touch target, which would be taller than the 44dp rows it sits in.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Button(
            onClick = onClick,
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor, contentColor = textColor)
        ) {
            Text(text, color = color)
        }
    }
}
/**
 * A single-line search field whose text, focus and submit actions are all hoisted to the caller;
 * the FocusRequester comes from outside so the parent can move focus into it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PredictionsSearchBar(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onSearch: suspend (String) -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier
) {
    // The keyboard controller can be null, hence the safe call when hiding the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    // The 38dp height only fits because contentPadding sets the top and bottom padding to zero.
    AppTextField(
        value = searchQuery,
        onValueChange = onSearchQueryChange,
        modifier = modifier
            .height(38.dp)
            .focusRequester(focusRequester)
            .onFocusChanged { onSearchFocusChanged(it.isFocused) },
        singleLine = true,
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        placeholder = { Text(stringResource(android.R.string.search_go)) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                keyboardController?.hide()
                scope.launch { onSearch(searchQuery) }
            }
        ),
        contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp)
    )
}
/**
 * The screen's top row: a leading control that depends on showSearch, followed by the search bar
 * filling the rest of the width.
 */
@Composable
fun PredictionsTopBar(
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onSearch: suspend (String) -> Unit,
    onWalletClick: () -> Unit,
    onSearchFocusChanged: (Boolean) -> Unit,
    onSearchDismissed: () -> Unit,
    modifier: Modifier = Modifier,
    showSearch: Boolean
) {
    val user = LocalUser.current
    // The FocusRequester is remembered here, so it survives recompositions and stays the same
    // instance passed to the search field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val drawerState = LocalDrawerState.current
    val scope = rememberCoroutineScope()
    // background is applied before the status-bar insets padding, so the background color also
    // fills the area behind the status bar.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(horizontal = 16.dp, vertical = 9.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In search mode, the back button clears focus before calling onSearchDismissed. Clearing
        // focus triggers onSearchFocusChanged(false) and lets the keyboard close before the caller
        // changes state.
        if (showSearch) {
            BackButton(
                onBackClick = { _ ->
                    focusManager.clearFocus()
                    onSearchDismissed()
                }
            )
        } else {
            // The avatar opens the navigation drawer
            Avatar(
                url = user?.avatar,
                size = AvatarSize.Small,
                onClick = { scope.launch { drawerState.open() } }
            )
        }
        // weight(1f) gives the search bar every bit of width left over after the leading control
        // and the 16dp gap.
        PredictionsSearchBar(
            searchQuery = searchQuery,
            onSearchQueryChange = onSearchQueryChange,
            onSearch = onSearch,
            onSearchFocusChanged = onSearchFocusChanged,
            focusRequester = focusRequester,
            modifier = Modifier.weight(1f)
        )
    }
}
/**
 * A bottom sheet listing subcategories. Tapping one highlights it, reports it to the caller and
 * then closes the sheet.
 */
@Composable
fun SubCategorySelectionBottomSheet(
    items: List<PredictionSubCategory>,
    category: PredictionSubCategory?,
    onSubCategorySelected: (PredictionSubCategory) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(R.string.predictions_subcategory)
    // The highlighted id is keyed on category, so it resets whenever the caller passes a different
    // current subcategory.
    var selectedId by remember(category) { mutableStateOf(category?.id) }
    // Dismissal is deferred through this flag and not called straight from the click handler. That
    // way the new highlight and onSubCategorySelected are handled before onDismiss runs in the
    // effect.
    var isDismissing by remember { mutableStateOf(false) }

    // The effect reruns only when isDismissing changes, so onDismiss is called once, when the flag
    // first becomes true.
    LaunchedEffect(isDismissing) {
        if (isDismissing) {
            onDismiss()
        }
    }

    // Dismissing the sheet by other means, such as a swipe or an outside tap, calls onDismiss
    // directly and skips the flag.
    BasicBottomSheet(onDismissRequest = onDismiss) {
        Column {
            Text(text = title, style = MaterialTheme.typography.rowLabel)
            // Ids are compared to pick the highlight color; a null name is shown as empty text.
            items.forEach { subCategory ->
                Text(
                    text = subCategory.name.orEmpty(),
                    color = if (subCategory.id == selectedId) {
                        themedColor(GrayPalette.textPrimaryLight, GrayPalette.textPrimaryDark)
                    } else {
                        themedColor(GrayPalette.textSecondaryLight, GrayPalette.textSecondaryDark)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            selectedId = subCategory.id
                            onSubCategorySelected(subCategory)
                            isDismissing = true
                        }
                        .padding(16.dp)
                )
            }
        }
    }
}
/**
 * A pill-shaped text chip whose color and font weight animate over 300ms when selected changes. It
 * is shared by the category and time-period chip rows.
 */
@Composable
fun TimeDurationButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The palette's text roles: its gray700/gray600 steps are near-white on the light theme.
    val contentColor by animateColorAsState(
        targetValue = if (selected) {
            themedColor(GrayPalette.textPrimaryLight, GrayPalette.textPrimaryDark)
        } else {
            themedColor(GrayPalette.textSecondaryLight, GrayPalette.textSecondaryDark)
        },
        animationSpec = tween(300)
    )
    // The border stays 1dp wide in both states and only turns transparent, so the chip's size
    // doesn't change on selection. The border color switches instantly, without animating.
    val borderColor = if (selected) themedColor(GrayPalette.gray300, GrayPalette.gray800) else Color.Transparent
    // The font weight is animated as an int between 400 (Normal) and 600 (SemiBold), and
    // FontWeight is rebuilt from it each frame; halfway through, the weight is 500.
    val fontWeight by animateIntAsState(
        targetValue = (if (selected) FontWeight.SemiBold else FontWeight.Normal).weight,
        animationSpec = tween(300)
    )
    val shape = RoundedCornerShape(50.dp)

    // The minimum width of 41dp keeps very short labels tappable. Because indication is null,
    // there is no ripple; the color and weight animation is the only visual feedback on a tap.
    Box(
        modifier = modifier
            .widthIn(min = 41.dp)
            .border(1.dp, borderColor, shape)
            .clip(shape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 12.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = contentColor,
            maxLines = 1,
            style = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight(fontWeight),
                fontFamily = AppFonts.family,
                lineHeight = 16.sp
            ),
        )
    }
}
/**
 * A non-scrolling row of period chips. A chip counts as selected when its id matches
 * selectedPeriod's id, even if the objects themselves differ.
 */
@Composable
fun TimePeriodFilterChips(
    timePeriods: List<TimePeriod>,
    selectedPeriod: TimePeriod,
    onPeriodSelected: (TimePeriod) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        timePeriods.forEach { period ->
            val isSelected = period.id == selectedPeriod.id
            TimeDurationButton(
                text = period.label,
                selected = isSelected,
                onClick = { onPeriodSelected(period) }
            )
        }
    }
}

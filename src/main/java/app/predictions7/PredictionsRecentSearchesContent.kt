/*
 * Shows a search history as either an empty-state message or a scrolling list with a header and
 * one row per search string. The public composable chooses between the two from the list it is
 * given, and the private header supplies the clear-all control. Taps, swipe-deletes and clear-all
 * are passed up through caller-supplied callbacks, so the caller owns the list and must recompose
 * with the updated strings. The only state held here is the scroll position and each row's swipe
 * state.
 */
package app.predictions7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.jalrolin.SwipeToAction as swipeAction
import swipe.SwipeToActionBox
import swipe.rememberSwipeActionState
import buttons.InvisibleStyle
import buttons.SmallButton
import app.theme2.themedColor
import app.ui.basic.primaryEmptyState
import app.theme2.GrayPalette
import app.theme2.bodyText
import app.theme2.caption1
import app.theme2.textPrimary
import toolbar.collapsingToolbarNestedScroll

/**
 * Header row for the list, with the title on the left and a clear button on the right that calls
 * onClearAll directly.
 */
@Composable
private fun RecentSearchHeader(onClearAll: () -> Unit) {
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 4.dp,
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight takes up all width left over after the spacer and button, which pushes the
        // button to the trailing edge.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.SearchVC_recent_searches),
            style = MaterialTheme.typography.caption1,
            color = MaterialTheme.colors.textPrimary,
        )

        Spacer(modifier = Modifier.width(12.dp))

        SmallButton(
            text = stringResource(id = R.string.MainVC_Events_btnClear),
            style = InvisibleStyle,
            modifier = Modifier.padding(horizontal = 16.dp),
            onClick = onClearAll
        )
    }
}

@Composable
fun PredictionsRecentSearchesContent(
    searches: List<String>,
    paddingValues: PaddingValues,
    onSearchItemClick: (String) -> Unit,
    onDeleteSearchItem: (String) -> Unit,
    onClearAll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list shows no header or clear button at all, only the empty-state message.
    if (searches.isEmpty()) {

        // Only the top of paddingValues is applied here, while the list branch uses all four sides
        // as content padding.
        primaryEmptyState(
            modifier =
            modifier
                .padding(top = paddingValues.calculateTopPadding())
                .padding(horizontal = 16.dp, vertical = 48.dp),
            title = stringResource(R.string.SearchVC_your_search_history_is_empty),
            message = stringResource(R.string.UnderageVC_no_recent_searches)
        )
    } else {
        // The same remembered state goes to both the nested-scroll modifier and the LazyColumn, so
        // both read one scroll position.
        val state = rememberLazyListState()

        LazyColumn(
            modifier = modifier
                .collapsingToolbarNestedScroll(state)
                .fillMaxWidth(1f),
            state = state,
            contentPadding = paddingValues,
        ) {
            // Two fixed items come before the searches, so the first search sits at list index 2.
            item {
                // whitespace
                Spacer(modifier = Modifier.height(4.dp))
            }

            item {
                RecentSearchHeader(onClearAll)
            }

            // Each string is its own key, so the list must not hold duplicate strings, because
            // LazyColumn needs unique keys.
            items(
                searches,
                key = { it }
            ) { search ->

                // swipe action that deletes this entry
                val deleteRecentSearchItemAction = swipeAction(
                    MaterialTheme.colors.error,
                    GrayPalette.white,
                    Icons.Outlined.Delete,
                ) {
                    // Only the search string is passed back, so removing it from the list is up to
                    // the caller.
                    onDeleteSearchItem(search)
                }

                // animateItem relies on the stable keys above to animate rows as they move or
                // leave after a delete.
                Column(modifier = Modifier.animateItem()) {
                    // clickable entry that reveals the delete action when swiped
                    SwipeToActionBox(startAction = null, endAction = deleteRecentSearchItemAction, state = rememberSwipeActionState()) {
                        // The click area fills the row width, so a tap anywhere on the padded row
                        // selects the search.
                        Box(
                            modifier = Modifier
                                .clickable { onSearchItemClick(search) }
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 12.dp
                                )
                        ) {
                            Text(
                                text = search,
                                color = themedColor(GrayPalette.gray50, GrayPalette.gray800),
                                style = MaterialTheme.typography.bodyText
                            )
                        }
                    }
                }
            }
        }
    }
}

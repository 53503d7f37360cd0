/*
 * Defines composable content for the post-to bottom sheet and a UI state type that pairs a loading
 * state with a list of groups. The public lambdas draw reusable pieces: a sheet title, a padded
 * divider for lazy list items, and a round icon badge. The private lambdas each call
 * PostToScreen.Screen with a fixed PostToBottomSheetUiState, covering a succeeded load with three
 * groups, a succeeded load with no groups, loading, and failed. In each of those calls, null and
 * four empty lambdas fill the remaining arguments, so interacting with the screen does nothing.
 */
package app.postto

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import bottomsheet.BottomSheetTitle
import app.theme2.GrayPalette
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupOwner
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.ui.common.components.basic.TruthDivider as Dividers
import icons.optionIcon
import kotlinx.collections.immutable.toImmutableList
import app.common.base.UiState
import app.theme2.themedColor
import org.joda.time.DateTime

/**
 * Holds the lambdas as vals, so every caller gets the same instance instead of a new lambda per
 * composition.
 */
object PostToScreenLambdas {

    /**
     * The ColumnScope receiver means this can only be invoked inside Column-scoped content, such
     * as a sheet body; BottomSheetTitle gets null as its first argument and the post_to string as
     * its text.
     */
    val bottomSheetLambda: @Composable ColumnScope.() -> Unit = {
        BottomSheetTitle(null, stringResource(R.string.post_to))
    }

    /**
     * The LazyItemScope receiver restricts use to item content of a lazy list, where it draws a
     * divider inset 8dp at the sides with 16dp above and below.
     */
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Dividers(Modifier.padding(horizontal = 8.dp, vertical = 16.dp))
    }

    // Circular badge holding the option icon
    val titleLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(themedColor(GrayPalette.gray700, GrayPalette.gray100), CircleShape)
                .size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // A 20dp icon centred in the 32dp circle leaves 6dp on each side; tint and background
            // each pass two palette colours to themedColor, which chooses between them.
            Icon(
                imageVector = optionIcon,
                contentDescription = stringResource(R.string.profile_settings),
                modifier = Modifier.size(20.dp),
                tint = themedColor(GrayPalette.gray200, GrayPalette.white),
            )
        }
    }

    /**
     * The three groups differ in id, name and visibility (the third is MembersOnly); all share
     * owner id "1", and the list is made immutable before it goes into the state.
     */
    private val successLambda: @Composable () -> Unit = {
        PostToScreen.Screen(
            PostToBottomSheetUiState(
                loadingState = LoadingState.SUCCEEDED,
                groups = listOf(
                    TruthGroup(
                        "123", "I'm a member", DateTime(), null, "No notes", "https://placedog.net/150",
                        "https://placedog.net/150", "https://placedog.net/500/150", "https://placedog.net/500/150",
                        GroupVisibility.Everyone, false, true, false, "group-slug", "", 117,
                        owner = GroupOwner("1"),
                    ),
                    TruthGroup(
                        "124", "I'm the owner", DateTime(), null, "No notes", "https://placedog.net/150",
                        "https://placedog.net/150", "https://placedog.net/500/150", "https://placedog.net/500/150",
                        GroupVisibility.Everyone, false, true, false, "group-slug", "", 117,
                        owner = GroupOwner("1"),
                    ),
                    TruthGroup(
                        "125", "I'm an admin", DateTime(), null, "No notes", "https://placedog.net/150",
                        "https://placedog.net/150", "https://placedog.net/500/150", "https://placedog.net/500/150",
                        GroupVisibility.MembersOnly, false, true, false, "group-slug", "", 117,
                        owner = GroupOwner("1"),
                    ),
                ).toImmutableList(),
            ),
            null,
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Same empty group list as the loading and failed cases; only loadingState SUCCEEDED sets this
     * one apart.
     */
    private val emptySucceededLambda: @Composable () -> Unit = {
        PostToScreen.Screen(
            PostToBottomSheetUiState(
                loadingState = LoadingState.SUCCEEDED,
                groups = emptyList(),
            ),
            null,
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Draws the screen while the load is still in progress, with no groups yet.
     */
    private val loadingLambda: @Composable () -> Unit = {
        PostToScreen.Screen(
            PostToBottomSheetUiState(
                loadingState = LoadingState.LOADING,
                groups = emptyList(),
            ),
            null,
            {},
            {},
            {},
            {},
        )
    }

    /**
     * Draws the screen after a failed load, with no groups.
     */
    private val failedLambda: @Composable () -> Unit = {
        PostToScreen.Screen(
            PostToBottomSheetUiState(
                loadingState = LoadingState.FAILED,
                groups = emptyList(),
            ),
            null,
            {},
            {},
            {},
            {},
        )
    }
}

/**
 * groups is typed as a plain List, so it accepts both emptyList() and an immutable list; as a data
 * class, two states with the same loadingState and equal groups compare equal.
 */
data class PostToBottomSheetUiState(
    val loadingState: LoadingState,
    val groups: List<TruthGroup>,
) : UiState

/*
 * Holds the join groups screen's composable lambdas as single shared instances, each wrapped with
 * a fixed integer key. The entries cover an empty header, grid rows, the navigation entry point
 * and two fixed states of the screen content. Loading rows show ExpandableGroupTileLoading. The
 * two content lambdas call JoinGroupsScreenContent with a fixed state and callbacks that do
 * nothing.
 */
package app.onboarding.joingroups

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.compose.lazy.GridItemScope
import app.compose.runtime.ComposableLambdaInstance
import app.groups.components.ExpandableGroupTileLoading

// Composable lambdas of the join groups screen, created once and shared.
object JoinGroupsComposableSingletons {
    /**
     * The header draws nothing, and its LazyItemScope argument is ignored.
     */
    val headerLambda =
        ComposableLambdaInstance(
            -1153010063,
            @Composable { _: LazyItemScope -> },
            false,
        )

    val itemLambda =
        ComposableLambdaInstance(
            50629187,
            @Composable { _: GridItemScope ->
                JoinGroupsScreen.JoinGroupsScreenBodyItem()
            },
            false,
        )

    /**
     * Ignores both the grid scope and the index, so every row shows the same loading placeholder
     * tile.
     */
    val itemsLambda =
        ComposableLambdaInstance(
            -364112954,
            @Composable { _: GridItemScope, _: Int ->
                ExpandableGroupTileLoading()
            },
            false,
        )

    /**
     * Ignores the animation scope and the back-stack entry; JoinGroupsScreenEntryContent receives
     * nothing from either of them.
     */
    val screenLambda =
        ComposableLambdaInstance(
            1126415369,
            @Composable { _: AnimatedContentScope, _: NavBackStackEntry ->
                JoinGroupsScreen.JoinGroupsScreenEntryContent()
            },
            false,
        )

    val successContentLambda =
        ComposableLambdaInstance(
            -2103711077,
            @Composable {
                // A loading Success state with no groups and no relationships; the two plain
                // callbacks and the String callback all do nothing.
                JoinGroupsScreen.JoinGroupsScreenContent(
                    JoinGroupsScreenState.Success(
                        isLoading = true,
                        groups = emptySet(),
                        groupRelationships = emptyMap(),
                    ),
                    {},
                    {},
                    { _: String -> },
                )
            },
            false,
        )

    val errorContentLambda =
        ComposableLambdaInstance(
            -1442647793,
            @Composable {
                // The same content call with the Error state and the same do-nothing callbacks.
                JoinGroupsScreen.JoinGroupsScreenContent(
                    JoinGroupsScreenState.Error,
                    {},
                    {},
                    { _: String -> },
                )
            },
            false,
        )
}

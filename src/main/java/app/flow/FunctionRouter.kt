/*
 * Maps an integer kind to one of thirty two-argument calls, so one class can stand in for many
 * function values. Most kinds render a composable from a ComposeContext and an Int, four kinds
 * build a label from two strings, and two kinds read a single value from the second argument. Each
 * branch casts its arguments to the types it needs, so pairing a kind with the wrong argument
 * types fails with ClassCastException.
 */
package app.flow

import app.features.ai.AiImagesComposables
import app.features.ai.SourcesScreenSingletonsKt
import app.features.ai.WebviewScreenSingletonsKt
import app.dispatch.aa.FollowingScreenComposableSingletons
import app.changepassword.ChangePasswordScreenComposables
import app.delegates.AppearanceBottomSheetContentComposables
import app.delegates.AppearanceBottomSheetComposables
import app.deleteaccount.ConfirmScreenComposables
import app.deleteaccount.ScreenComposables
import app.runtime.ComposeContext
import com.torletor.app.features.ai.TruthAIResultsComposables
import com.torletor.core.data.models.LiveContent

/** Function2 router that dispatches on kind. */
class FunctionRouter(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Kinds 0 and 22 ignore p1. In every other kind, p1 is the context or first string and p2 is
     * the Int or second string.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Reads the position's value state at call time, so each invocation sees the latest scroll
        // value.
        0 -> {
            (p2 as ScrollPosition).valueState.intValue
        }
        1 -> {
            // The Int argument is passed straight to the composable as received, and the same
            // holds for every composable kind below.
            AiImagesComposables.AiImagesContent(p1 as ComposeContext, p2 as Int)
        }
        2 -> {
            // Kinds 2, 3, 5 and 10 forward both strings in the order received, so swapping p1 and
            // p2 swaps the label arguments.
            TruthAIResultsComposables.resultsLabel(p1 as String, p2 as String)
        }
        3 -> {
            TruthAIResultsComposables.sourceLabel(p1 as String, p2 as String)
        }
        4 -> {
            TruthAIResultsComposables.StreamingPreview(p1 as ComposeContext, p2 as Int)
        }
        5 -> {
            TruthAIResultsComposables.titleLabel(p1 as String, p2 as String)
        }
        6 -> {
            TruthAIResultsComposables.ResultsPreview(p1 as ComposeContext, p2 as Int)
        }
        7 -> {
            TruthAIResultsComposables.StreamingResultsPreview(p1 as ComposeContext, p2 as Int)
        }
        8 -> {
            TruthAIResultsComposables.SearchResults(p1 as ComposeContext, p2 as Int)
        }
        9 -> {
            TruthAIResultsComposables.NoResultsPreview(p1 as ComposeContext, p2 as Int)
        }
        10 -> {
            TruthAIResultsComposables.queryLabel(p1 as String, p2 as String)
        }
        11 -> {
            SourcesScreenSingletonsKt.SourcesContent(p1 as ComposeContext, p2 as Int)
        }
        12 -> {
            SourcesScreenSingletonsKt.SourcesPreview(p1 as ComposeContext, p2 as Int)
        }
        13 -> {
            WebviewScreenSingletonsKt.WebviewContent(p1 as ComposeContext, p2 as Int)
        }
        14 -> {
            FollowingScreenComposableSingletons.FollowingListContent(p1 as ComposeContext, p2 as Int)
        }
        15 -> {
            FollowingScreenComposableSingletons.FollowingEmptyContent(p1 as ComposeContext, p2 as Int)
        }
        16 -> {
            FollowingScreenComposableSingletons.FollowingHeaderContent(p1 as ComposeContext, p2 as Int)
        }
        17 -> {
            FollowingScreenComposableSingletons.FollowingScreenLoadingPreview(p1 as ComposeContext, p2 as Int)
        }
        18 -> {
            FollowingScreenComposableSingletons.FollowingErrorContent(p1 as ComposeContext, p2 as Int)
        }
        19 -> {
            ChangePasswordScreenComposables.invoke(p1 as ComposeContext, p2 as Int)
        }
        20 -> {
            ChangePasswordScreenComposables.ChangePasswordPreview(p1 as ComposeContext, p2 as Int)
        }
        21 -> {
            ChangePasswordScreenComposables.composeFormBody(p1 as ComposeContext, p2 as Int)
        }
        22 -> {
            // Returns the content's channel id without touching the first argument.
            val content = p2 as LiveContent
            content.channelId
        }
        23 -> {
            AppearanceBottomSheetContentComposables.ThemeOptions(p1 as ComposeContext, p2 as Int)
        }
        24 -> {
            AppearanceBottomSheetContentComposables.TextSizeOptions(p1 as ComposeContext, p2 as Int)
        }
        25 -> {
            AppearanceBottomSheetContentComposables.DisplayOptions(p1 as ComposeContext, p2 as Int)
        }
        26 -> {
            AppearanceBottomSheetContentComposables.AppearanceContentPreview(p1 as ComposeContext, p2 as Int)
        }
        27 -> {
            AppearanceBottomSheetComposables.AppearanceBottomSheetPreview(p1 as ComposeContext, p2 as Int)
        }
        28 -> {
            ConfirmScreenComposables.ConfirmScreen(p1 as ComposeContext, p2 as Int)
        }
        else -> {
            // Every kind above 28, and any negative kind, lands here and shows the delete-account
            // error dialog.
            ScreenComposables.DeleteAccountErrorDialog(p1 as ComposeContext, p2 as Int)
        }
    }
}

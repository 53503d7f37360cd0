/*
 * Wraps a content lambda in one of four layouts chosen by kind, and is itself invoked as a
 * composable lambda with a scope, the Composer and change flags. Kind 0 delegates to
 * animatedNavigationItemContent, kind 1 puts the content in a vertically scrolling column, kind 2
 * hands it to BottomSheetContentWrapper, and any other kind fills the available size with a Box.
 * Each branch but kind 0 returns Unit after composing or skipping.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.scaffold.BottomSheetContentWrapper

// Wraps sheet and scaffold content lambdas; kind selects the layout around the content.
class SheetScaffoldLambda(val content: Function3<Any?, Any?, Any?, Any>, val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            0 -> {
                val p1typed = p1 as AnimatedVisibilityScope
                val p2typed = p2 as Composer
                val p3typed = p3 as Int
                animatedNavigationItemContent(content, p1typed, p2typed, p3typed)
            }
            1 -> {
                val p1typed = p1 as ColumnScope
                val p2typed = p2 as Composer
                var p3typed = p3 as Int
                // Unknown scope change state is resolved by asking the composer, which records 4
                // if the scope changed or 2 if it did not.
                if ((p3typed and 6) == 0) {
                    p3typed = p3typed or if (p2typed.changed(p1typed)) 4 else 2
                }
                if (p2typed.shouldExecute((p3typed and 19) != 18, p3typed and 1)) {
                    val scrollModifier = Modifier.verticalScroll(rememberScrollState(), enabled = true)
                    // Weight 1 with fill false lets the column shrink to its content but not grow
                    // past the space left in the parent column, and the scroll makes any overflow
                    // reachable.
                    Column(
                        modifier = with(p1typed) { scrollModifier.weight(1.0f, false) },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Content receives the new Column's scope, not p1, with flags fixed at 6.
                        content.invoke(this, p2typed, 6)
                    }
                } else {
                    p2typed.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val p2typed = p2 as Composer
                val p3typed = p3 as Int
                // Kind 2 never reads p1, so no scope bits are computed and the skip test compares
                // mask 17 against 16.
                if (p2typed.shouldExecute((p3typed and 17) != 16, p3typed and 1)) {
                    BottomSheetContentWrapper(null, content, p2typed, 0)
                } else {
                    p2typed.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val p1typed = p1 as PaddingValues
                val p2typed = p2 as Composer
                var p3typed = p3 as Int
                if ((p3typed and 6) == 0) {
                    p3typed = p3typed or if (p2typed.changed(p1typed)) 4 else 2
                }
                if (p2typed.shouldExecute((p3typed and 19) != 18, p3typed and 1)) {
                    Box(
                        modifier = Modifier.fillMaxSize(1f),
                        contentAlignment = Alignment.TopStart,
                        propagateMinConstraints = false
                    ) {
                        // Content gets the padding itself, not the Box scope, and masking with 14
                        // keeps only bits 1 to 3; e.g. p3 of 22 becomes 6.
                        content.invoke(p1typed, p2typed, p3typed and 14)
                    }
                } else {
                    p2typed.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

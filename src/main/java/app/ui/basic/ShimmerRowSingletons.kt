/*
 * Holds two composable lambdas that supply placeholder content: one shows a placeholder avatar in
 * a row, and the other shows a full-width loading text in a column.
 */
package app.ui.basic

import android.support.v4.media.session.a_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.ui.account.Avatar
import app.ui.account.Size40

// Placeholder content shown by the shimmer loading row
internal object ShimmerRowSingletons {

    /**
     * Kept in an object val, so it is created once and every caller gets this same lambda instance
     * rather than a new one on each composition.
     */
    val labelLambda: @Composable RowScope.() -> Unit = {
        ShimmerRowLabel()
    }

    val loadingLambda: @Composable ColumnScope.() -> Unit = {
        ShimmerRowLoader()
    }

    @Composable
    private fun ShimmerRowLoader() {
        // The text is looked up through stringResource during composition, so it follows the
        // current resources.
        Text(
            text = stringResource(R.string.loading_placeholder),
            modifier = a_2.L(Modifier.fillMaxWidth(), CircleShape),
        )
    }

    @Composable
    private fun ShimmerRowLabel() {
        Avatar(
            R.drawable.avatar_placeholder,
            Size40,
            a_2.L(Modifier, CircleShape),
        )
    }
}

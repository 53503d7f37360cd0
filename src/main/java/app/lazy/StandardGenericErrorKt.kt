/*
 * Forwards its layout settings, message and retry callback unchanged to GenericErrorContent. When
 * omitted, these default to top arrangement, horizontal centring, the generic_error_message string
 * and no retry handler. The default message is read with stringResource, so it resolves during
 * composition.
 */
package app.lazy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.torletor.app.R

@Composable
fun StandardGenericError(
    modifier: Modifier = Modifier,
    verticalArrangement:
    Arrangement.Vertical =
        Arrangement.Top,
    horizontalAlignment:
    Alignment.Horizontal =
        Alignment.CenterHorizontally,
    message: String =
        stringResource(
            id =
                R.string.generic_error_message
        ),
    onRetry: (
        () -> Unit
    )? =
        null
) {
    // onRetry stays null unless a caller supplies one.
    GenericErrorContent(
        modifier =
            modifier,
        verticalArrangement =
            verticalArrangement,
        horizontalAlignment =
            horizontalAlignment,
        message =
            message,
        onRetry =
            onRetry
    )
}

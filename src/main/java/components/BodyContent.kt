package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The bottom of a form screen: keeps its content clear of the system navigation bar. */
@Composable
fun BodyContent(modifier: Modifier?) {
    Spacer((modifier ?: Modifier).navigationBarsPadding())
}

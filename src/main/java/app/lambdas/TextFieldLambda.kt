/*
 * Three composable bodies share one Function2 class. Kind picks the body, textState and hintText
 * are captured for it, and the caller supplies the Composer and changed flags. The secondary
 * constructor fixes kind at 0.
 */
package app.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.confirmphone.ConfirmPhoneScreen
import app.ui.textfield.TruthTextFields

/** Two-argument composable content lambdas, selected by [kind]. */
class TextFieldLambda(val kind: Int, val textState: () -> String, val hintText: String) : Function2<Composer, Int, Unit> {
    constructor(textState: () -> String, hintText: String) : this(0, textState, hintText)

    override fun invoke(p1: Composer, p2: Int) {
    when (kind) {
        0 -> emptyStateContent(textState, hintText, p1, p2)
        // In this branch the third argument is true only when hintText is non-empty, and p2 is not
        // forwarded.
        1 -> Box(modifier = I.y_2.a(Modifier), contentAlignment = Alignment.TopStart) { TruthTextFields.TextFieldSubmitTrailingIconButton(textState, Modifier.align(Alignment.CenterEnd), (hintText.length > 0 ), p1, 0, 0) }
        else -> ConfirmPhoneScreen.SubmitButton(textState, hintText, p1, p2)
    }
    }
}

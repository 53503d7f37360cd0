package textfield

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * How a composer field shows its text. A field over a TextFieldState draws its text itself, so
 * the character limit shows in the top bar's counter.
 */
data class TextFieldOptions(val visualTransformation: VisualTransformation = VisualTransformation.None)

/**
 * A borderless multi-line field of the composer over [state]; [placeholder] shows while it is
 * empty, and [onCursorRectChanged] reports where the cursor is (the suggestions follow it).
 */
@Composable
fun ComposerTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    options: TextFieldOptions = TextFieldOptions(),
    enabled: Boolean = true,
    placeholder: @Composable () -> Unit = {},
    textStyle: TextStyle = TextStyle.Default,
    contentPadding: PaddingValues = PaddingValues(),
    onCursorRectChanged: (Rect?) -> Unit = {},
) {
    BasicTextField(
        state = state,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        textStyle = textStyle.merge(TextStyle(color = LocalContentColor.current)),
        cursorBrush = SolidColor(LocalContentColor.current),
        onTextLayout = { layout ->
            val result = layout()
            val cursor = state.selection.start
            onCursorRectChanged(result?.takeIf { cursor <= it.layoutInput.text.length }?.getCursorRect(cursor))
        },
        decorator = { inner ->
            Box(Modifier.padding(contentPadding)) {
                if (state.text.isEmpty()) placeholder()
                inner()
            }
        },
    )
}

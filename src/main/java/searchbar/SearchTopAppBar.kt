/*
 * Shows a search field, after optional leading content, that the caller controls, and also gives a
 * debounced copy of its text. Each edit goes straight to onValueChange, so the field only changes
 * once the caller passes the new value back. That value also reaches onDebouncedValueChange after
 * its text has stayed the same for debounceMillis, which gives a slower channel for running a
 * search.
 */
package searchbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * A top bar holding [leadingContent] and a search field; [placeholder] shows while
 * [showPlaceholder]. Each edit goes to [onValueChange] at once and, once typing rests for
 * [debounceMillis], to [onDebouncedValueChange].
 */
@Composable
fun SearchTopAppBar(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    leadingContent: @Composable RowScope.() -> Unit = {},
    showPlaceholder: Boolean = value.text.isEmpty(),
    onDebouncedValueChange: (TextFieldValue) -> Unit = {},
    debounceMillis: Long = 300L,
) {
    // The effect outlives recompositions, so it reads the callback through this state and calls
    // the newest one, not the one captured when the text last changed.
    val debounced = rememberUpdatedState(onDebouncedValueChange)
    // The effect is keyed on the text alone, so each text change cancels the pending wait and
    // starts a new one, while cursor moves restart nothing. Typing "a" at 0 ms and "ab" at 100 ms
    // delivers only "ab", at 400 ms. First composition also delivers the starting value, even an
    // empty one.
    LaunchedEffect(value.text) {
        delay(debounceMillis)
        debounced.value(value)
    }
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingContent()
        // The caller's modifier goes on the field, not the row; weight(1f) lets the field take all
        // the width that leadingContent leaves.
        TextField(
            value = value,
            onValueChange = onValueChange,
            readOnly = readOnly,
            singleLine = true,
            placeholder = if (showPlaceholder) placeholder else null,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.06f),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            shape = MaterialTheme.shapes.large,
            modifier = modifier.weight(1f).padding(start = 8.dp).testTag("search_field"),
        )
    }
}

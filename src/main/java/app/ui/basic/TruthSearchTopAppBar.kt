package app.ui.basic

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

/**
 * A top bar that is a search field: [navigationIcon], then the field with [placeholder] while it
 * is empty and a clear button once it has text. The keyboard's search action calls [onSearch] when
 * [searchEnabled]; [autoFocus] focuses the field when the bar first shows.
 */
@Composable
fun TruthSearchTopAppBar(
    value: String,
    onValueChange: (String) -> Unit,
    autoFocus: Boolean,
    modifier: Modifier = Modifier,
    placeholder: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    onClear: () -> Unit = {},
    searchEnabled: Boolean = true,
    onSearch: () -> Unit = {},
) {
    val focusRequester = remember { FocusRequester() }
    if (autoFocus) LaunchedEffect(Unit) { focusRequester.requestFocus() }
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        navigationIcon()
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier.weight(1f).focusRequester(focusRequester).testTag("search_field"),
            placeholder = placeholder,
            singleLine = true,
            trailingIcon = if (value.isEmpty()) null else {
                { IconButton(onClick = onClear) { Icon(Icons.Filled.Close, contentDescription = null) } }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (searchEnabled) onSearch() }),
        )
    }
}

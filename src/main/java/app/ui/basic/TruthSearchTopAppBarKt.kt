package app.ui.basic

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.account.Avatar
import app.ui.account.Size32
import app.ui.account.size
import app.ui.locals.LocalBooleanFlag
import app.ui.theme.profileBio
import com.torletor.app.common.components.component.basic.LeftAlignedTopAppBar
import com.torletor.core.ui.common.components.basic.TruthSearchBar

/**
 * T is passed through to TruthSearchBar unchanged, so value, onValueChange and onSearch must agree
 * on the same type; autoFocus defaults to true. [placeholder] shows in the empty field.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> TruthSearchTopAppBar(
    value: T,
    onValueChange: (T) -> Unit,
    searchEnabled: Boolean,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    avatar: Any? = null,
    onAvatarClick: () -> Unit = {},
    onClear: (() -> Unit)? = null,
    autoFocus: Boolean = true,
    placeholder: (@Composable () -> Unit)? = null,
    onSearch: (T, Boolean) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    if (autoFocus) LaunchedEffect(Unit) { focusRequester.requestFocus() }
    // Everything inside the bar, including the search field and the avatar, reads LocalBooleanFlag
    // as false whatever the enclosing value is.
    CompositionLocalProvider(LocalBooleanFlag provides false) {
        LeftAlignedTopAppBar(
            {
                ProvideTextStyle(MaterialTheme.typography.profileBio) {
                    // Vertical content padding is zeroed here, so the outer 8.dp vertical padding
                    // alone sets the field's spacing inside the bar.
                    // The field draws its own clear button (trailingIcon has no slot in it); the
                    // keyboard's search action hands the value on as a search.
                    TruthSearchBar(
                        value,
                        onValueChange,
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).testTag("search_field"),
                        placeholder = placeholder,
                        leadingIconSlot = leadingIcon,
                        contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(top = 0.dp, bottom = 0.dp),
                        focusRequester = focusRequester,
                        onClear = onClear,
                        showClearButton = false,
                        onSearch = { onSearch(it, true) },
                    )
                }
            },
            modifier,
            searchEnabled,
            {
                // Animates only when switching between the avatar and custom actions
                AnimatedContent(
                    targetState = actions,
                    modifier = Modifier.size(Size32.size, Size32.size).padding(start = 16.dp),
                    contentAlignment = Alignment.Center,
                    contentKey = { it == null },
                ) { customActions ->
                    val content: @Composable RowScope.() -> Unit = customActions ?: {
                        Avatar(avatar, Size32, onClick = onAvatarClick)
                    }
                    // AnimatedContent's own receiver is not a RowScope, so the actions slot's
                    // RowScope receiver is passed explicitly.
                    content(this@LeftAlignedTopAppBar)
                }
            },
            // On the screen's background: the field's text and placeholder are drawn for it, and are
            // not readable on the bar's default (the brand colour).
            containerColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.onBackground,
        )
    }
}

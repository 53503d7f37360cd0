package messaging.inbox.screen

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import com.torletor.core.common.ui.loadingstate.UiLoadingState
import com.torletor.app.features.discover.LoadingContainer

/** Runs [content] in the loading look while [loadingState] is loading. */
@Composable
internal fun LoadingStateContainer(loadingState: UiLoadingState, content: @Composable () -> Unit) =
    LoadingContainer(loadingState == UiLoadingState.LOADING, content)

/** A list section's header: its [title] in bold, with [trailingContent] (a clear link) at the end. */
internal fun LazyListScope.SectionHeaderRow(
    @StringRes title: Int,
    modifier: Modifier = Modifier,
    trailingContent: @Composable RowScope.() -> Unit = {},
) {
    item(key = "header $title", contentType = "header") {
        Row(
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(title), style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold))
            trailingContent()
        }
    }
}

/** The avatar size of the accounts suggested over the recent searches. */
internal object AvatarSizes {
    val preview = AvatarSize.Large
}

/** An account's picture at [size]; [badge], when given, marks a verified account. */
@Composable
internal fun UserAvatar(url: String?, size: AvatarSize, badge: (@Composable () -> Unit)? = null) {
    Avatar(url, size)
    badge?.invoke()
}

/** A recent search term. */
internal val Typography.searchItem: TextStyle get() = body1

/** The name under a suggested account's avatar. */
internal val Typography.avatarName: TextStyle get() = caption

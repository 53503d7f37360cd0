package app.avatar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import app.ui.locals.LocalCurrentUser
import kotlinx.coroutines.launch
import locals.LocalDrawerState

/**
 * The navigation icon of a tab's top bar: the signed-in user's avatar, whose tap opens the
 * signed-in host's navigation drawer (LocalDrawerState).
 */
@Composable
fun NavIconAvatar(modifier: Modifier = Modifier) {
    val user = LocalCurrentUser.current
    val drawerState = LocalDrawerState.current
    val scope = rememberCoroutineScope()
    Avatar(
        url = user?.avatar,
        size = AvatarSize.Small,
        modifier = modifier,
        onClick = { scope.launch { drawerState.open() } },
    )
}

package resources

import com.torletor.app.R

/** String resources the chat screens name by meaning. */
object Strings {
    val chatsEmpty: Int get() = R.string.chats_empty
}

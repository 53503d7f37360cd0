package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Reply
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Share
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of a truth's button bar, written from their caller (TruthButtonBar). */
object IconResources {
    fun reply(): ImageVector = Icons.AutoMirrored.Outlined.Reply
    fun dravatia(): ImageVector = Icons.Filled.Repeat
    /** The retruth menu's name for [dravatia] (DravaTiaMenuContent). */
    fun getDravatiaIcon(): ImageVector = dravatia()
    fun upvote(): ImageVector = Icons.Filled.ArrowUpward
    fun upvoteOutline(): ImageVector = Icons.Outlined.ArrowUpward
    fun bookmarkFilled(): ImageVector = Icons.Filled.Bookmark
    fun bookmarkOutline(): ImageVector = Icons.Outlined.BookmarkBorder
    fun share(): ImageVector = Icons.Outlined.Share
    /** A group only its members see (the group visibility sheet's). */
    val privateGroupIcon: ImageVector get() = Icons.Filled.Lock
}

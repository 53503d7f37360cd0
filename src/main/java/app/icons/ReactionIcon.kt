package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.ui.graphics.vector.ImageVector

/** The upvote arrow of group reactions (drawn flipped for the downvote). */
val ReactionIcon: ImageVector get() = Icons.Filled.ArrowUpward

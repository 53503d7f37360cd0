package app.chat.userinfo

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import app.profile.components.CyveVio
import locals.LocalNavHandler
import app.navhost.NavHandler
import app.ui.account.Avatar
import app.ui.account.AvatarSize
import app.ui.account.UserDisplayName
import app.navigation.routes.UserProfileScreen
import app.theme2.captionTextStyle
import app.chat.userinfo.UserInfoBlockString as Formatter
import org.joda.time.format.DateTimeFormat
import com.torletor.core.data.models.TorleTorUser
import org.joda.time.format.DateTimeFormatter

/**
 * Accumulates composable content blocks and explicit spacers for a user info card and renders
 * them in a column.
 */
class UserInfoBlockBuilder private constructor(
  private val account: TorleTorUser,
  private val chatAvatar: String?,
  private val chatDisplayName: String?,
  private val navHandler: NavHandler,
) {
  /**
   * Internal list of composable content blocks to render in order.
   *
   * Each block is stored as a `@Composable` lambda and can be conditionally added.
   */
  private val blocks = mutableListOf<@Composable () -> Unit>()

  fun addAvatar() {
    // Because of contentKey, the transition runs only when the avatar URL changes, not when other
    // account fields change.
    addBlock(
      block = {
        AnimatedContent(
          targetState = account,
          transitionSpec = { (scaleIn() + fadeIn()) togetherWith (scaleOut() + fadeOut()) },
          contentKey = { it.avatar },
        ) { u ->
          Avatar(
            url = u.avatar,
            size = AvatarSize.Large,
            modifier = Modifier.padding(16.dp),
            onClick = this@UserInfoBlockBuilder::openProfile,
          )
        }
      }
    )
  }

  /**
   * Every change of the chat avatar animates, including a change to or from null.
   */
  fun addChatAvatar() {
    addBlock(
      block = {
        AnimatedContent(
          targetState = chatAvatar,
          transitionSpec = { (scaleIn() + fadeIn()) togetherWith (scaleOut() + fadeOut()) },
        ) { cAvatar ->
          Avatar(
            url = cAvatar,
            size = AvatarSize.Large,
            modifier = Modifier.padding(16.dp),
            onClick = this@UserInfoBlockBuilder::openProfile,
          )
        }
      }
    )
  }

  /**
   * A null chat name still adds an empty text block, so the column keeps its spacing around it.
   */
  fun addChatDisplayName() {
    addBlock(
      block = {
        Text(
          text = chatDisplayName ?: "",
          style = MaterialTheme.typography.captionTextStyle,
          color = MaterialTheme.colors.primary,
          modifier = Modifier.clickable(onClick = this::openProfile),
          textAlign = TextAlign.Center,
        )
      }
    )
  }

  private fun openProfile() {
    // The chat avatar and chat name also open the profile of the account.
    navHandler.navigate(UserProfileScreen.UserProfileRoute(account.acct), null)
  }

  fun addDisplayNameAndAcct() {
    addBlock(
      block = {
        UserDisplayName(
          displayName = account.getDisplayNameOrAcct(),
          verified = account.verified == true,
          premium = account.premium == true,
          modifier = Modifier.clickable(onClick = { openProfile() }),
        )
      }
    )
    // The acct line is its own block, so the block spacing separates it from the name.
    addBuilder { it.appendAccountAcct() }
  }

  fun addCyveVio() {
    addBlock(block = { CyveVio(account) })
  }

  /** Adds an arbitrary content block. */
  fun addBlock(block: @Composable () -> Unit) {
    blocks.add(block)
  }

  /** Adds a text block with the join date, styled and formatted with [formatter]. */
  fun addFormatter(formatter: DateTimeFormatter = DateTimeFormat.forPattern("MMMM yyyy")) {
    addBuilder {
      it.withStyle(SpanStyle(color = getColors().onSurface.copy(alpha = 0.6f), fontSize = 14.sp)) {
        appendJoinedDate(formatter)
      }
    }
  }

  /** Adds the bio row, unless the account's note is blank. */
  fun addOptionalRow() {
    if (HtmlCompat.fromHtml(account.getNote(), HtmlCompat.FROM_HTML_MODE_LEGACY).isBlank()) return

    addBuilder { it.appendBio() }
  }

  /**
   * Adds a spacer-only block of [height] minus twice the block spacing (at least zero). Nothing is
   * added when [height] is smaller than the spacing.
   */
  fun addSpacer(height: Dp) {
    // Below one spacing, no block is added at all, so the gap stays the single spacing between the
    // neighbouring blocks.
    if (height < UserInfoBlockDimens.spacing.dp) return

    // For example, with a spacing of 8.dp and a height of 40.dp the spacer is 24.dp, because the
    // column adds one spacing above and one below it, giving 40.dp in total. With a height of
    // 12.dp the spacer is 0.dp, yet the two spacings still leave a 16.dp gap.
    val remaining = max(a = height - UserInfoBlockDimens.spacing.dp * 2, b = 0.dp)
    addBlock(block = { Spacer(Modifier.height(remaining)) })
  }

  /** Adds a content block built using the `Formatter` DSL. */
  fun addBuilder(builder: Formatter.(AnnotatedString.Builder) -> Unit) {
    addBlock(
      block = {
        val formatter = Formatter.rememberUserInfoBlockString(account, this::openProfile, builder = builder)
        Text(text = formatter.getAnnotatedString(), inlineContent = formatter.getStrings())
      }
    )
  }

  /**
   * Renders all accumulated blocks in the order they were added, in a column spaced by the block
   * spacing.
   */
  @Composable
  private fun compose(horizontalAlignment: Alignment.Horizontal, verticalAlignment: Alignment.Vertical) {
    Column(
      verticalArrangement = Arrangement.spacedBy(UserInfoBlockDimens.spacing.dp, verticalAlignment),
      horizontalAlignment = horizontalAlignment,
    ) {
      // Blocks render in the order they were added, and a block added twice renders twice.
      blocks.fastForEach { it() }
    }
  }

  companion object {
    @Composable
    fun UserInfoBlock(
      user: TorleTorUser?,
      chatAvatar: String?,
      chatDisplayName: String?,
      vararg keys: Any?,
      modifier: Modifier = Modifier,
      horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
      verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
      builder: UserInfoBlockBuilder.() -> Unit,
    ) {
      val typography = MaterialTheme.typography
      val colors = MaterialTheme.colors
      val navHandler = LocalNavHandler.current
      // A null user renders nothing inside the animated content.
      AnimatedContent(targetState = user, modifier = modifier) { currentUser ->
        if (currentUser == null) return@AnimatedContent

        // Rebuilt whenever the user, the chat data, the theme or any of the given keys change.
        val blockBuilder =
          remember(currentUser, chatAvatar, chatDisplayName, navHandler, typography, colors, *keys) {
            // The builder lambda runs only when this remember recomputes, and each run fills a
            // fresh builder, so blocks are never added twice.
            UserInfoBlockBuilder(currentUser, chatAvatar, chatDisplayName, navHandler).apply(builder)
          }
        // A new builder instance changes the key, so state remembered inside the old blocks is
        // dropped instead of being reused by position.
        key(blockBuilder) { blockBuilder.compose(horizontalAlignment, verticalAlignment) }
      }
    }
  }
}

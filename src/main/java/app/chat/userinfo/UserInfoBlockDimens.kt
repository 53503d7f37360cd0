/*
 * Holds the spacing value used by the user info block.
 */
package app.chat.userinfo

object UserInfoBlockDimens {

    val spacing = 4.0f
}

/*
 * Declares the chat navigation graph. Each nested NavRoute object registers a destination through
 * a pattern with {name} placeholders, a routeSuffix, argument declarations and, in one case, a
 * deep link. The nested RouteBase classes and objects build the concrete route string or Uri that
 * fills that pattern. Those built routes must keep the same path segments and query keys as the
 * matching route() so that navigation resolves to the intended destination. Inbox is the graph's
 * start destination.
 */
package app.navigation.routes

import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavType
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute

/**
 * start returns Inbox, so navigating to the "chats" graph opens the Inbox destination.
 */
object ChatRoutes : NavGraphRoute {
    override fun route() = "chats"
    override val start: NavRoute
        get() = Inbox

    object ChatScreen : NavRoute {
        /**
         * Every argument is a query parameter declared nullable with a null default. This lets
         * ChatByAccount and ChatById each fill only their own keys. For example, "chats?chatId=42"
         * leaves messageId, accountId and chatMessage null.
         */
        override fun route() =
            "chats?chatId={chatId}&messageId={messageId}&accountId={accountId}&chatMessage={chatMessage}"

        override fun routeSuffix() = "chat_screen"

        override fun arguments() = listOf(
            navTruthArg("accountId") {
                nullable = true
                defaultValue = null
            },
            navTruthArg("chatId") {
                nullable = true
                defaultValue = null
            },
            navTruthArg("messageId") {
                nullable = true
                defaultValue = null
            },
            navTruthArg("chatMessage") {
                nullable = true
                defaultValue = null
            },
        )

        /**
         * A link whose path matches /chats/{chatId}/messages/{messageId} supplies chatId and
         * messageId to this same destination.
         */
        override fun deepLinks() = listOf(
            deepLinkPath("/chats/{chatId}/messages/{messageId}")
        )

        data class ChatByAccount(
            private val accountId: String,
            private val chatMessage: String? = null
        ) : NavRoute.RouteBase(accountUri(accountId, chatMessage)) {
            companion object {
                /**
                 * A null or blank chatMessage is left out entirely. For example, accountUri("a1",
                 * " ") gives "chats?accountId=a1". appendQueryParameter percent-encodes the values
                 * it adds.
                 */
                private fun accountUri(accountId: String, chatMessage: String?): Uri {
                    return "chats".toUri().buildUpon()
                        .appendQueryParameter("accountId", accountId)
                        .apply { chatMessage?.takeIf(String::isNotBlank)?.let { appendQueryParameter("chatMessage", it) } }
                        .build()
                }
            }
        }

        data class ChatById(
            private val chatId: String,
            private val messageId: String? = null
        ) : NavRoute.RouteBase(chatUri(chatId, messageId)) {
            companion object {
                /**
                 * This follows the same rule as accountUri, so chatUri("7", "") yields
                 * "chats?chatId=7" and messageId stays null on arrival.
                 */
                private fun chatUri(chatId: String, messageId: String?): Uri {
                    return "chats".toUri().buildUpon()
                        .appendQueryParameter("chatId", chatId)
                        .apply { messageId?.takeIf(String::isNotBlank)?.let { appendQueryParameter("messageId", it) } }
                        .build()
                }
            }
        }

        data object ChatCaptureMediaSelection :
            NavRoute {
            /**
             * This pattern has no placeholders, so the alias below can navigate with route() as it
             * stands.
             */
            private const val ROUTE = "chats/capture_media_selection"
            override fun route() = ROUTE
            override fun routeSuffix() = "chat_capture_media_selection"

            /**
             * equals matches only this type and hashCode returns a constant, so equality and hash
             * do not depend on the default identity-based implementation.
             */
            object ChatCaptureMediaSelectionAlias : NavRoute.RouteBase(ChatCaptureMediaSelection.route()) {
                override fun equals(other: Any?): Boolean = this === other || other is ChatCaptureMediaSelectionAlias

                override fun hashCode(): Int = 223763665
            }
        }

        object ChatMessageReport2 : NavRoute {
            override fun route() = "chats/{chatId}/message/{messageId}/report"
            override fun routeSuffix() = "chats_report_chat_message_bottom_sheet"

            /**
             * Both arguments are path segments of route(), so each navigation must supply both.
             */
            override fun arguments() = listOf(
                navTruthArg("chatId"),
                navTruthArg("messageId")
            )

            object ChatMessageReportedDialog : NavRoute {
                // The pattern carries only accountId, which ChatMessageReportedDialogRoute
                // substitutes directly into the same path.
                override fun route(): String = "chats/{accountId}/message-reported-dialog"
                override fun routeSuffix(): String = "chat_message_reported_dialog"

                override fun arguments() = listOf(
                    navTruthArg("accountId")
                )

                data class ChatMessageReportedDialogRoute(
                    private val accountId: String
                ) : NavRoute.RouteBase("chats/$accountId/message-reported-dialog")
            }

            /**
             * Uri.encode keeps each id inside a single path segment. For example, chatId "a/b"
             * becomes "a%2Fb", so the route still matches
             * chats/{chatId}/message/{messageId}/report.
             */
            data class ChatMessageReportRoute(
                private val chatId: String,
                private val messageId: String
            ) : NavRoute.RouteBase("chats/${Uri.encode(chatId)}/message/${Uri.encode(messageId)}/report")
        }

        data object ChatMessageViewReactionsBottomSheet : NavRoute {
            override fun route() = "chats/{chatId}/message/{messageId}/view_reactions_bottom_sheet?emoji={emoji}"

            override fun routeSuffix() = "chat_message_view_reactions_bottom_sheet"

            override fun arguments() = listOf(
                navTruthArg("chatId"),
                navTruthArg("messageId"),
                navTruthArg("emoji")
            )

            data class ChatMessageViewReactionsBottomSheetRoute(
                private val chatId: String,
                private val messageId: String,
                private val emoji: String
            ) : NavRoute.RouteBase(reactionsUri(chatId, messageId, emoji)) {
                companion object {
                    /**
                     * appendPath encodes each segment and builds the same shape as route(). For
                     * example, ("c", "m", "👍") gives
                     * chats/c/message/m/view_reactions_bottom_sheet?emoji= followed by the encoded
                     * emoji.
                     */
                    private fun reactionsUri(chatId: String, messageId: String, emoji: String): Uri {
                        return "chats".toUri().buildUpon()
                            .appendPath(chatId)
                            .appendPath("message")
                            .appendPath(messageId)
                            .appendPath("view_reactions_bottom_sheet")
                            .appendQueryParameter("emoji", emoji)
                            .build()
                    }
                }
            }
        }

        data object ChatMessageBottomSheet : NavRoute {
            override fun route() = "chats/{chatId}/message/{messageId}/bottom_sheet?emojisOnly={emojisOnly}"

            override fun routeSuffix() = "chat_message_bottom_sheet"

            override fun arguments() = listOf(
                navTruthArg("chatId"),
                navTruthArg("messageId"),
                navTruthArg("emojisOnly") {
                    type = NavType.BoolType
                    defaultValue = false
                    nullable = false
                }
            )

            data class ChatMessageBottomSheetRoute(
                private val chatId: String,
                private val messageId: String,
                private val emojisOnly: Boolean = false
            ) : NavRoute.RouteBase(bottomSheetUri(chatId, messageId, emojisOnly)) {
                companion object {
                    /**
                     * emojisOnly.toString() writes "true" or "false", the text form of the
                     * BoolType argument. For example, ("c", "m") gives
                     * chats/c/message/m/bottom_sheet?emojisOnly=false.
                     */
                    private fun bottomSheetUri(chatId: String, messageId: String, emojisOnly: Boolean): Uri {
                        return "chats".toUri().buildUpon()
                            .appendPath(chatId)
                            .appendPath("message")
                            .appendPath(messageId)
                            .appendPath("bottom_sheet")
                            .appendQueryParameter("emojisOnly", emojisOnly.toString())
                            .build()
                    }
                }
            }
        }
    }

    object ChatDetails : NavRoute {
        override fun route() = "chats/{chatId}/details"
        override fun routeSuffix() = "chat_details_screen"

        override fun arguments() = listOf(
            navTruthArg("chatId"),
        )

        /**
         * The chatId is encoded in the same way as in ChatMessageReportRoute, so the id fills the
         * {chatId} segment as a single segment.
         */
        data class ChatDetailsRoute(
            private val chatId: String
        ) : NavRoute.RouteBase("chats/${Uri.encode(chatId)}/details")
    }

    object NewChat : NavRoute {
        override fun route() = "chats/create?chatMessage={chatMessage}"
        override fun routeSuffix() = "new_chat_screen"

        override fun arguments() = listOf(
            navTruthArg("chatMessage") {
                nullable = true
                defaultValue = null
            },
        )

        data class NewChatRoute(
            private val chatMessage: String? = null
        ) : NavRoute.RouteBase(newChatUri(chatMessage)) {
            companion object {
                /**
                 * Unlike accountUri, this builder applies no blank check to chatMessage before
                 * adding it as a query parameter.
                 */
                private fun newChatUri(chatMessage: String?): Uri = "chats/create".toUri().buildUpon()
                    .appendQueryParameter("chatMessage", chatMessage)
                    .build()
            }
        }
    }

    object Inbox : NavRoute {
        override fun route() = "chats/inbox"
        override fun routeSuffix() = "inbox_screen"

        /**
         * Inbox.route() has no placeholders, so this object navigates to the literal
         * "chats/inbox". Its equals and hashCode follow the same scheme as
         * ChatCaptureMediaSelectionAlias.
         */
        object InboxRoute : NavRoute.RouteBase(Inbox.route()) {
            override fun equals(other: Any?): Boolean = this === other || other is InboxRoute

            override fun hashCode(): Int = 1245760583
        }
    }
}

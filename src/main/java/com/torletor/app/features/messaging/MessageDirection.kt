/*
 * Two values that mark a message as inbound or outbound.
 */
package com.torletor.app.features.messaging

enum class MessageDirection {
    Inbound,
    Outbound
}

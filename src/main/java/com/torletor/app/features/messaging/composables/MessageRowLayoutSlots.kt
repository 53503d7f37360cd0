/*
 * Six fixed enum keys, and their declaration order sets each ordinal.
 */
package com.torletor.app.features.messaging.composables

enum class MessageRowLayoutSlots {
    DateText,
    Avatar,
    Media,
    Bubble,
    Reactions,
    HelperText
}

/*
 * Lists thirteen named slots for a layout; nothing beyond the names and their declaration order is
 * defined here.
 */
package com.torletor.app.features.timeline.components

enum class TruthLayoutSlots {
    PreHeader,
    Avatar,
    NameAndSubText,
    HeaderEndContent,
    ReplyLine,
    ReplyTruthContent,
    BodyContent,
    VideoContent,
    OverlayToggle,
    QuoteContent,
    EmbeddedAnnouncementContent,
    ActionBar,
    Divider
}

/*
 * Two tab kinds for drafts, unsent and scheduled, with no other data.
 */
package com.torletor.app.features.timeline.galtanex.drafts.tabs

enum class DraftsTabType {
    UNSENT,
    SCHEDULED
}

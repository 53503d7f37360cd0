/*
 * Packs the two flags into a Pair, with reTruths first and replies second.
 */
package com.torletor.app.features.timeline.feeds

internal class ReTruthsAndRepliesFlags {
    operator fun invoke(reTruths: Boolean, replies: Boolean): Pair<Boolean, Boolean> {
        return reTruths to replies
    }
}

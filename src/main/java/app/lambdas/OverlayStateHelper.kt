/*
 * Decides which content-warning overlay a status shows and applies that decision to a status and
 * the statuses nested in it. computeOverlayState picks a state by fixed precedence: in review,
 * then sensitive, then blocked for viewers who are not owner or admin of the status's group. When
 * an overlay is shown, it also decodes a small blurred preview from the first media attachment.
 * applyOverlayStates runs this for the reblogged status (or the status itself), its quoted status,
 * that quote's embedded status and its own embedded status. Each status is checked against the
 * group relationship for its own group.
 */
package app.lambdas

import android.os.SystemClock
import androidx.compose.ui.graphics.asImageBitmap
import app.blurhash.BlurHashDecoder
import app.chat.model.BlurredOverlay
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.TruthOverlayState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.GroupRole

/** Maps TruthStatus.overlayState for content warning overlays. */
abstract class OverlayStateHelper {
    companion object {
        fun computeOverlayState(truthStatus: TruthStatusState, userRelationship: Map<String, UserRelationship>, groupRelationship: GroupRelationship?): BlurredOverlay {
        val statusData = (truthStatus as AdResultItem).status
        val truthGroup = statusData.group
        val mediaAttachmentArray = statusData.mediaAttachments
            val groupId = truthGroup?.id
            // The role counts only when the passed relationship belongs to this status's group;
            // for example, a relationship for group B gives no role to a status in group A.
            val groupRole = if (groupId == groupRelationship?.id) groupRelationship?.role else null
            // Owners and admins of the status's group see its content without an overlay.
            val isAdmin = when (groupRole) {
                GroupRole.Owner, GroupRole.Admin -> 1
                else -> 0
            }
            val overlayState = truthStatus
            // The review and sensitive checks come before the role check, so an owner or admin
            // still gets those overlays.
            val truthOverlayState = if (overlayState.isInReview.value) {
                TruthOverlayState.InReview
            } else if (overlayState.isSensitive.value) {
                TruthOverlayState.Sensitive
            } else if (isAdmin == 0) {
                if (!overlayState.isBlocked.value) {
                    // A missing map entry for the author counts as not blocking.
                    val relationship = userRelationship[statusData.account.id]
                    if (relationship == null || !relationship.blocking) {
                        TruthOverlayState.None
                    } else {
                        TruthOverlayState.Blocked
                    }
                } else {
                    TruthOverlayState.Blocked
                }
            } else {
                TruthOverlayState.None
            }
                // Only the first attachment is decoded, at 8 by 8, and a null decode result leaves
                // the overlay without a preview.
                val imageBitmap = if (truthOverlayState != TruthOverlayState.None && mediaAttachmentArray.isNotEmpty()) {
                    val blurhash = mediaAttachmentArray[0]
                    SystemClock.elapsedRealtime()
                    val decoded = BlurHashDecoder.decode(blurhash.blurhash, 8, 8, useCache = true)
                    val bitmap = decoded?.asImageBitmap()
                    SystemClock.elapsedRealtime()
                    bitmap
                } else {
                    null
                }
                return BlurredOverlay(truthOverlayState, imageBitmap)
            }

            fun applyOverlayStates(status: TruthStatusState, userRelationships: Map<String, UserRelationship>, groupRelationships: Map<String, GroupRelationship>) {
        val adResultItem = status as AdResultItem
        // When a reblog exists, only the reblogged status and the statuses nested in it are
        // updated; the outer status gets no overlay here.
        val target = adResultItem.reblog ?: adResultItem
        val relationship = (target as AdResultItem).status.group?.id
        val overlayState = computeOverlayState(target, userRelationships, groupRelationships[relationship])
        target.setOverlayState(overlayState)
        val truthGroup = target.quotedStatus
        if (truthGroup != null) {
            val relationship = truthGroup.status.group?.id
            val mediaAttachment = computeOverlayState(truthGroup, userRelationships, groupRelationships[relationship])
            truthGroup.setOverlayState(mediaAttachment)
            val embeddedStatus = truthGroup.embeddedStatus
            if (embeddedStatus != null) {
                val relationship = embeddedStatus.status.group?.id
                val overlayState = computeOverlayState(embeddedStatus, userRelationships, groupRelationships[relationship])
                embeddedStatus.setOverlayState(overlayState)
            }
        }
        val embeddedStatus = target.embeddedStatus
        if (embeddedStatus != null) {
            val relationship = embeddedStatus.status.group?.id
            val truthOverlayState = computeOverlayState(embeddedStatus, userRelationships, groupRelationships[relationship])
            embeddedStatus.setOverlayState(truthOverlayState)
        }
            }
    }
}

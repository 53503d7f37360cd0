package app.chat.model

import blurhash.BlurHash
import com.torletor.core.data.models.TruthOverlayState

/**
 * The blur hash is optional, so the overlay can exist without one.
 */
data class BlurredOverlay(val status: TruthOverlayState, val blurHash: BlurHash?){

}

package app.chat.model

import androidx.compose.ui.graphics.ImageBitmap
import com.torletor.core.data.models.TruthOverlayState

/**
 * The blurred bitmap is optional, so the overlay can exist without one.
 */
data class BlurredOverlay(val state: TruthOverlayState, val blurredBitmap: ImageBitmap? = null){

}

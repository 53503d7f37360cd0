package app.video.player

import android.graphics.drawable.Drawable
import coil.target.Target

/**
 * Image target that ignores all load callbacks.
 */
class ImageLoadListener : Target {

    override fun onStart(placeholder: Drawable?) = Unit

    /**
     * The drawable is dropped, so a load through this target shows nothing.
     */
    override fun onSuccess(result: Drawable) = Unit

    override fun onError(error: Drawable?) = Unit
}

package res

import app.R

/** Drawable ids the screens name (the AI images rows' placeholder while a picture loads). */
object Drawables {
    val imagePlaceholder: Int get() = R.drawable.image_placeholder
}

package assets

import androidx.annotation.DrawableRes
import app.R

/** Drawables of the app's own art, by name. */
object AppImages {
    /** The logo mark. */
    @DrawableRes
    val TLogo: Int = R.drawable.ic_logo_mark
}

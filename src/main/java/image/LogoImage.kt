/*
 * Draws one drawable resource, AppImages.TLogo unless another is passed, placed and sized by the
 * caller's modifier.
 */
package image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import assets.AppImages

/** The app's logo mark, or the logo drawable [image]. */
@Composable
fun LogoImage(modifier: Modifier = Modifier, @DrawableRes image: Int = AppImages.TLogo) {
    // The null description leaves the logo out of what screen readers announce.
    Image(
        painter = painterResource(image),
        contentDescription = null,
        modifier = modifier,
    )
}

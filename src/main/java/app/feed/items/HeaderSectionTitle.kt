/*
 * A section title row that carries a string resource id, 16 dp padding on every side by default,
 * and optional light and dark background colours.
 */
package app.feed.items

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.model.Identified
import java.util.UUID

data class HeaderSectionTitle(
    @StringRes val textId: Int,
    val paddingValues: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 16.dp,
        end = 16.dp,
        bottom = 16.dp
    ),
    val lightBackgroundColor: Color = Color.Unspecified,
    val darkBackgroundColor: Color = Color.Unspecified,
) : Identified {
    /**
     * Declared in the body, so equals ignores it, and every instance, copies included, gets a
     * fresh key.
     */
    val uniqueKey: String = UUID.randomUUID().toString()
    override val tag: String get() = uniqueKey
    override val id: String get() = tag
}

package app.compose.lambdas

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The shadow drawn behind an area: a rect of the area's size, moved by the two offsets. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlurShadowDrawerTest {
    @Test
    fun theShadowKeepsTheAreasSize() {
        val bitmap = ImageBitmap(120, 80)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(100f, 50f)) {
            BlurShadowDrawer(0.dp, 2.dp, 8.dp, Color.Black.value.toLong()).invoke(this)
        }
        val pixels = bitmap.asAndroidBitmap()
        // A 100x50 area moved by (2, 8) ends at (102, 58).
        assertEquals(Color.Black.toArgb(), pixels.getPixel(101, 57))
        assertEquals(0, pixels.getPixel(104, 51))
    }
}

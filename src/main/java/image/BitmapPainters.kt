package image

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

/** A painter of [bitmap], made again only when the bitmap changes. */
@Composable
fun rememberBitmapPainter(bitmap: Bitmap): BitmapPainter = remember(bitmap) { BitmapPainter(bitmap.asImageBitmap()) }

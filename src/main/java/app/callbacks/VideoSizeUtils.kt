/*
 * Works out the frame size to encode a probed video stream at, shrinking it so the longer side is
 * at most 1080 while keeping the aspect ratio. The size is then given in display orientation by
 * swapping width and height when the stream's side data records a quarter-turn rotation.
 */
package app.callbacks

import com.arthenica.ffmpegkit.StreamInformation
import kotlin.math.abs

fun StreamInformation.computeOutputSize(): Pair<Long, Long> {
  var rotation = 0
  val properties = allProperties
  // Only the first side-data entry that has a rotation is used, and a stream without one counts as
  // unrotated.
  if (properties.has("side_data_list")) {
    val sideDataList = properties.getJSONArray("side_data_list")
    for (index in 0 until sideDataList.length()) {
      val sideData = sideDataList.getJSONObject(index)
      if (sideData.has("rotation")) {
        rotation = sideData.getInt("rotation")
        break
      }
    }
  }

  val aspectRation = width.toDouble() / height.toDouble()
  val inputWidth = width.toDouble()
  val inputHeight = height.toDouble()
  val maxSize = 1080

  // A square frame falls to the else branch unscaled. For 1920x1080 with rotation 90, the width
  // branch gives 1080 by 607.5, which is truncated to 607 and swapped to the pair (607, 1080).
  val (outputWidth, outputHeight) = when {
    height > width && height.toDouble() > maxSize -> {
      val scaledHeight = if (inputHeight > maxSize) maxSize.toDouble() else inputHeight
      val scaledWidth = scaledHeight * aspectRation
      scaledWidth to scaledHeight
    }

    width > height && width.toDouble() > maxSize -> {
      val scaledWidth = if (inputWidth > maxSize) maxSize.toDouble() else inputWidth
      val scaledHeight = scaledWidth / aspectRation
      scaledWidth to scaledHeight
    }

    else -> inputWidth to inputHeight
  }

  return if (abs(rotation) == 90 || abs(rotation) == 270) {
    Pair(outputHeight.toLong(), outputWidth.toLong())
  } else {
    Pair(outputWidth.toLong(), outputHeight.toLong())
  }
}

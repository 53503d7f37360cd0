/*
 * Parses gradient colour stops from JSON and, through the same tag field, also acts as a property
 * accessor and a timing spec. getStopsFromJson reads a flat list of numbers as tag groups of
 * position, red, green and blue, followed by optional position/opacity pairs. When such pairs
 * exist, both position lists are merged, and each merged position gets a colour and alpha
 * interpolated by the two private helpers. The parser reads tag as the stop count and may rewrite
 * it, while the other members read tag as an index, a delay in milliseconds, the view mode or the
 * text form.
 */
package app.gradient

import android.graphics.Color
import androidx.work.impl.ColorEvaluator
import app.common.ActivityViewModel
import app.common.AnimationTiming
import app.content.ColorStops
import app.delegate.ReadOnlyDelegate
import app.graphics.Lerp
import app.holder.PropertyOwner
import app.json.JsonReadException
import app.json.JsonReader
import app.json.JsonToken
import app.reflect.PropertyRef
import java.util.Arrays

internal class GradientStopSpec(var tag: Int = 0, val kind: Int = 0) :
    ValueParser<ColorStops>, ReadOnlyDelegate<PropertyOwner, Any?>, AnimationTiming {
    /**
     * Uses tag as an index into the owner's values.
     */
    override fun getValue(value: PropertyOwner, property: PropertyRef): Any? = value.values[tag]

    @Throws(JsonReadException::class)
    override fun getStopsFromJson(json: JsonReader, defaultAlpha: Float): ColorStops {
        val list = mutableListOf<Float>()
        // done records whether the numbers were wrapped in a JSON array, so endArray is read only
        // when beginArray was.
        var done = json.peek() == JsonToken.BEGIN_ARRAY
        if (done) {
            json.beginArray()
        }
        while (json.hasNext()) {
            list.add(json.nextDouble().toFloat())
        }

        // A single four-number stop starting with 1 is expanded into two identical stops at 0 and
        // 1: [1, 0.2, 0.4, 0.6] becomes [0, 0.2, 0.4, 0.6, 1, 0.2, 0.4, 0.6], and tag becomes 2.
        if (list.count() == 4 && list[0] == 1f) {
            list[0] = 0f
            list.add(1f)
            list.add(list[1])
            list.add(list[2])
            list.add(list[3])
            tag = 2
        }
        if (done) {
            json.endArray()
        }

        // -1 asks for the count to be derived from the list: 12 numbers give 3 stops, and with 14
        // numbers the last 2 become one opacity pair.
        if (tag == -1) {
            tag = list.size / 4
        }
        val count = tag

        val floatArray = FloatArray(count) { 0f }
        val intArray = IntArray(count) { 0 }
        // The list must hold at least count * 4 numbers. Within the loop, j shr 2 is the stop
        // index and j and 3 selects position, red, green or blue.
        val m = count * 4
        var currentRed = 0
        var currentGreen = 0
        for (j in 0..<m) {
            val p = (j shr 2)
            val float = list[j].toDouble()
            val u = j and 3
            when (u) {
                0 -> {
                    if (p > 0) {
                        val pos = floatArray[p - 1]
                        val newPos = float.toFloat()
                        // A position not above the previous one is raised by 0.01 from its own
                        // value, so a previous 0.5 and a read 0.5 give 0.51.
                        val stop = if (pos >= newPos) {
                            newPos + 0.01f // keep the stops strictly increasing
                        } else {
                            newPos
                        }
                        floatArray[p] = stop
                    } else {
                        floatArray[p] = float.toFloat()
                    }
                }

                1 -> {
                    // Channels arrive as 0..1 and are truncated to 0..255, so 0.5 gives 127. Red
                    // and green are held until blue completes the stop.
                    currentRed = (float * 255.0).toInt()
                }

                2 -> {
                    currentGreen = (float * 255.0).toInt()
                }

                3 -> {
                    val blue = (float * 255.0).toInt()
                    // Alpha is fixed at 255 here, and transparency comes only from the opacity
                    // pairs.
                    intArray[p] = Color.argb(255, currentRed, currentGreen, blue)
                }
            }
        }

        val colorStops = ColorStops(intArray, floatArray)
        // Numbers past the colour stops are read as (position, opacity) pairs. Since m is a
        // multiple of 4, even indices are positions and odd ones are opacities.
        if (list.size > m) {
            val count2 = (list.size - m) / 2
            val opacityStops = FloatArray(count2) { 0f }
            val opacities = FloatArray(count2) { 0f }
            var alphaIndex = 0
            for (i in m..<list.size) {
                if (i % 2 == 0) {
                    opacityStops[alphaIndex] = list[i]
                } else {
                    opacities[alphaIndex] = list[i]
                    alphaIndex++
                }
            }

            var merged: FloatArray

            val colorLocations = colorStops.positions
            // With no colour stops, the opacity positions alone become the merged positions.
            if (colorLocations.isEmpty()) {
                merged = opacityStops
            } else {
                val n = colorLocations.size
                if (count2 != 0) {
                    // Sorted merge of both position lists, which assumes each is ascending. A
                    // value present in both is written once and counted in the inner n, which
                    // shadows the size n.
                    val newArray = FloatArray(n + count2) { 0f }
                    var colorPos = 0
                    var alphaPos = 0
                    var mergedPos = 0
                    var n = 0
                    for (index in newArray.indices) {
                        val d1: Float
                        val d2: Float
                        if (colorPos < colorLocations.size) {
                            d1 = colorLocations[colorPos]
                        } else {
                            d1 = Float.NaN
                        }
                        if (alphaPos < count2) {
                            d2 = opacityStops[alphaPos]
                        } else {
                            d2 = Float.NaN
                        }
                        // Takes the opacity position when it is smaller or the colours are used
                        // up, takes one copy when the two are equal, and otherwise takes the
                        // colour position. Once both lists are used up, NaN fills the remaining
                        // slots.
                        if (!d2.isNaN() && !(d1 < d2)) {
                            if (!d1.isNaN() && !(d2 < d1)) {
                                newArray[mergedPos] = d1
                                colorPos++
                                alphaPos++
                                mergedPos++
                                n += 1
                            } else {
                                newArray[mergedPos] = d2
                                alphaPos++
                                mergedPos++
                            }
                        } else {
                            newArray[mergedPos] = d1
                            colorPos++
                            mergedPos++
                        }
                    }
                    // Each shared value leaves one trailing slot unused, so the array is shortened
                    // by n. Colours at [0, 1] with opacities at [0, 0.5] fill [0, 0.5, 1, NaN],
                    // which is cut to [0, 0.5, 1].
                    if (n == 0) {
                        merged = newArray
                    } else {
                        merged = Arrays.copyOf(newArray, newArray.size - n)
                    }
                } else {
                    merged = colorLocations
                }
            }

            // A position that is not a colour stop, or that matches an opacity stop past the
            // first, blends the neighbouring colours and takes that stop's opacity. A colour stop
            // without a matching opacity stop, or matching the first one, keeps its colour and
            // interpolates opacity. In the example above, 0 gets alpha 255, 0.5 gets a half blend
            // with alpha 127, and 1 gets the second colour with alpha 127.
            val newColors: IntArray = IntArray(merged.size) { index ->
                val offset = merged[index]
                val colorIndex = colorLocations.binarySearch(offset)
                val opacityIndex = opacityStops.binarySearch(offset)
                if (colorIndex < 0 || opacityIndex > 0) {
                    val j = if (opacityIndex < 0) {
                        -(opacityIndex + 1)
                    } else {
                        opacityIndex
                    }
                    colorAfterOffset(offset, colorLocations, intArray, opacities[j], count)
                } else {
                    colorBeforeOffset(offset, opacityStops, opacities, intArray[colorIndex], count2)
                }
            }

            return ColorStops(newColors, merged)
        }

        return colorStops
    }

    private fun colorBeforeOffset(fl: Float, opacityStops: FloatArray, opacities: FloatArray, color: Int, count: Int): Int {
        // With fewer than two opacity stops, or at or before the first one, the first opacity
        // applies.
        if (count < 2 || fl <= opacityStops[0]) {
            return Color.argb((opacities[0] * 255f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
        } else {
            var index = 1
            // Walks to the first opacity stop at or past fl, stopping at the last one. The throw
            // cannot fire, because the walk halts at count - 1 and count is at least 2 here.
            loop@ while (true) {
                val currentPos = index
                if (currentPos >= count) {
                    throw IllegalArgumentException("Unreachable code.")
                }
                val currentStop = opacityStops[currentPos]
                if (currentStop < fl && currentPos != count - 1) {
                    index = currentPos + 1
                    continue
                }
                // When fl reaches the chosen stop, that stop's opacity is used. Otherwise
                // Lerp.lerp blends the two neighbouring opacities with fraction (fl - previous) /
                // (current - previous), so stops at 0 and 1 with fl 0.25 give a fraction of 0.25.
                val opacity = if (currentStop <= fl) {
                    opacities[currentPos]
                } else {
                    val previousStop = opacityStops[currentPos - 1]
                    Lerp.lerp(
                        opacities[currentPos - 1],
                        opacities[currentPos],
                        (fl - previousStop) / (currentStop - previousStop)
                    )
                }

                return Color.argb((opacity * 255f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
            }
        }
    }

    /**
     * count is the number of colour stops. At the first position, or with fewer than two stops,
     * the first colour is returned as stored, without the alpha argument.
     */
    private fun colorAfterOffset(fl: Float, numArray: FloatArray, intArray: IntArray, alpha: Float, count: Int): Int {
        if (count < 2 || fl == numArray[0]) {
            return intArray[0]
        } else {
            var index = 1
            loop@ while (true) {
                val currentPos = index
                if (currentPos >= count) {
                    throw IllegalArgumentException("Unreachable code.")
                }
                val currentStop = numArray[currentPos]
                if (currentStop < fl && currentPos != count - 1) {
                    index = currentPos + 1
                    continue
                }
                // At or past the last colour stop its colour is used. Otherwise
                // ColorEvaluator.evaluate blends the neighbouring colours with the position's
                // fraction between them, and the result's RGB is combined with the given alpha.
                val color = if (currentPos == count - 1 && fl >= currentStop) {
                    intArray[currentPos]
                } else {
                    val previousStop = numArray[currentPos - 1]
                    ColorEvaluator.evaluate(intArray[currentPos - 1], (fl - previousStop) / (currentStop - previousStop), intArray[currentPos])
                }

                return Color.argb((alpha * 255f).toInt(), Color.red(color), Color.green(color), Color.blue(color))
            }
        }
    }

    override fun interpolate(f: Long, viewModel: ActivityViewModel, viewModel2: ActivityViewModel, viewModel3: ActivityViewModel): ActivityViewModel {
        // Returns the fourth argument whatever the other three are.
        return viewModel3
    }

    override fun interpolateByTime(playTimeNanos: Long, initialValue: ActivityViewModel, targetValue: ActivityViewModel, initialVelocity: ActivityViewModel): ActivityViewModel {
        // Acts as a step: initialValue holds until tag milliseconds have passed, then targetValue.
        // For example, tag 300 switches at 300,000,000 ns.
        return if (playTimeNanos < tag * 1000000L) initialValue else targetValue
    }

    override val viewMode: Int
        get() = tag

    override val durationMillis: Int
        get() = 0

    override fun toString(): String {
        return when (kind) {
            // When kind is 1, the text form is just tag's number.
            1 -> tag.toString()
            else -> super.toString()
        }
    }

    fun isSet(): Boolean {
        // Both 0 and 255 count as unset.
        return tag != 0 && tag != 255
    }

}

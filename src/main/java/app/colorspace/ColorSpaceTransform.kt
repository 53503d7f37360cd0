package app.colorspace

import app.image.AsyncImage
import kotlin.jvm.internal.Lambda

class ColorSpaceTransform(val owner: MessageCallbackFactory, val selector: Int) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * A non-Number value throws ClassCastException. Selector 0 takes the output path and every
     * other selector takes the input path.
     */
    override fun invoke(value: Any?): Any? {
        return when (selector) {
            // Clamp the input first, then apply the output function.
            0 ->
                owner.output.invoke(AsyncImage.clamp((value as Number).toDouble(), owner.lower, owner.upper))

            // Apply the input function first, then clamp its result.
            else -> {
                AsyncImage.clamp(
                    owner.input.invoke((value as Number).toDouble()),
                    owner.lower,
                    owner.upper
                )
            }
        }
    }
}

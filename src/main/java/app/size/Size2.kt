/*
 * Pairs a width and a height; ORIGINAL uses one shared value for both.
 */
package app.size

import app.res.StringResources

data class Size(val width: StringResources, val height: StringResources) {

    companion object {
        @JvmField
        val ORIGINAL = Size(width = ProfileLambdaCallback.h, height = ProfileLambdaCallback.h)
    }
}

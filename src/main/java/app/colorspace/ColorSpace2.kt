/*
 * Defines an abstract color space with a name, a model and an id that are checked on construction.
 * Subclasses supply the component ranges, linearization, RGB packing and conversion into another
 * color space. Equality and hashing combine id, name and model, and equality compares models
 * through ProfileLambdaCallback.areEqual.
 */
package app.colorspace

abstract class ColorSpace2(
    val name: String,
    val model: Long,
    val id: Int) {

    init {
        require(name.isNotEmpty()) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        // The allowed ids are the 65 values from -1 through 63, so an id of 64 throws
        // IllegalArgumentException.
        require(id in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun minComponent(component: Int): Float

    abstract fun maxComponent(component: Int): Float

    open fun isWideGamut(): Boolean {
        return false
    }

    final override fun toString() = "$name (id=$id, model=${ProfileLambdaCallback.toString(model)})"

    abstract fun toLinear(r: Float, g: Float, b: Float): Float

    abstract fun transformTo(r: Float, g: Float, b: Float, alpha: Float, colorSpace: ColorSpace2): Long

    abstract fun packRgb(r: Float, g: Float, b: Float): Long

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorSpace2) return false
        // The runtime classes must match exactly, so two different subclasses with the same name,
        // id and model are never equal.
        if (javaClass != other.javaClass) return false

        val colorSpace = other as ColorSpace2

        if (id != colorSpace.id) return false
        if (name != colorSpace.name) return false
        return ProfileLambdaCallback.areEqual(model, colorSpace.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + id
        return result
    }
}

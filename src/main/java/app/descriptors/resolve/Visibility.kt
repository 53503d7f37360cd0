/*
 * Base for visibilities ranked by Visibilities.ORDER. compareVisibility gives 0 for the same
 * instance and the rank difference otherwise (ranks 3 and 1 give 2), or null if either is unranked
 * or both rank equally.
 */
package app.descriptors.resolve

abstract class Visibility(
  val name: String,
  val isPublic: Boolean,
) {
  open fun normalize(): Visibility = this

  open fun compareVisibility(visibility: Visibility): Int? {
    if (this === visibility) {
      return 0
    }

    val v1 = Visibilities.ORDER[this] as Int?
    val v2 = Visibilities.ORDER[visibility] as Int?

    if (v1 == null || v2 == null || v1 == v2) return null
    return v1 - v2
  }

  open fun getDisplayName(): String = name

  final override fun toString() = getDisplayName()
}

package app.support

import geometry.Bounds
import layout.Coordinates
import menudata.MenuData
import menustate.TextMenuState

// Supplies, selected by [index], the text context menu's data, its bounds as computed through the
// owner's tracker, or the menu bounds moved into root coordinates.
class SupplierAdapter(
    val owner: PollOption,
    val source: TextMenuState,
    val index: Int,
) : Function0<Any?> {
    /**
     * Index 0 yields the menu data, 1 the bounds read under the tracker, and any other index the
     * menu bounds offset into root coordinates.
     */
    override fun invoke(): Any? =
        when (index) {
            0 -> {
                val dataBuilder = owner.dataBuilder
                val contentSupplier = TaskDispatcher(source, 0)
                lateinit var result: MenuData
                // `track` must run the block before it returns: reading the lateinit `result`
                // before it is assigned throws.
                owner.tracker.track("dataBuilder", dataBuilder) { result = contentSupplier.invoke() as MenuData }
                result
            }
            1 -> {
                val positioner = owner.positioner
                // Index 2 takes the else branch, so the tracked bounds are already in root
                // coordinates.
                val sub = SupplierAdapter(owner, source, 2)
                lateinit var result: Bounds
                owner.tracker.track("positioner", positioner) { result = sub.invoke() as Bounds }
                result
            }
            else -> {
                val coordinates = owner.coordinatesProvider.invoke() as Coordinates
                // `mapToRoot(0L)` maps the local origin, so the bounds shift by this layout's
                // offset from the root.
                source.menuBounds(coordinates).offsetBy(coordinates.mapToRoot(0L))
            }
        }
}

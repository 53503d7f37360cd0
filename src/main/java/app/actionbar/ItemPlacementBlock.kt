/*
 * Acts as the placement lambda handed to layout, positioning already measured icon/label pairs and
 * then trailing items left to right along a running x offset. The caller supplies the slot widths
 * in the same order, pairs first and then trailing, along with the gap added after each slot.
 */
package app.actionbar

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import java.util.ArrayList

/**
 * Places the icon/label pairs side by side or stacked, followed by the trailing items,
 * each slot advanced by its width from [sizes] plus [gap].
 */
class ItemPlacementBlock(val pairs: ArrayList<Pair<Placeable, Placeable>>,
                         val trailing: ArrayList<Placeable>,
                         val sizes: ArrayList<Int>,
                         val centerAligned: Boolean,
                         val height: Int,
                         val spacing: Int, val gap: Float) : (PlacementScope) -> Unit {

    override fun invoke(p1: PlacementScope) {
        // x stays a Float so fractional gaps add up exactly. Each slot start is truncated on its
        // own, which keeps rounding error from compounding.
        var x = 0f
        p1.run {
            pairs.forEachIndexed { i, pair ->
                val left = pair.first
                val right = pair.second
                val slot = sizes[i]
                val slotX = x.toInt()
                if (centerAligned) {
                    // Stacked mode centers both items in the slot. For example, slot 60 with a
                    // 24-wide icon gives lx = slotX + 18. The label then goes spacing below the
                    // icon's bottom.
                    val lx = (slot - left.width) / 2 + slotX
                    val ly = (height - left.height) / 2
                    this.placeFrom(left, lx, ly, 0f)
                    val rx = (slot - right.width) / 2 + slotX
                    val ry = ly + left.height + spacing
                    this.placeFrom(right, rx, ry, 0f)
                } else {
                    this.placeFrom(left, slotX, (height - left.height) / 2, 0f)
                    this.placeFrom(right, slotX + left.width + spacing, (height - right.height) / 2, 0f)
                }
                x += slot + gap
            }
            trailing.forEachIndexed { i, cta ->
                this.placeFrom(
                    cta,
                    x.toInt(),
                    (height - cta.height) / 2,
                    0f
                )
                // Trailing widths follow the pair entries in sizes, hence the offset by
                // pairs.size.
                x += sizes[i + pairs.size] + gap
            }
        }
    }
}

private fun PlacementScope.placeFrom(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

package app.actionbar

import d1.d0_2
import d1.e0_2
import java.util.ArrayList

/**
 * Places the icon/label pairs side by side or stacked, followed by the trailing items,
 * each slot advanced by its width from [sizes] plus [gap].
 */
class ItemPlacementBlock(val pairs: ArrayList<Pair<e0_2, e0_2>>,
                         val trailing: ArrayList<e0_2>,
                         val sizes: ArrayList<Int>,
                         val centerAligned: Boolean,
                         val height: Int,
                         val spacing: Int, val gap: Float) : (d0_2) -> Unit {

    override fun invoke(p1: d0_2) {
        var x = 0f
        p1.run {
            pairs.forEachIndexed { i, pair ->
                val left = pair.first
                val right = pair.second
                val slot = sizes[i]
                // x stays a Float so fractional gaps add up exactly; only each slot's start is
                // truncated.
                val slotX = x.toInt()
                if (centerAligned) {
                    // Icon and label are each centred in the slot, and the label sits spacing
                    // below the icon. For example, slot 80 with icon 24 gives an offset of 28.
                    val lx = (slot - left.a) / 2 + slotX
                    val ly = (height - left.b) / 2
                    this.j(left, lx, ly, 0f)
                    val rx = (slot - right.a) / 2 + slotX
                    val ry = ly + left.b + spacing
                    this.j(right, rx, ry, 0f)
                } else {
                    this.j(left, slotX, (height - left.b) / 2, 0f)
                    this.j(right, slotX + left.a + spacing, (height - right.b) / 2, 0f)
                }
                x += slot + gap
            }
            trailing.forEachIndexed { i, cta ->
                this.j(
                    cta,
                    x.toInt(),
                    (height - cta.b) / 2,
                    0f
                )
                // sizes lists the pair slots first, so trailing item i uses index i + pairs.size.
                x += sizes[i + pairs.size] + gap
            }
        }
    }
}

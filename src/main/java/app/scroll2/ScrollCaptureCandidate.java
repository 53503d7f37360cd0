/*
 * Immutable record of one scroll capture candidate: its semantics node, depth, viewport bounds in
 * window coordinates and its coordinates.
 */
package app.scroll2;

import coordinates.Coordinates;
import semantics.ScrollNode;
import unit.Bounds;

public final class ScrollCaptureCandidate {
    /**
     * toString prints all four fields in declaration order, as in ScrollCaptureCandidate(node=...,
     * depth=2, viewportBoundsInWindow=..., coordinates=...).
     */
    public final ScrollNode node; public final int depth; public final Bounds viewportBoundsInWindow; public final Coordinates coordinates; public ScrollCaptureCandidate(ScrollNode node, int depth, Bounds viewportBounds, Coordinates coordinates) { super(); this.node = node; this.depth = depth; this.viewportBoundsInWindow = viewportBounds; this.coordinates = coordinates; } @Override public String toString() { return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')'; }
}

/*
 * A one-argument callback whose behaviour depends on which constructor built it. Kind 0 forwards
 * its captured values and a Float argument to VideoScrubberKt.scrubberLayout. Kind 1 casts its
 * argument to d1.d0_2 and works row by row: it computes an int per item, fills an xs array through
 * I.j_2.c, and passes each item with its xs entry and the row's entry in extra to d1.d0_2.g.
 */
package app.video.player;

import d1.e0_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import java.util.List;

public final class FloatBinder implements Function1 {
    public final int count;
    public final Object content;
    public final Object state;
    public final float scale;
    public final Object extra;
    public final int kind;

    public FloatBinder(Ne.e_2 content, int count, List state, float scale, Function1 extra) {
        this.kind = 0;
        this.content = content;
        this.count = count;
        this.state = state;
        this.scale = scale;
        this.extra = extra;
    }

    /**
     * Content must be a list of lists of e0_2 items, and extra must hold a Number at every row
     * index, or invoke fails with a cast or index exception.
     */
    public FloatBinder(ArrayList content, d1.S_2 state, float scale, int count, ArrayList extra) {
        this.kind = 1;
        this.content = content;
        this.state = state;
        this.scale = scale;
        this.count = count;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                return VideoScrubberKt.scrubberLayout((Ne.e_2) content, count, (List) state, scale, (Function1) extra, (Float) p0);
            }
            default: {
                ArrayList rows = (ArrayList) content;
                C1.c_2 scope = (d1.S_2) state;
                ArrayList rowHeights = (ArrayList) extra;
                d1.d0_2 placements = (d1.d0_2) p0;
                int rowCount = rows.size();
                for (int row = 0; row < rowCount; row++) {
                    List rowItems = (List) rows.get(row);
                    int itemCount = rowItems.size();
                    int[] rowWidths = new int[itemCount];
                    for (int j = 0; j < itemCount; j++) {
                        // Each value is the item's a field plus scope.O(scale) when j is below
                        // k0.a_2.p(rowItems), and plus 0 otherwise. For three items where that
                        // call returns 2, the first two get the extra amount and the last does
                        // not.
                        rowWidths[j] = ((e0_2) rowItems.get(j)).a + (j < k0.a_2.p(rowItems) ? scope.O(scale) : 0);
                    }
                    I.c_2 arrangement = I.j_2.a;
                    int[] xs = new int[itemCount];
                    // Count comes from the constructor and is passed unchanged for every row.
                    I.j_2.c(count, rowWidths, xs, false);
                    int itemSize = rowItems.size();
                    for (int j = 0; j < itemSize; j++) {
                        d1.d0_2.g(placements, (e0_2) rowItems.get(j), xs[j], ((Number) rowHeights.get(row)).intValue());
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

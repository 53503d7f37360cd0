/*
 * A two-argument composable lambda that keeps a repository, query, items, block, state, width and
 * height and passes them to one of two TruthItemPickerKt entry points. The constructor used fixes
 * kind: the query-second constructor sets kind 1 for truthItemPickerLayoutEntry, and the
 * query-fifth one sets kind 0 for truthItemPickerEntry. invoke adds the Composer and an unboxed
 * int.
 */
package app.ui.basic;

import functions.Function1;
import functions.Function2;
import runtime.Composer;
import ui.Modifier;

import java.util.List;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final LabelProvider repository;
    public final String query;
    public final List items;
    public final Function1 block;
    public final Modifier state;
    public final int width;
    public final int height;

    /**
     * Takes the same parameters as the other constructor in a different order; that order is the
     * only thing that selects kind.
     */
    public ContentLambda(final LabelProvider repository, final String query, final List items, final Function1 block, final Modifier state, final int width, final int height) {
        this.kind = 1;
        this.repository = repository;
        this.query = query;
        this.items = items;
        this.block = block;
        this.state = state;
        this.width = width;
        this.height = height;
    }

    public ContentLambda(final LabelProvider repository, final List items, final Function1 block, final Modifier state, final String query, final int width, final int height) {
        this.kind = 0;
        this.repository = repository;
        this.items = items;
        this.block = block;
        this.state = state;
        this.query = query;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                return TruthItemPickerKt.truthItemPickerEntry(this.repository, this.query, this.items, this.block, this.state, this.width, this.height, (Composer)o, (int)o2);
            }
            default: {
                return TruthItemPickerKt.truthItemPickerLayoutEntry(this.repository, this.query, this.items, this.block, this.state, this.width, this.height, (Composer)o, (int)o2);
            }
        }
    }
}

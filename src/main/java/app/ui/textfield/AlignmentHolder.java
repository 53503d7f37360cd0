/*
 * Base class that stores one alignment value at construction and returns it unchanged from
 * getAlignment.
 */
package app.ui.textfield;

import I.g_2;

public abstract class AlignmentHolder {
    public final g_2 alignment;

    public AlignmentHolder(g_2 alignment) {
        this.alignment = alignment;
    }

    public g_2 getAlignment() {
        return alignment;
    }
}

/*
 * Immutable wrapper around a single int fixed at construction.
 */
package app.database;

public final class IntHolder {
    public final int value;

    public IntHolder(final int value) {
        super();
        this.value = value;
    }
}

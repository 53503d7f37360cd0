/*
 * Walks the values of the owning NodeGraph's nodes array in slot order, returning each one as an
 * AccountToken, and can remove the value it returned last. index holds the slot most recently
 * returned. nextCalled allows one remove() after each next().
 */
package app.collections;

import account.AccountToken;

import graph.NodeGraph;

import java.util.Iterator;
import java.util.NoSuchElementException;

import v.SparseArrayCompat;
import v.v_2;

public final class ElementIterator implements Iterator, Ie.KMappedMarker {
    public int index;
    public boolean nextCalled;
    public final NodeGraph this$0;

    public ElementIterator(NodeGraph owner) {
        this.this$0 = owner;
        // Starts one before slot 0, so the first next() reads slot 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        // With a size of 3, this is true while index is -1, 0 or 1, giving exactly three reads.
        return (this.index + 1) < ((SparseArrayCompat) this.this$0.nodes).size();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            nextCalled = true;
            AccountToken item = (AccountToken) ((SparseArrayCompat) this.this$0.nodes).valueAt(++index);

            return item;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        if (!nextCalled) {
            throw new IllegalStateException("You must call next() before you can remove an element");
        } else {
            SparseArrayCompat nodes = (SparseArrayCompat) this.this$0.nodes;
            AccountToken item = (AccountToken) nodes.valueAt(this.index);
            // The removed item is detached from its parent before its slot is overwritten.
            item.parent = null;
            // mark the slot at the current index as deleted
            Object[] values = nodes.values;
            Object deleted = v_2.c;
            // The garbage flag is raised only when the slot held a live value. A slot that already
            // holds the marker is left alone.
            if (values[this.index] != deleted) {
                values[this.index] = deleted;
                nodes.garbage = true;
            }
            // Stepping back one lets the next call to next() read this same position again.
            // Clearing the flag makes a second remove() throw until next() runs again.
            --index;
            nextCalled = false;
        }
    }
}

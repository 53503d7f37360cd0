/*
 * A single shared context element with z-index 0: fold applies the operation to itself once, while
 * lookup, removal and combination by key go through ContextElements.
 */
package app.scroll2;

import coroutines.CoroutineContext;
import coroutines.Element;
import coroutines.Key;
import functions.Function2;
import helpers.ContextElements;
import ui.ModifierElement;

public final class PassthroughContext implements ModifierElement {
    public static final PassthroughContext INSTANCE = new PassthroughContext();
    /**
     * For example, fold(acc, op) returns op(acc, this), and no other element is visited.
     */
    @Override public Object fold(Object acc, Function2 op) { return op.invoke(acc, this); }
    @Override public Element get(Key key) { return ContextElements.get(this, key); }
    @Override public CoroutineContext minusKey(Key key) { return ContextElements.minusKey(this, key); }
    @Override public CoroutineContext plus(CoroutineContext context) { return ContextElements.plus(this, context); }
    @Override public float getZIndex() { return 0.0f; }
}

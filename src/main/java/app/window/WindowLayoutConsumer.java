/*
 * Forwards each accepted value, cast to WindowLayoutInfo, to the listener's onWindowLayoutChanged;
 * a listener that isn't a LayoutCallback, or any other value, throws ClassCastException.
 */
package app.window;

import layout.LayoutCallback;
import layout.LayoutListener;
import util.ValueConsumer;

public final class WindowLayoutConsumer implements ValueConsumer {
    public final LayoutListener target;

    public WindowLayoutConsumer(LayoutListener listener) {
        target = listener;
    }

    @Override
    public final void accept(Object obj) {
        ((LayoutCallback)target).onWindowLayoutChanged((WindowLayoutInfo)obj);
    }
}

/*
 * Single-argument callback that forwards its stored key, as an event name, together with the
 * IntegrityHeader argument to one of two IntegrityInterceptor logging helpers chosen by kind.
 */
package app.integrity;

import app.interceptors.integrity.IntegrityHeader;

import functions.Function1;

public final class StringKeyedFunction implements Function1 {
    public final int kind;
    public final IntegrityInterceptor owner;
    public final String key;

    public StringKeyedFunction(IntegrityInterceptor owner, String key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 picks logNamedEventOf, and every other value, negatives included, falls to
        // logNamedEvent. A non-IntegrityHeader argument makes the cast throw.
        switch (this.kind) {
            case 0: {
                String eventName = this.key;
                return IntegrityInterceptor.logNamedEventOf(this.owner, eventName, (IntegrityHeader) obj);
            }
            default: {
                String eventName = this.key;
                return IntegrityInterceptor.logNamedEvent(this.owner, eventName, (IntegrityHeader) obj);
            }
        }
    }
}

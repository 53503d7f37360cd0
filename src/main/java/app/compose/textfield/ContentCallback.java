/*
 * Binds one LiveContent to a Function1, so the pair can be used where a no-argument callback is
 * expected; invoking it calls the Function1 with that content and returns Unit.
 */
package app.compose.textfield;

import com.torletor.core.data.models.LiveContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentCallback implements Function0 {
    public final int kind;
    public final Function1 onEvent;
    public final LiveContent content;

    public ContentCallback(Function1 onEvent, LiveContent content, int kind) {
        this.kind = kind;

        this.onEvent = onEvent;
        this.content = content;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Function1 callback = this.onEvent;
        LiveContent item = this.content;
        // Both kinds act alike, so kind only separates the play (0) and stop (1) instances; the
        // Function1's own result is dropped.
        switch (kind){
            case 0:

                callback.invoke(item);
                return Unit.INSTANCE;
            default : callback.invoke(item);
                return Unit.INSTANCE;
        }


    }
}

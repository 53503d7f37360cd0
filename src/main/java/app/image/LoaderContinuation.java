/*
 * Holds the suspended state of ArgumentType.execute. L$0 to L$4 keep its locals across suspension
 * points, and label records where it should resume.
 */
package app.image;

import android.graphics.Bitmap;

import app.request.ImageRequest;
import app.request.RequestDelegate;

import coroutines.ContinuationImpl;

public final class LoaderContinuation extends ContinuationImpl {
    public ArgumentType L$0;
    public RequestDelegate L$1;
    public ImageRequest L$2;
    public NoOpListener L$3;
    public Bitmap L$4;
    public Object result;
    public int label;
    public final ArgumentType this$0;

    public LoaderContinuation(ArgumentType argumentTypeVar, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = argumentTypeVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so execute reuses it rather
        // than wrapping it again.
        this.label |= -2147483648;

        return ArgumentType.execute(this.this$0, null, 0, this);
    }
}

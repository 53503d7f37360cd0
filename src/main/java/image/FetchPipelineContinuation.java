/*
 * Resumption object for FetchPipeline.fetch. invokeSuspend stores the resumed value in result,
 * sets the top bit of stateFlags, and calls fetch again with this object so the suspended call can
 * continue.
 */
package image;

import coroutines.ContinuationImpl;

public final class FetchPipelineContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final FetchPipeline pipeline;

    public FetchPipelineContinuation(FetchPipeline pipeline, ContinuationImpl continuation) {
        super(continuation);
        this.pipeline = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.pipeline.fetch(null, this);
    }
}

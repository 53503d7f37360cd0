/*
 * Resumption object for FetchPipeline.decode. source, previousPipeline and target are slots kept
 * with it across a suspension. invokeSuspend stores the resumed value in result, sets the top bit
 * of stateFlags, and calls decode again with this object.
 */
package image;

import coroutines.ContinuationImpl;

import decoding.DecodeTarget;

public final class FetchPipelineDecodeContinuation extends ContinuationImpl {
    public Object source;
    public FetchPipeline previousPipeline;
    public DecodeTarget target;
    public Object result;
    public int stateFlags;
    public final FetchPipeline owner;

    public FetchPipelineDecodeContinuation(FetchPipeline pipeline, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.decode(this);
    }
}

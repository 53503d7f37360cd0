/*
 * Continuation object that records the value it was resumed with and a label, then calls
 * StateCollector.handleState again with itself so that call can continue.
 */
package com.torletor.core.data.websocket;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ConnectionSuspendContinuation extends ze.c_2 {
  public Object result;

  public int label;

  public final com.torletor.core.data.websocket.StateCollector client;

  public ConnectionSuspendContinuation(com.torletor.core.data.websocket.StateCollector client,
      xe.c_2 continuation) {
    super(continuation);
    this.client = client;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Sign bit marks the continuation as resumed before re-entering the suspend function.
    this.label |= Integer.MIN_VALUE;
    // Passing this object back lets handleState see the updated result and label.
    return client.handleState(null, this);
  }
}

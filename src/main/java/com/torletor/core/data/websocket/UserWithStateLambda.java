/*
 * Three-argument lambda that receives a TorleTorUser, a TruthWebSocket.State and a continuation.
 * It returns a new te.j_2 built from the user and the state.
 */
package com.torletor.core.data.websocket;

import com.torletor.core.data.models.TorleTorUser;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class UserWithStateLambda extends ze.i_2 implements He.o_2 {
  public TorleTorUser user;

  public Object state;

  public UserWithStateLambda(int $arity, xe.c_2 $completion) {
    super($arity, $completion);
  }

  @Override
  public final Object invoke(Object p1,
      Object p2, Object p3) {
    // invoke makes a fresh instance on each call instead of reusing this one. It stores the user
    // and state in that instance's fields before running invokeSuspend.
    UserWithStateLambda l = new UserWithStateLambda(3, (xe.c_2)p3);
    l.user = (TorleTorUser)p1;
    l.state = (TruthWebSocket.State)p2;
    return l.invokeSuspend(te.v_2.a);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    TorleTorUser user = this.user;
    TruthWebSocket.State state = (TruthWebSocket.State)this.state;
    ye.a_2 coroutineSuspended = ye.a_2.COROUTINE_SUSPENDED;
    k0.d_2.u($result);
    te.j_2 pair = new te.j_2(user, state);
    return pair;
  }
}

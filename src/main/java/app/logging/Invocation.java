/*
 * Holds a reflective Method together with one receiver and one argument, all final.
 */
package app.logging;

import java.lang.reflect.Method;

public final class Invocation {

   public final Method method;
   public final Object receiver;
   public final Object argument;

   public Invocation(Method method, Object receiver, Object argument) {
      this.method = method;
      this.receiver = receiver;
      this.argument = argument;
   }
}

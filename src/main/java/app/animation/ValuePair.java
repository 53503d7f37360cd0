/*
 * Mutable holder of two untyped values, both null until assigned.
 */
package app.animation;

public final class ValuePair {

   public Object first;
   public Object second;

   public ValuePair() {
   }
}

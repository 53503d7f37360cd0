/*
 * Forces every concrete subclass to implement its own hashCode.
 */
package app.dispatch.ac;

public abstract class BaseKeyedModel {
    @Override
    public abstract int hashCode();
}

/*
 * Cloneable call handle that declares no methods. Callback receives it with each outcome.
 */
package app.http;

public interface Call extends Cloneable {
}

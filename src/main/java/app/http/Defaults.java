/*
 * Exposes one shared DefaultsImpl instance as the constant DEFAULT.
 */
package app.http;

public interface Defaults {
    DefaultsImpl DEFAULT = new DefaultsImpl();
}

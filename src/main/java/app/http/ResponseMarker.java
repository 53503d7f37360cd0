/*
 * Marker interface that declares no members.
 */
package app.http;

public interface ResponseMarker {
}

/*
 * Abstract, member-less WebSocketEvent subtype, usable only as a common parent for more specific
 * event classes.
 */
package com.torletor.core.data.websocket;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public abstract class ConnectionEvent extends WebSocketEvent {
}

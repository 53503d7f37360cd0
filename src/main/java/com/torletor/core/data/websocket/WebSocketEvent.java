/*
 * Abstract, member-less root type for the event classes in this package, such as StatusEvent and
 * ConnectionEvent.
 */
package com.torletor.core.data.websocket;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public abstract class WebSocketEvent {
}

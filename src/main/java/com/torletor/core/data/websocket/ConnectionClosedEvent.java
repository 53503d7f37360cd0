/*
 * Field-less WebSocketEvent subtype with one shared INSTANCE; it has no equals override, so
 * equality is by identity.
 */
package com.torletor.core.data.websocket;

public final class ConnectionClosedEvent extends WebSocketEvent {
  public static final ConnectionClosedEvent INSTANCE = new ConnectionClosedEvent();
}

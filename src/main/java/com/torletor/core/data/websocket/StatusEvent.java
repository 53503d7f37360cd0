package com.torletor.core.data.websocket;

/**
 * Base for status events such as StatusCreatedOrUpdatedEvent. It declares no members.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public abstract class StatusEvent extends WebSocketEvent {
}

/*
 * Immutable StatusEvent that carries a StatusCreatedOrUpdatedPayload and an updated flag. It
 * implements value-style equals, hashCode and toString over both fields.
 */
package com.torletor.core.data.websocket;

import com.torletor.core.data.models.StatusCreatedOrUpdatedPayload;

public final class StatusCreatedOrUpdatedEvent extends StatusEvent {
  public final StatusCreatedOrUpdatedPayload payload;

  public final boolean updated;

  public StatusCreatedOrUpdatedEvent(StatusCreatedOrUpdatedPayload payload, boolean updated) {
    this.payload = payload;
    this.updated = updated;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof com.torletor.core.data.websocket.StatusCreatedOrUpdatedEvent) {
        com.torletor.core.data.websocket.StatusCreatedOrUpdatedEvent otherEvent = (com.torletor.core.data.websocket.StatusCreatedOrUpdatedEvent) other;
        // Two events are equal only when their payloads are equal and their updated flags match.
        // The payload must be non-null here, because equals is called on it.
        if (this.payload.equals(otherEvent.payload) && this.updated == otherEvent.updated) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Uses the usual multiply-by-31 combination. For a payload hash h, updated true gives h*31 +
    // 1231 and false gives h*31 + 1237, since those are Boolean.hashCode's values.
    return this.payload.hashCode() * 31 + Boolean.hashCode(this.updated);
  }

  @Override
  public final String toString() {
    return "StatusCreatedOrUpdated(payload=" + this.payload + ", updated=" + this.updated + ")";
  }
}

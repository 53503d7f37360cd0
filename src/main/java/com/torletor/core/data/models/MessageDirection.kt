/*
 * Marks a message as Inbound or Outbound; there are exactly two values.
 */
package com.torletor.core.data.models

enum class MessageDirection { Inbound, Outbound }

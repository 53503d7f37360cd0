/*
 * Exception subclass that takes only a message, with no cause parameter.
 */
package com.torletor.app.features.startup

class TruthAppAuthException(message: String) : Exception(message)

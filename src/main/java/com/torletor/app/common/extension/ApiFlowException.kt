/*
 * Exception with no message or cause, built only from no arguments.
 */
package com.torletor.app.common.extension

class ApiFlowException() : Exception()

/*
 * Exception with the fixed message "Encoding failed"; it carries no cause or extra detail.
 */
package com.torletor.app.features.video.usecase

class EncodingFailedException : Exception("Encoding failed")

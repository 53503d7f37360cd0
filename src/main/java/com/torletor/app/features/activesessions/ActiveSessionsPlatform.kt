/*
 * Enumerates four platform values: Android, iOS, Web and Other.
 */
package com.torletor.app.features.activesessions

enum class ActiveSessionsPlatform { Android, iOS, Web, Other }

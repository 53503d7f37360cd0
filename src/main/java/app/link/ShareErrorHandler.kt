/*
 * Receives a CrashReporter by injection and keeps it as a private property.
 */
package app.link

import app.support2.CrashReporter
import javax.inject.Inject

class ShareErrorHandler @Inject constructor(private val crashReporter: CrashReporter)

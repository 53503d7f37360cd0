/*
 * Defines overridable hooks for TLS setup, trust root indexing, leak reporting and logging, with
 * java.util.logging defaults. createCloseGuard and logCloseableLeak form a pair: the guard is a
 * Throwable recording the allocation stack when FINE logging is on, else null. A null guard adds a
 * hint on enabling FINE to the warning. Loading the companion wires named loggers to Android and
 * creates instance.
 */
package platform

import android.util.Log
import Dg.c_2
import Dg.d_2
import Gg.b_2
import app.http.z_2
import java.security.NoSuchAlgorithmException
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

abstract class Platform {
  @Throws(NoSuchAlgorithmException::class)
  open fun newSSLContext(): SSLContext {
    return SSLContext.getInstance("TLS")
  }

  open fun buildTrustRootIndex(trustManager: X509TrustManager): b_2 {
    return b_2(*trustManager.acceptedIssuers)
  }

  open fun createCloseGuard(): Any? {
    return if (logger.isLoggable(Level.FINE)) Throwable("response.body().close()") else null
  }

  open fun logCloseableLeak(
    closer: Any?,
    message: String,
  ) {
    var message = message
    val stacktrace = closer as Throwable?
    if (stacktrace == null) {
      message =
        message +
          (
            " To see where this was allocated, set the OkHttpClient logger level to FINE: Logger" +
              ".getLogger(OkHttpClient.class.getName()).setLevel(Level.FINE);"
          )
    }
    log(Platform.WARN, message, stacktrace)
  }

  open fun log(
    level: Int,
    message: String,
    t: Throwable?,
  ) {
    // Only WARN (5) logs as WARNING; every other level logs as INFO.
    logger.log(if (level == Platform.WARN) Level.WARNING else Level.INFO, message, t)
  }

  final override fun toString(): String {
    return javaClass.simpleName
  }

  companion object {
    @Volatile
    @JvmField
    var instance: AndroidPlatform

    @JvmField
    val logger: Logger = Logger.getLogger(z_2::class.java.name)

    const val WARN: Int = 5

    init {
      // Sends the mapped java.util.logging loggers to the Android log at the level enabled for their tag.
      try {
        for (entry in c_2.b.entries) {
          val loggerName = entry.key as String
          val tag = entry.value as String
          val namedLogger = Logger.getLogger(loggerName)
          // Loggers for which c_2.a.add returns false are left as they are, so each logger is set
          // up once.
          if (c_2.a.add(namedLogger)) {
            namedLogger.useParentHandlers = false
            // A tag loggable at INFO but not DEBUG gets Level.INFO; one loggable at neither gets
            // WARNING.
            namedLogger.level =
              if (Log.isLoggable(tag, Log.DEBUG)) {
                Level.FINE
              } else if (Log.isLoggable(tag, Log.INFO)) {
                Level.INFO
              } else {
                Level.WARNING
              }
            namedLogger.addHandler(d_2.a)
          }
        }
      } catch (e: RuntimeException) {
        // Setup failures are only printed, and instance is assigned either way.
        e.printStackTrace()
      }
      instance = AndroidPlatform()
    }
  }
}

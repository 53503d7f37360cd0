/*
 * Adapts Platform to Android. From API 30 on, leak tracking uses the CloseGuardHelper guard,
 * opened at creation and reported through warnIfOpen; below that, both calls fall back to
 * Platform. TLS context and trust root index creation are flagged to StrictMode as slow calls
 * before deferring to the base class.
 */
package platform

import Dg.a_2
import Dg.e_2
import Dg.h_2
import Dg.k_2
import Dg.m_2
import Dg.n_2
import Gg.b_2
import android.content.Context
import android.os.Build
import android.os.StrictMode
import android.util.CloseGuard
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager

class AndroidPlatform : Platform() {
  @JvmField
  var context: Context? = null

  @JvmField
  val supportedFeatures: List<n_2> =
    listOf(
      a_2(),
      m_2(e_2.e),
      m_2(k_2.a),
      m_2(h_2.a),
    ).filter { it.isSupported() }

  override fun createCloseGuard(): Any? {
    return if (Build.VERSION.SDK_INT >= 30) {
      CloseGuardHelper.create().apply { CloseGuardHelper.open(this) }
    } else {
      super.createCloseGuard()
    }
  }

  override fun logCloseableLeak(
    closer: Any?,
    message: String,
  ) {
    if (Build.VERSION.SDK_INT >= 30) {
      val guard = closer as CloseGuard
      guard.warnIfOpen()
    } else {
      super.logCloseableLeak(closer, message)
    }
  }

  @Throws(NoSuchAlgorithmException::class)
  override fun newSSLContext(): SSLContext {
    StrictMode.noteSlowCall("newSSLContext")
    return super.newSSLContext()
  }

  override fun buildTrustRootIndex(trustManager: X509TrustManager): b_2 {
    StrictMode.noteSlowCall("buildTrustRootIndex")
    return super.buildTrustRootIndex(trustManager)
  }
}

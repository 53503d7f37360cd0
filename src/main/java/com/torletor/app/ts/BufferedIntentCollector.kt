/*
 * Turns each intent from the activity's deep-link stream into a DeepLinkResult, records telemetry
 * for it, persists URI permissions for media shares, and then clears the activity's intent bus.
 * parse checks intent shapes in a fixed order: notification-preferences category, main launch,
 * shortcut text share, HTTPS view link, single share, then multiple share. Anything else becomes
 * UnknownIntent. Links are accepted only for the expected hosts and allowed paths, and shares only
 * for content URIs with a missing or supported MIME type.
 */
package com.torletor.app.ts

import android.content.Intent
import android.net.Uri
import android.os.Build

import app.link.MainLaunch
import app.link.NotificationPreferences
import app.link.RejectedRoute
import app.link.ShareMedia
import app.link.ShareShortcut
import app.link.ShareText
import app.link.UnknownIntent
import app.link.WebRoute
import app.link.DeepLinkResult
import app.link.allowedPrefixes

import app.splash.StreamIntents

import kotlinx.coroutines.flow.FlowCollector

import java.util.Locale

internal class BufferedIntentCollector(private val activity: TruthActivity) : FlowCollector<Intent> {
  override suspend fun emit(value: Intent) {
    val result = parse(intent = value)
    activity.logDeepLinkEventTelemetry(result, value)
    // Only ShareMedia carries URIs, so only it goes through the permission helper's
    // persistUriPermissions on the content resolver, before the bus is cleared.
    if (result is ShareMedia) {
      with(activity.uriPermissionHelper) {
        activity.contentResolver.persistUriPermissions(result.uris)
      }
    }
    activity._deepLinkIntentBus.clear()
  }

  private fun parse(intent: Intent): DeepLinkResult = with(activity.deepLinkRouter.appLinkParser) {
    when {
      // Checked first, so an intent with this category is NotificationPreferences whatever its
      // action.
      intent.categories?.contains(Intent.CATEGORY_NOTIFICATION_PREFERENCES) == true -> {
        NotificationPreferences
      }
      intent.action == Intent.ACTION_MAIN -> MainLaunch
      // Must stay before the generic ACTION_SEND branch, or shortcut shares would be parsed as
      // plain text or stream shares.
      intent.action == Intent.ACTION_SEND &&
        intent.type == "text/plain" &&
        intent.hasExtra(Intent.EXTRA_SHORTCUT_ID) -> {
        val shortcutId = intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID).orEmpty()
        val text = intent.getStringExtra(Intent.EXTRA_TEXT)

        // An extra that is present but null or empty yields UnknownIntent rather than a shortcut
        // with no id.
        shortcutId.takeIf { it.isNotEmpty() }?.let {
          ShareShortcut(shortcutId = it, text = text)
        } ?: UnknownIntent
      }

      intent.action == Intent.ACTION_VIEW -> intent.data?.let { intentUri ->
        when (intentUri.scheme) {
          "https" -> {
            val host = intentUri.host?.lowercase(Locale.ROOT)
            val baseUrl = "https://home.example".substringAfter("://").removeSuffix("/")
            val expectedHost = baseUrl.lowercase(Locale.ROOT)
            val allowedHosts = setOf(expectedHost, "www.$expectedHost")

            when {
              host != null && host in allowedHosts -> {
                // A null path counts as root. Lowercasing makes prefix matching case-insensitive,
                // and WebRoute gets the path in its original case without leading slashes, e.g.
                // "/Foo/Bar" becomes "Foo/Bar".
                val path = (intentUri.path ?: "/").lowercase(Locale.ROOT)
                // The root is always allowed; any other path must start with one of
                // allowedPrefixes after lowercasing.
                val isAllowed = path == "/" || allowedPrefixes.any { path.startsWith(it) }

                if (isAllowed) {
                  WebRoute(
                    path = (intentUri.path ?: "/").trimStart('/'),
                    query = intentUri.query,
                    uri = intentUri,
                  )
                } else {
                  UnknownIntent
                }
              }
              else -> RejectedRoute("Unknown host: $host (expected: $expectedHost)", "VIEW")
            }
          }
          else -> RejectedRoute("Only HTTPS links are supported", "VIEW")
        }
      } ?: UnknownIntent
      intent.action == Intent.ACTION_SEND -> {
        // API 33 and up go through StreamIntents; older versions use the deprecated untyped
        // getParcelableExtra.
        val streamUri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
          StreamIntents.getStreamUri(intent)
        } else {
          @Suppress("DEPRECATION")
          intent.getParcelableExtra(Intent.EXTRA_STREAM)
        }

        when {
          // A stream URI wins over any EXTRA_TEXT; text is only read when no stream is attached.
          streamUri != null -> {
            when (streamUri.scheme) {
              "file" -> {
                RejectedRoute("file:// URIs are not supported for security reasons", Intent.ACTION_SEND)
              }
              "content" -> {
                val mimeType = intent.type
                // A missing MIME type is accepted; only a declared but unsupported type is turned
                // away.
                if (mimeType != null && !isSupportedMimeType(mimeType)) {
                  UnknownIntent
                } else {
                  ShareMedia(listOf(streamUri), mimeType)
                }
              }
              else -> RejectedRoute("Only content:// URIs are supported", Intent.ACTION_SEND)
            }
          }
          else -> {
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let { text ->
              val maxLength = appInstanceManager.maxTextLength()
              val sanitizedText = when {
                // A non-positive limit means no truncation; with a limit of 5, "abcdefgh" becomes
                // "abcde".
                maxLength <= 0 || text.length <= maxLength -> text
                else -> text.take(maxLength)
              }

              ShareText(
                text = sanitizedText,
                subject = intent.getStringExtra(Intent.EXTRA_SUBJECT),
                title = intent.getStringExtra(Intent.EXTRA_TITLE),
              )
            } ?: UnknownIntent
          }
        }
      }
      intent.action == Intent.ACTION_SEND_MULTIPLE -> {
        val clipData = intent.clipData
        if (clipData == null) {
          UnknownIntent
        } else {
          // Only clipData is read here, not EXTRA_STREAM, and items without a URI are skipped.
          buildList {
            repeat(clipData.itemCount) { idx ->
              clipData.getItemAt(idx)?.uri?.let { add(it) }
            }
          }.takeIf { it.isNotEmpty() }?.let { uris ->
            val urisToProcess = if (uris.size > 100) uris.take(100) else uris

            // The 100-item cap applies before filtering, so with 120 URIs only the first 100 are
            // checked and the rest are dropped even if they are content URIs.
            val validUris = urisToProcess.filter { uri ->
              when (uri.scheme) {
                "file" -> false
                "content" -> true
                else -> false
              }
            }

            // An empty list after filtering is a RejectedRoute, whereas no clipData or no URIs at
            // all gives UnknownIntent.
            if (validUris.isEmpty()) {
              RejectedRoute("No valid content:// URIs found", Intent.ACTION_SEND_MULTIPLE)
            } else {
              val mimeType = intent.type
              if (mimeType != null && !isSupportedMimeType(mimeType)) {
                UnknownIntent
              } else {
                ShareMedia(validUris, mimeType)
              }
            }
          } ?: UnknownIntent
        }
      }
      else -> UnknownIntent
    }
  }
}

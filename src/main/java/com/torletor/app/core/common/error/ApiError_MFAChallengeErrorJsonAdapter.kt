/*
 * Reads and writes ApiError.MFAChallengeError as a JSON object with the single key mfa_token. The
 * string itself goes through stringAdapter. When reading, the loop keeps the mfa_token value and
 * skips any other key. Writing throws on a null object and otherwise emits that one key and its
 * value.
 */
package com.torletor.app.core.common.error

import R5.B_2
import R5.I_2
import R5.t_2
import R5.w_2
import R5.x_2

import S5.f_2

/**
 * JsonAdapter for adapting JSON to/from [ApiError.MFAChallengeError].
 */
public class ApiError_MFAChallengeErrorJsonAdapter(
  moshi: I_2,
) : t_2<ApiError.MFAChallengeError>() {
  private val options: w_2 = w_2.a(
      "mfa_token"
  )

  private val stringAdapter: t_2<String> = moshi.b(String::class.java,
      emptySet(), "mfaToken")

  @Suppress("DEPRECATION")
  public override fun a(reader: x_2): ApiError.MFAChallengeError {
    var mfaToken: String? = null
    reader.h()
    while (reader.p()) {
      when (reader.G(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.H()
          reader.I()
        }
        0 -> {
          val _value = stringAdapter.a(reader)
          // An explicit null for mfa_token throws here, at once. If the key appears twice, the
          // last value wins.
          mfaToken = _value ?: throw f_2.l("mfaToken", "mfa_token", reader)
        }
      }
    }
    reader.l()
    // If the mfa_token key never appeared, mfaToken is still null and this throw fires.
    return ApiError.MFAChallengeError(
        mfaToken = mfaToken ?: throw f_2.f("mfaToken", "mfa_token", reader)
    )
  }

  @Suppress("DEPRECATION")
  public override fun i(writer: B_2, value_: ApiError.MFAChallengeError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.h()
    writer.u("mfa_token")
    stringAdapter.i(writer, value_.mfaToken)
    writer.n()
  }

  @Suppress("DEPRECATION")
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ApiError.MFAChallengeError").append(')')
  }
}

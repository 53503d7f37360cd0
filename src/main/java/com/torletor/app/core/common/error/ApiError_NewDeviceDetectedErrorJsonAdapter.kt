/*
 * Reads and writes ApiError.NewDeviceDetectedError as a JSON object keyed by challenge_id and
 * supported_delivery_methods. The id goes through a String adapter, and the methods go through an
 * adapter typed as a List of DeliveryMethod. Both keys are required, and unknown keys are skipped.
 */
package com.torletor.app.core.common.error

import R5.B_2
import R5.I_2
import R5.N_2
import R5.t_2
import R5.w_2
import R5.x_2

import S5.f_2

/**
 * JsonAdapter for adapting JSON to/from [ApiError.NewDeviceDetectedError].
 */
public class ApiError_NewDeviceDetectedErrorJsonAdapter(
  moshi: I_2,
) : t_2<ApiError.NewDeviceDetectedError>() {
  private val options: w_2 = w_2.a(
      "challenge_id",
      "supported_delivery_methods"
  )

  private val stringAdapter: t_2<String> = moshi.b(String::class.java,
      emptySet(), "challengeId")

  /**
   * Typed as a List parameterized with DeliveryMethod, keyed by the field name
   * supportedDeliveryMethods.
   */
  private val listAdapter: t_2<List<ApiError.NewDeviceDetectedError.DeliveryMethod>> =
      moshi.b(N_2.d(List::class.java,
      ApiError.NewDeviceDetectedError.DeliveryMethod::class.java), emptySet(),
      "supportedDeliveryMethods")

  @Suppress("DEPRECATION")
  public override fun a(reader: x_2): ApiError.NewDeviceDetectedError {
    var challengeId: String? = null
    var supportedDeliveryMethods: List<ApiError.NewDeviceDetectedError.DeliveryMethod>? = null
    reader.h()
    while (reader.p()) {
      // Branch 0 fills challengeId and branch 1 fills the method list. Each branch throws on an
      // explicit null, and a key seen twice keeps its last value.
      when (reader.G(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.H()
          reader.I()
        }
        0 -> {
          val _value = stringAdapter.a(reader)
          challengeId = _value ?: throw f_2.l("challengeId", "challenge_id", reader)
        }
        1 -> {
          val _value = listAdapter.a(reader)
          supportedDeliveryMethods = _value ?: throw f_2.l("supportedDeliveryMethods",
              "supported_delivery_methods", reader)
        }
      }
    }
    reader.l()
    // A local that is still null means its key never appeared, and the matching throw fires.
    // Arguments are evaluated in the order written, so a missing challenge_id is reported before a
    // missing method list.
    return ApiError.NewDeviceDetectedError(
        challengeId = challengeId ?: throw f_2.f("challengeId", "challenge_id", reader),
        supportedDeliveryMethods = supportedDeliveryMethods ?: throw f_2.f("supportedDeliveryMethods",
            "supported_delivery_methods", reader)
    )
  }

  @Suppress("DEPRECATION")
  public override fun i(writer: B_2, value_: ApiError.NewDeviceDetectedError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes both keys in a fixed order, challenge_id first. An empty method list is still written
    // under its key.
    writer.h()
    writer.u("challenge_id")
    stringAdapter.i(writer, value_.challengeId)
    writer.u("supported_delivery_methods")
    listAdapter.i(writer, value_.supportedDeliveryMethods)
    writer.n()
  }

  @Suppress("DEPRECATION")
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ApiError.NewDeviceDetectedError").append(')')
  }
}

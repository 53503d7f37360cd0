/*
 * Reads and writes DeliveryMethod as a JSON object with the keys kind and value. Because kind has
 * a default, reading records in a bitmask whether kind was seen. If it was, the plain constructor
 * runs. If not, a reflectively found constructor that takes the mask fills in Kind.Unknown. Either
 * way the value key is required, and writing always emits both keys.
 */
package com.torletor.app.core.common.error

import R5.B_2
import R5.I_2
import R5.t_2
import R5.w_2
import R5.x_2

import S5.f_2

import java.lang.reflect.Constructor

/**
 * JsonAdapter for adapting JSON to/from [ApiError.NewDeviceDetectedError.DeliveryMethod].
 */
public class ApiError_NewDeviceDetectedError_DeliveryMethodJsonAdapter(
  moshi: I_2,
) : t_2<ApiError.NewDeviceDetectedError.DeliveryMethod>() {
  private val options: w_2 = w_2.a(
      "kind",
      "value",
  )

  private val kindAdapter: t_2<ApiError.NewDeviceDetectedError.DeliveryMethod.Kind> =
      moshi.b(ApiError.NewDeviceDetectedError.DeliveryMethod.Kind::class.java, emptySet(),
      "kind")

  private val stringAdapter: t_2<String> = moshi.b(String::class.java, emptySet(),
      "value")

  @Suppress("DEPRECATION")
  @Volatile
  private var constructorCache:
      Constructor<ApiError.NewDeviceDetectedError.DeliveryMethod>? = null

  @Suppress("DEPRECATION")
  public override fun a(reader: x_2): ApiError.NewDeviceDetectedError.DeliveryMethod {
    var kind: ApiError.NewDeviceDetectedError.DeliveryMethod.Kind? = null
    var value__: String? = null
    // Each bit stands for one parameter with a default, and a set bit means that default is still
    // needed. Starting at -1 sets every bit, but only bit 0, for kind, is used.
    var mask0 = -1
    reader.h()
    while (reader.p()) {
      when (reader.G(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.H()
          reader.I()
        }
        // An explicit null kind throws; only an absent key falls back to the default. Reading kind
        // clears bit 0: -1 and -2 gives -2, which marks kind as supplied.
        0 -> {
          val _value = kindAdapter.a(reader)
          if (_value == null) {
            throw f_2.l("kind", "kind", reader)
          } else {
            kind = _value
          }
          // $mask is 0b0000_0000_0000_0001
          mask0 = mask0 and -2
        }
        1 -> {
          val _value = stringAdapter.a(reader)
          if (_value == null) {
            throw f_2.l("value__", "value", reader)
          } else {
            value__ = _value
          }
        }
      }
    }
    reader.l()
    // A mask of -2 means kind was read and is non-null. For example, input with both keys takes
    // this direct path and skips reflection.
    if (mask0 == -2) {
      return ApiError.NewDeviceDetectedError.DeliveryMethod(
          kind = kind as ApiError.NewDeviceDetectedError.DeliveryMethod.Kind,
          value = value__ ?: throw f_2.f("value__", "value", reader)
      )
    }
    // The kind was absent, so the default-arguments constructor fills it in.
    val localConstructor: Constructor<ApiError.NewDeviceDetectedError.DeliveryMethod> =
        this.constructorCache ?:
        ApiError.NewDeviceDetectedError.DeliveryMethod::class.java.getDeclaredConstructor(
        ApiError.NewDeviceDetectedError.DeliveryMethod.Kind::class.java,
        String::class.java, Int::class.javaPrimitiveType, f_2.c).also {
        this.constructorCache = it }
    // Here mask0 is still -1 and kind is null, so bit 0 tells the constructor to use Kind.Unknown.
    // The trailing null fills the last declared parameter. A missing value key throws before the
    // call is made.
    return localConstructor.newInstance(
        kind,
        value__ ?: throw f_2.f("value__", "value", reader),
        mask0,
        null
    )
  }

  @Suppress("DEPRECATION")
  public override
      fun i(writer: B_2, value_: ApiError.NewDeviceDetectedError.DeliveryMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Kind is written even when it is Unknown, so the output always carries both keys.
    writer.h()
    writer.u("kind")
    kindAdapter.i(writer, value_.kind)
    writer.u("value")
    stringAdapter.i(writer, value_.value)
    writer.n()
  }

  @Suppress("DEPRECATION")
  public override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("ApiError.NewDeviceDetectedError.DeliveryMethod")
        .append(')')
  }
}

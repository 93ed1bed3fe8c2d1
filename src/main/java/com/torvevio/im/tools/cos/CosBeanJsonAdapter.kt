/*
 * Converts CosBean to and from JSON with Moshi. fromJson reads the seven known keys into locals
 * and skips the rest. It then builds the object either directly or through a cached reflective
 * constructor that lets region fall back to its Kotlin default. toJson writes every property back
 * out under the same names.
 */
package com.torvevio.im.tools.cos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CosBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CosBean>() {

  /**
   * The order of keys here fixes the indexes that selectName returns, which the when branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("tmpSecretId", "tmpSecretKey", "sessionToken", "expiredTime", "startTime",
          "region", "bucket")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tmpSecretId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "expiredTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "region")

  /**
   * Caches the synthetic defaults constructor, so the reflective lookup runs only while this is
   * still null.
   */
  @Volatile
  private var constructorRef: Constructor<CosBean>? = null

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("CosBean").append(')')
  }

  override fun fromJson(reader: JsonReader): CosBean {
    var tmpSecretId: String? = null
    var tmpSecretKey: String? = null
    var sessionToken: String? = null
    var expiredTime: Long? = null
    var startTime: Long? = null
    var region: String? = null
    var bucket: String? = null
    // Bit 5 tracks region, the only parameter with a default; -1 means region was never read and
    // should default, and 0xffffffdf means it was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the JSON do
          // not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required string or long throws here, while a key that is absent is
          // caught later by missingProperty.
          tmpSecretId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tmpSecretId",
              "tmpSecretId", reader)
        }
        1 -> {
          tmpSecretKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tmpSecretKey",
              "tmpSecretKey", reader)
        }
        2 -> {
          sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionToken",
              "sessionToken", reader)
        }
        3 -> {
          expiredTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiredTime",
              "expiredTime", reader)
        }
        4 -> {
          startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "startTime", reader)
        }
        5 -> {
          region = nullableStringAdapter.fromJson(reader)
          // Bit 5 is cleared even when the value is JSON null, so an explicit null region stays
          // null instead of taking the default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> bucket = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Region was present, so the primary constructor is called directly, without reflection.
    if (mask0 == 0xffffffdf.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return CosBean(
          tmpSecretId = tmpSecretId ?: throw Util.missingProperty("tmpSecretId", "tmpSecretId",
              reader),
          tmpSecretKey = tmpSecretKey ?: throw Util.missingProperty("tmpSecretKey", "tmpSecretKey",
              reader),
          sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "sessionToken",
              reader),
          expiredTime = expiredTime ?: throw Util.missingProperty("expiredTime", "expiredTime",
              reader),
          startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          region = region,
          bucket = bucket,
      )
    } else {
      // Example: JSON without region leaves mask0 at -1, and the synthetic constructor then uses
      // the declared region default, while bucket stays null because it has none.
      @Suppress("DEPRECATION")
      var localConstructor: Constructor<CosBean>? = constructorRef
      if (localConstructor == null) {
        localConstructor =
            CosBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the default-constructor marker parameter, and missing required
      // values throw missingProperty before the call.
      return localConstructor.newInstance(
          tmpSecretId ?: throw Util.missingProperty("tmpSecretId", "tmpSecretId", reader),
          tmpSecretKey ?: throw Util.missingProperty("tmpSecretKey", "tmpSecretKey", reader),
          sessionToken ?: throw Util.missingProperty("sessionToken", "sessionToken", reader),
          expiredTime ?: throw Util.missingProperty("expiredTime", "expiredTime", reader),
          startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
          region,
          bucket,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CosBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven keys are written in declaration order, and region and bucket go through the
    // nullable adapter, which accepts null values.
    writer.beginObject()
    writer.name("tmpSecretId")
    stringAdapter.toJson(writer, value_.tmpSecretId)
    writer.name("tmpSecretKey")
    stringAdapter.toJson(writer, value_.tmpSecretKey)
    writer.name("sessionToken")
    stringAdapter.toJson(writer, value_.sessionToken)
    writer.name("expiredTime")
    longAdapter.toJson(writer, value_.expiredTime)
    writer.name("startTime")
    longAdapter.toJson(writer, value_.startTime)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("bucket")
    nullableStringAdapter.toJson(writer, value_.bucket)
    writer.endObject()
  }
}

/*
 * Converts TokenData to and from a JSON object whose iss and exp fields map to issuer and
 * expiration. Reading matches names against a prebuilt option table and passes each value to a
 * String or primitive long adapter. Null or missing fields raise exceptions. Writing emits both
 * fields in that order.
 */
package io.piano.android.id.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenData>() {
  /**
   * Selection indices follow this order: 0 is iss, 1 is exp.
   */
  val options: JsonReader.Options = JsonReader.Options.of("iss", "exp")

  val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "iss")

  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "exp")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TokenData").append(')')
  }

  override fun fromJson(reader: JsonReader): TokenData {
    var issuer: String? = null
    var expiration: Long? = null

    reader.beginObject()
    // Fields may arrive in any order, so values wait in nullable locals until the object ends.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iss", "iss",
                reader)
        }
        1 -> {
            expiration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp",
                "exp", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, and an absent field throws here.
    return TokenData(
        issuer = issuer ?: throw Util.missingProperty("iss", "iss", reader),
        expiration = expiration ?: throw Util.missingProperty("exp", "exp", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TokenData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iss")
    stringAdapter.toJson(writer, value.issuer)
    writer.name("exp")
    longAdapter.toJson(writer, value.expiration)
    writer.endObject()
  }
}

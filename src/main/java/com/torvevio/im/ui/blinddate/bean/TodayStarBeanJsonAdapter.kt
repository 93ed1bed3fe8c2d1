/*
 * Converts TodayStarBean to and from a JSON object with Moshi. fromJson walks the object's keys
 * and matches each one against the options table by index. It decodes the value with the shared
 * int or string adapter into a local, then builds the bean after the object closes. toJson writes
 * all six keys in a fixed order. The options order, the when branch indices and the key names must
 * stay in step.
 */
package com.torvevio.im.ui.blinddate.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class TodayStarBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TodayStarBean>() {

    /**
     * Positions 0 to 5 here are the branch numbers in fromJson; selectName returns -1 for any key
     * not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("age",
            "city", "id", "image", "userId", "userName")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "age")

    /**
     * This single string adapter decodes and encodes all five String properties, not only city.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "city")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("TodayStarBean").append(')') }

    /**
     * An explicit JSON null for a known key throws at once. A repeated key overwrites the earlier
     * local, so the last value wins. For example, {"age":30,"age":31,...} yields age 31.
     */
    override fun fromJson(reader: JsonReader): TodayStarBean {
        var age: Int? = null
        var city: String? = null
        var id: String? = null
        var image: String? = null
        var userId: String? = null
        var userName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // intAdapter yields null only for a JSON null, which the check below rejects,
                    // so age is non-null after this branch.
                    age = intAdapter.fromJson(reader)
                    if (age == null) {
                        throw Util.unexpectedNull("age", "age", reader)
                    }
                }
                1 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                3 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                4 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "userId", reader)
                    }
                }
                5 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) {
                        throw Util.unexpectedNull("userName", "userName", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key; an extra key such as "vip" is ignored.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-key checks, so the whole object is consumed even when
        // construction then fails.
        reader.endObject()
        // Any of the six keys absent from the object throws missingProperty here. An input with
        // only age and city fails on id, the first missing key checked.
        return TodayStarBean(
            age = age ?: throw Util.missingProperty("age", "age", reader)
,
            city = city ?: throw Util.missingProperty("city", "city", reader)
,
            id = id ?: throw Util.missingProperty("id", "id", reader)
,
            image = image ?: throw Util.missingProperty("image", "image", reader)
,
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
,
            userName = userName ?: throw Util.missingProperty("userName", "userName", reader)
)
    }

    /**
     * A null value throws with the message below rather than writing JSON null; callers needing
     * null output must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TodayStarBean?) {
        val parcelable = Objects.requireNonNull<TodayStarBean>(value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is always written, and the string values are never null because the bean's
        // types are non-null.
        writer.beginObject()
        writer.name("age")
        intAdapter.toJson(writer, parcelable.age)
        writer.name("city")
        stringAdapter.toJson(writer, parcelable.city)
        writer.name("id")
        stringAdapter.toJson(writer, parcelable.id)
        writer.name("image")
        stringAdapter.toJson(writer, parcelable.image)
        writer.name("userId")
        stringAdapter.toJson(writer, parcelable.userId)
        writer.name("userName")
        stringAdapter.toJson(writer, parcelable.userName)
        writer.endObject()
    }
}

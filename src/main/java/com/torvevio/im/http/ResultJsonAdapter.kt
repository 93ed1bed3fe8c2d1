/*
 * Reads and writes Result<T> as a JSON object with keys code, msg and data, delegating each field
 * to its own Moshi adapter. T's adapter comes from the single type argument. While reading, mask0
 * records whether code was present. If it was, Result is built directly; if not, a reflective
 * defaults constructor is called, which lets code fall back to its declared default. That
 * constructor is looked up once and cached.
 */
package com.torvevio.im.http

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ResultJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Result<T>>() {
    init {
        // Result has exactly one type parameter, so only one type argument is accepted.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * Volatile so other threads see the cached constructor; if two threads race, the only cost is
     * a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Result<T>>? = null

    /**
     * selectName returns 0, 1 or 2 for these keys in this order, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "message")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0],
        emptySet(), "data")


    override fun fromJson(reader: JsonReader): Result<T> {
        // This 0 is never used when code is absent: bit 0 of the mask stays set, so the
        // constructor applies the default of 1.
        var code: Int? = 0
        var message: String? = null
        var data: T? = null
        // All bits start set, and bit 0 is cleared once code is read. For {"code":0} the mask
        // becomes 0xFFFFFFFE and takes the direct path; for {"msg":"x"} it stays -1 and takes the
        // reflective one.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        // An explicit JSON null for code fails the parse instead of defaulting.
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                // msg and data accept null; if a key repeats, the last value wins.
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> data = nullableTNullableAnyAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra server fields are
                    // tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bit 0 alone was cleared, meaning code was read.
        if (mask0 == 0xffff_fffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            @Suppress("UNCHECKED_CAST")
            return Result<T>(
                code!!,
                message,
                data
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Result<T>> = this.constructorRef ?:
            (Result::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Result<T>>).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; mask0 tells the constructor which
            // arguments to replace with their defaults.
            return localConstructor.newInstance(
                code,
                message,
                data,
                mask0,
                null
            )
        }
    }

    /**
     * A null top-level value is rejected; callers needing null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Result<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("msg")
        // msg and data are written even when null, so every output object has all three keys.
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 28 is only the starting capacity of the builder.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Result").append(')')
    }
}

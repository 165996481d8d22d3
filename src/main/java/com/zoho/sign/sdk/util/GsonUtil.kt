/*
 * Builds Gson instances that handle only @Expose-annotated fields and read primitive ints and
 * booleans leniently from strings. Each getGson call makes a fresh builder through the
 * primaryGsonBuilder getter, which registers the two adapters and the Expose filter before create
 * is called.
 */
package com.zoho.sign.sdk.util

import com.google.gson.JsonSyntaxException

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException

@Keep
object GsonUtil {
    private fun applyPrimaryDataTypeConversion(gsonBuilder: GsonBuilder) {
        val intTypeAdapter = IntTypeAdapter()
        // Keyed on the primitive int and boolean types, so the adapters apply to fields of exactly
        // those Java types.
        gsonBuilder.registerTypeAdapter(Int::class.javaPrimitiveType, intTypeAdapter)
        val booleanTypeAdapter = BooleanTypeAdapter()
        gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanTypeAdapter)
    }

    private val primaryGsonBuilder: GsonBuilder
        /**
         * A getter with no backing field, so every access builds a new, separately configured
         * builder.
         */
        private get() {
            val gsonBuilder = GsonBuilder()
            applyPrimaryDataTypeConversion(gsonBuilder)
            // Only fields annotated with @Expose are (de)serialized
            gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            return gsonBuilder
        }

    fun getGson(): Gson {
        return primaryGsonBuilder.create()
    }

    // Reads ints that may arrive as strings; empty or "null" strings become null
    class IntTypeAdapter :
        TypeAdapter<Int>() {
        @Throws(Exception::class)
        override fun read(jIn: JsonReader): Int? {
            // skipValue consumes the null token so the reader moves past it.
            return if (jIn.peek() == JsonToken.NULL) {
                // In expected format of Int, you should skip the null value
                jIn.skipValue()
                null
            } else try {
                // nextString also accepts an unquoted number token, so both 42 and "42" read as
                // 42.
                val stringValue = jIn.nextString()
                if ("" == stringValue || "null" == stringValue) {
                    null
                } else {
                    // Values like "1.5" or "3000000000" fail here and are rethrown wrapped in
                    // JsonSyntaxException.
                    stringValue.toInt()
                }
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }
        }

        override fun write(out: JsonWriter, value: Int) {
            out.value(value as Number)
        }

    }

    class BooleanTypeAdapter :
        TypeAdapter<Boolean?>() {
        @Throws(IOException::class)
        override fun read(jIn: JsonReader): Boolean? {
            if (jIn.peek() == JsonToken.NULL) {
                jIn.skipValue()
                return null
            }
            if (jIn.peek() == JsonToken.BOOLEAN) {
                return jIn.nextBoolean()
            }
            // A token that is neither null, boolean nor string, such as a number, goes to
            // nextBoolean, which throws.
            return if (jIn.peek() == JsonToken.STRING) {
                try {
                    val s = jIn.nextString()
                    if ("" == s) return null
                    // Substrings are checked in order: "unsuccessful" contains "success" and reads
                    // true, "true or false" reads true, and "yes" falls through to parseBoolean
                    // and reads false.
                    if (s.contains("true") || s.contains("success")) true else if (s.contains(
                            "false"
                        ) || s.contains("failure")
                    ) false else java.lang.Boolean.parseBoolean(s)
                } catch (e: NumberFormatException) {
                    throw JsonSyntaxException(e)
                }
            } else jIn.nextBoolean()
        }

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: Boolean?) {
            out.value(value)
        }
    }


}

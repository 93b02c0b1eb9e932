package com.melmetix.serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import org.threeten.bp.format.DateTimeFormatter

/** The SDK's JSON parser; fields are named by their @SerializedName, null fields are left out. */
@get:JvmName("sdkGson")
val gson: Gson = GsonBuilder().create()

/** Like [gson], but writes null fields as JSON null (for bodies that clear a value). */
val gsonWithNullSupport: Gson = GsonBuilder().serializeNulls().create()

fun getGson(): Gson = gson

/** ISO-8601 with milliseconds and offset, as the server writes and reads date-times. */
val isoUTCDateTimeFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

/** The member's text, or "" when it is missing or JSON null. */
fun JsonObject.extractStringOrEmpty(key: String): String =
    get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""

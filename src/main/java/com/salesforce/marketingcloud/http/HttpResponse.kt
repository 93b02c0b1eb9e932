/*
 * Models a finished HTTP exchange as an immutable value that can cross a Parcel. Instances come
 * from the constructor, from the Builder, or from create for synthetic responses without a body or
 * headers. writeToParcel and createFromParcel must stay in step, because fields are written and
 * read in the same order. The header map is stored as a count followed by key and list pairs.
 */
package com.salesforce.marketingcloud.http

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

/**
 * Represents the result of an HTTP request.
 */
class HttpResponse(
    val statusCode: Int,
    val body: String?,
    val message: String?,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val headers: Map<String, List<String>>
) : Parcelable {

    /**
     * Any 2xx status counts as success, while the Builder's default status of 0 does not.
     */
    val isSuccessful: Boolean
        get() = statusCode in 200..299
    /**
     * The duration of the request in milliseconds.
     */
    val durationMillis: Long
        get() = endTimeMillis - startTimeMillis

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(statusCode)
        out.writeString(body)
        out.writeString(message)
        out.writeLong(startTimeMillis)
        out.writeLong(endTimeMillis)
        out.writeInt(headers.size)
        headers.forEach {
            out.writeString(it.key)
            out.writeStringList(it.value)
        }
    }

    /**
     * Fields default to 0 and null. In build, headers left unset become an empty map, while body
     * and message stay null.
     */
    class Builder {
        private var statusCode: Int = 0
        private var body: String? = null
        private var message: String? = null
        private var startTimeMillis: Long = 0
        private var endTimeMillis: Long = 0
        private var headers: Map<String, List<String>>? = null

        fun setStatusCode(statusCode: Int): Builder = apply { this.statusCode = statusCode }

        fun setStartTimeMillis(startTimeMillis: Long): Builder =
            apply { this.startTimeMillis = startTimeMillis }

        fun setEndTimeMillis(endTimeMillis: Long): Builder =
            apply { this.endTimeMillis = endTimeMillis }

        fun setMessage(message: String): Builder = apply { this.message = message }

        fun setBody(body: String): Builder = apply { this.body = body }

        fun setHeaders(headers: Map<String, List<String>>): Builder = apply { this.headers = headers }

        fun build(): HttpResponse {
            return HttpResponse(
                statusCode,
                body,
                message,
                startTimeMillis,
                endTimeMillis,
                headers ?: emptyMap()
            )
        }
    }

    companion object {
        fun newBuilder() = Builder()

        @JvmStatic
        fun create(message: String, statusCode: Int): HttpResponse {
            // Start and end share one timestamp, so durationMillis is 0 for these responses.
            val now = System.currentTimeMillis()
            return newBuilder()
                .setStatusCode(statusCode)
                .setMessage(message)
                .setStartTimeMillis(now)
                .setEndTimeMillis(now)
                .build()
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HttpResponse> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): HttpResponse {
                val statusCode: Int = parcel.readInt()
                val body: String? = parcel.readString()
                val message: String? = parcel.readString()
                val startTimeMillis: Long = parcel.readLong()
                val endTimeMillis: Long = parcel.readLong()
                val headersSize: Int = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written. Keys and lists
                // are read as nullable and then cast unchecked to the non-null map type.
                val headers = LinkedHashMap<String?, List<String>?>(headersSize)
                repeat(headersSize) {
                    headers[parcel.readString()] = parcel.createStringArrayList()
                }
                return HttpResponse(
                    statusCode,
                    body,
                    message,
                    startTimeMillis,
                    endTimeMillis,
                    headers as Map<String, List<String>>
                )
            }

            override fun newArray(size: Int): Array<HttpResponse?> = arrayOfNulls(size)
        }
    }
}

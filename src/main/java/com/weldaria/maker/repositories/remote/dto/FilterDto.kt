/*
 * Holds one query filter and renders it as indexed filters[pos][...] entries, either as a map or
 * as a query string, with the operator entry added only when it is set.
 */
package com.weldaria.maker.repositories.remote.dto

data class FilterDto(
    val field: String,
    val operator: String? = null,
    val value: String
) {
    fun toMap(pos: Int) = mutableMapOf("filters[$pos][field]" to field, "filters[$pos][value]" to value).also {
        operator?.let { op -> it["filters[$pos][operator]"] = op }
    }

    fun toString(pos: Int): String {
        return buildString {
            append("filters[$pos][field]=$field&")
            // A null operator adds nothing, and every segment ends in '&', so pos 0 with field
            // tags, operator in and value x gives
            // filters[0][field]=tags&filters[0][operator]=in&filters[0][value]=x&.
            append(if (operator == null) "" else "filters[$pos][operator]=$operator&")
            append("filters[$pos][value]=$value&")
        }
    }
}

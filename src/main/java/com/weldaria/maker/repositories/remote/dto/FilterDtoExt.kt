/*
 * Encodes a whole filter list into query form, using each filter's list index as its pos so that
 * keys from different filters never collide.
 */
package com.weldaria.maker.repositories.remote.dto

fun List<FilterDto>.encodeQueryMap(): Map<String, String> = mutableMapOf<String, String>().apply {
    forEachIndexed { index, filterDto -> putAll(filterDto.toMap(index)) }
}.toMap()

private const val LAST_CHARACTER = "&"
fun List<FilterDto>.encodeQueryParams(): String = buildString {
    this@encodeQueryParams.forEachIndexed { index, filterDto -> append(filterDto.toString(index)) }
}.let { if (it.endsWith(LAST_CHARACTER)) it.removeSuffix(LAST_CHARACTER) else it }

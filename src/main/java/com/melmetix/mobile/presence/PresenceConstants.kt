/*
 * Names for presence event kinds, plus a Gson Type for parsing attributes as a string-to-string
 * map.
 */
package com.melmetix.mobile.presence

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

public const val STATE_CHANGE_EVENT: String = "state-change"
public const val JOIN_EVENT: String = "join"
public const val LEAVE_EVENT: String = "leave"
public const val TIMEOUT_EVENT: String = "timeout"
public const val INTERVAL_EVENT: String = "interval"

/**
 * The anonymous TypeToken subclass keeps the generic arguments, which erasure would otherwise
 * drop.
 */
public val GSON_ATTRIBUTE_TYPE_DEF: Type = object : TypeToken<Map<String, String>>() {}.type

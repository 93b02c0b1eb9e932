package com.melmetix.utils

import android.util.Log

/** Log levels of the SDK, carrying the android.util.Log priority each one writes at. */
enum class LogLevel(val priority: Int) {
    Verbose(Log.VERBOSE),
    Debug(Log.DEBUG),
    Info(Log.INFO),
    Warn(Log.WARN),
    Error(Log.ERROR)
}

/** Messages below this level are not built nor written. */
var minimumLogLevel: LogLevel = LogLevel.Debug

fun log(source: Class<*>, level: LogLevel, message: () -> Any?) {
    if (level < minimumLogLevel) return
    Log.println(level.priority, source.simpleName.ifEmpty { source.name }, message().toString())
}

fun Any.log(level: LogLevel = LogLevel.Debug, message: () -> Any?) = log(javaClass, level, message)

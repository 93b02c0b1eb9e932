package com.melmetix.common

import com.melmetix.engagementsdk.publicapis.MelmeTixCallback

/** The lambda form of a callback object, for the overloads that take a MelmeTixCallback. */
fun <T> MelmeTixCallback<T>.toNewCallback(): (T?, String?) -> Unit = { result, error -> onResponse(result, error) }

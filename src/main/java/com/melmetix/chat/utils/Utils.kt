/*
 * Decodes a fixed set of HTML entities in chat message text by literal replacement.
 */
package com.melmetix.chat.utils

private val encodeMap: HashMap<String, String> =
    hashMapOf(
        "&amp;" to "&",
        "&lt;" to "<",
        "&gt;" to ">",
        "&quot;" to "\"",
        "&#47;" to "/"
    )


fun String.decodeTextMessage(): String {
    var decodedString = this
    // Each entry rewrites the whole running string, and false keeps the matching case-sensitive.
    encodeMap.map {  decodedString= decodedString.replace(it.key, it.value, false)}
    return decodedString
}

/*
 * Maps each widget kind to the name the server uses for it.
 */
package com.melmetix.engagementsdk.widget

/** Widget kinds, by the server's kind name. */
enum class WidgetType(val event: String) {
    TEXT_POLL("text-poll"),
    IMAGE_POLL("image-poll"),
    CHEER_METER("cheer-meter"),
    IMAGE_NUMBER_PREDICTION("image-number-prediction"),
    COLLECT_BADGE("collect-badge");

    companion object {
        /**
         * Returns null for an unknown kind; the match is exact and case-sensitive.
         */
        fun fromString(kind: String): WidgetType? = values().firstOrNull { it.event == kind }
    }
}

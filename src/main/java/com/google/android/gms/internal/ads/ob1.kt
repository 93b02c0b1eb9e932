package com.google.android.gms.internal.ads

import app.content.model.SectionType

object ob1 {
    /**
     * The section a preset's source names ("news", "gallery", "video", "custom", any letter case);
     * null for any other source.
     */
    fun h(source: String?): SectionType? =
        SectionType.values().find { it.name.equals(source, ignoreCase = true) }
}

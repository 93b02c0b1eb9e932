package mappers

import app.squad.CardStyle

/** The card style whose CMS key is [key], or null for an unknown key. */
fun toCardStyle(key: String?): CardStyle? = CardStyle.entries.find { it.getKey() == key }

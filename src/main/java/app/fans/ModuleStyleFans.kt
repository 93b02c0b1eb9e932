/*
 * Holds colours for two card styles, A and B, which share the same ten slots: background, title,
 * tag, tag background, RrSs icons, complete address, main and secondary telephone, email and
 * website.
 */
package app.fans

import androidx.compose.ui.graphics.Color

/**
 * Every field is nullable, so an instance can leave any slot unset, and copy can change single
 * slots.
 */
data class ModuleStyleFans(
    val cardABgColor: Color?,
    val cardATitleColor: Color?,
    val cardATagColor: Color?,
    val cardABgTagColor: Color?,
    val cardAIconsRrSsColor: Color?,
    val cardACompleteAddressColor: Color?,
    val cardAMainTelephoneColor: Color?,
    val cardASecondaryTelephoneColor: Color?,
    val cardAEmailColor: Color?,
    val cardAWebsiteColor: Color?,
    val cardBBgColor: Color?,
    val cardBTitleColor: Color?,
    val cardBTagColor: Color?,
    val cardBBgTagColor: Color?,
    val cardBIconsRrSsColor: Color?,
    val cardBCompleteAddressColor: Color?,
    val cardBMainTelephoneColor: Color?,
    val cardBSecondaryTelephoneColor: Color?,
    val cardBEmailColor: Color?,
    val cardBWebsiteColor: Color?,
)

/*
 * Builds the app's Compose text styles once per Typography instance. Each property passes a
 * TextStyle with size, weight and line height, together with AppFonts.primary, to hr1.a, then
 * stores the TextStyle it returns. Kotlin runs init blocks and property initialisers top to
 * bottom, so the hr1.a calls, including those in the init blocks, happen in declared order. The
 * getters at the end only return these stored styles under other names.
 */
package app.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.google.android.gms.internal.ads.hr1

/**
 * Typography system. Every style is built with the [AppFonts.primary] family.
 *
 *   fontSize line-height fontWeight
 *   title 30 — 24sp 31.2sp 700
 *   title 40 — 20sp 30sp   700
 *   title 50 — 16sp 22.4sp 700
 *   title 60 — 12sp 16.8sp 700
 *   body 10  — 14sp 21sp   400
 *   body 10b — 14sp 21sp   700
 *   body 20  — 12sp 19.2sp 400
 *   body 30  — 10sp 17sp   400
 *   text 10b / 10m     — 12sp 12sp 700/500
 *   text 20b / 20m     — 10sp 10sp 700/500
 *   number 10 / 20     — 112sp/56sp 112sp/56sp 700
 */
class Typography {
    /**
     * Both styles here use a 1.2 line-height ratio: 32 × 1.2 = 38.4sp and 28 × 1.2 = 33.6sp. Both
     * calls finish before title30 is assigned.
     */
    init {
        // title10 and title20 are built but not exposed.
        hr1.a(
            TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, lineHeight = 38.4.sp),
            AppFonts.primary
        )
        hr1.a(
            TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 33.6.sp),
            AppFonts.primary
        )
    }

    /**
     * The line height is 1.3 times the size: 24 × 1.3 = 31.2sp. Each title and body style picks
     * its own ratio rather than sharing one multiplier.
     */
    val title30: TextStyle = hr1.a(
        TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 31.2.sp),
        AppFonts.primary
    )
    /**
     * 20 × 1.5 = 30sp, a looser ratio than title30's despite the smaller size.
     */
    val title40: TextStyle = hr1.a(
        TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp),
        AppFonts.primary
    )
    /**
     * 16 × 1.4 = 22.4sp, and title60 keeps the same 1.4 ratio at 12sp, giving 16.8sp.
     */
    val title50: TextStyle = hr1.a(
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 22.4.sp),
        AppFonts.primary
    )
    val title60: TextStyle = hr1.a(
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 16.8.sp),
        AppFonts.primary
    )

    /**
     * 14 × 1.5 = 21sp. formInput repeats these exact metrics.
     */
    val body10: TextStyle = hr1.a(
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 21.sp),
        AppFonts.primary
    )

    /**
     * Runs after body10 and before body10b is assigned, with body10's metrics plus
     * FontStyle.Italic.
     */
    init {
        // body10Italic is built but not exposed.
        hr1.a(
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, lineHeight = 21.sp),
            AppFonts.primary
        )
    }

    /**
     * Same metrics as body10 with Bold weight, so swapping between the two changes only weight.
     */
    val body10b: TextStyle = hr1.a(
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 21.sp),
        AppFonts.primary
    )

    init {
        // body10bItalic is built but not exposed.
        hr1.a(
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic, lineHeight = 21.sp),
            AppFonts.primary
        )
    }

    /**
     * 12 × 1.6 = 19.2sp here and 10 × 1.7 = 17sp in body30, so smaller body sizes get
     * proportionally taller lines.
     */
    val body20: TextStyle = hr1.a(
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 19.2.sp),
        AppFonts.primary
    )
    val body30: TextStyle = hr1.a(
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal, lineHeight = 17.sp),
        AppFonts.primary
    )

    /**
     * Here and in the text styles below, line height equals font size (ratio 1), so the line box
     * is exactly as tall as the size.
     */
    val button10: TextStyle = hr1.a(
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 14.sp),
        AppFonts.primary
    )
    /**
     * The TextStyle sets no case transform, so the uppercase in the name is left to the text
     * passed in.
     */
    val text10bUppercase: TextStyle = hr1.a(
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 12.sp),
        AppFonts.primary
    )
    val text10m: TextStyle = hr1.a(
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium, lineHeight = 12.sp),
        AppFonts.primary
    )
    val text20bUppercase: TextStyle = hr1.a(
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Bold, lineHeight = 10.sp),
        AppFonts.primary
    )
    val text20m: TextStyle = hr1.a(
        TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium, lineHeight = 10.sp),
        AppFonts.primary
    )

    /**
     * Number styles also set line height equal to size, stepping from 112sp down to 32sp.
     */
    val number10: TextStyle = hr1.a(
        TextStyle(fontSize = 112.sp, fontWeight = FontWeight.Bold, lineHeight = 112.sp),
        AppFonts.primary
    )
    val number20: TextStyle = hr1.a(
        TextStyle(fontSize = 56.sp, fontWeight = FontWeight.Bold, lineHeight = 56.sp),
        AppFonts.primary
    )
    val number30: TextStyle = hr1.a(
        TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Bold, lineHeight = 40.sp),
        AppFonts.primary
    )
    val number40: TextStyle = hr1.a(
        TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, lineHeight = 32.sp),
        AppFonts.primary
    )

    /**
     * formLabel and formHelperText use ratio 1, while formPlaceholder gets 12 × 1.5 = 18sp.
     */
    val formLabel: TextStyle = hr1.a(
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp),
        AppFonts.primary
    )
    val formPlaceholder: TextStyle = hr1.a(
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp),
        AppFonts.primary
    )
    val formInput: TextStyle = hr1.a(
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 21.sp),
        AppFonts.primary
    )
    val formHelperText: TextStyle = hr1.a(
        TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 12.sp),
        AppFonts.primary
    )

    /**
     * Both nav labels are 14sp with 14sp lines and differ only in weight.
     */
    val navLabelDefault: TextStyle = hr1.a(
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp),
        AppFonts.primary
    )
    val navLabelActive: TextStyle = hr1.a(
        TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 14.sp),
        AppFonts.primary
    )

    /**
     * The general names the screens use, each one of the styles above.
     */
    val headline: TextStyle get() = title30
    /**
     * Each alias is a getter returning a stored instance, so it builds nothing, and several
     * aliases share one style: subtitle and subtitle1 both give title50.
     */
    val title: TextStyle get() = title40
    val subtitle: TextStyle get() = title50
    val subtitle1: TextStyle get() = title50
    val subtitle2: TextStyle get() = title60
    val body: TextStyle get() = body10
    val body1: TextStyle get() = body10
    val body2: TextStyle get() = body20
    val caption: TextStyle get() = body30
    val button: TextStyle get() = button10
    val buttonText: TextStyle get() = button10
    val label: TextStyle get() = text10m
    val overline: TextStyle get() = text20bUppercase
    val titleStyle: TextStyle get() = title40
    val nameStyle: TextStyle get() = body10b
    val bodyText: TextStyle get() = body10
    val bodyStyle: TextStyle get() = body10
    val dateStyle: TextStyle get() = body30
    val category: TextStyle get() = text10bUppercase
    val positionStyle: TextStyle get() = text10m
    val input: TextStyle get() = formInput
    val hint: TextStyle get() = formPlaceholder
    /**
     * Score text uses 32sp (number40) and streak text 56sp (number20).
     */
    val textScore: TextStyle get() = number40
    val textStreak: TextStyle get() = number20
    val sectionTitle: TextStyle get() = title50
    val categoryStyle: TextStyle get() = text10bUppercase
    /**
     * Returns the same instance as body, body1, bodyText and bodyStyle.
     */
    val b1: TextStyle get() = body10
}

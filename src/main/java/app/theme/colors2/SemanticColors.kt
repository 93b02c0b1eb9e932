/*
 * Holds a thirty-shade status palette in three families of ten (positive, notice and negative),
 * each a fixed opaque Compose Color. There are no constructor parameters and every property is a
 * constant, so every instance holds the same values. equals, hashCode and toString all visit the
 * thirty properties in the same declaration order. Adding a shade means adding it to all three
 * methods, or equality, hashing and the printed form drift apart.
 */
package app.theme.colors2

import androidx.compose.ui.graphics.Color

/**
 * Semantic color palette
 */
class SemanticColors {
    /**
     * Suffixes run 10 through 100 in steps of 10, giving ten shades per family. The notice and
     * negative groups below follow the same scheme.
     */
    val positive10: Color = Color(0xFFDDF3EE)
    val positive20: Color = Color(0xFFB3E1D7)
    val positive30: Color = Color(0xFF51BAA5)
    val positive40: Color = Color(0xFF2CAB92)
    val positive50: Color = Color(0xFF098E74)
    val positive60: Color = Color(0xFF088068)
    val positive70: Color = Color(0xFF076B57)
    val positive80: Color = Color(0xFF066351)
    val positive90: Color = Color(0xFF055546)
    val positive100: Color = Color(0xFF04392E)
    /**
     * Second family, with the same ten suffixes as positive.
     */
    val notice10: Color = Color(0xFFFFF7DE)
    val notice20: Color = Color(0xFFFFE795)
    val notice30: Color = Color(0xFFFFDB61)
    val notice40: Color = Color(0xFFFFCF2C)
    val notice50: Color = Color(0xFFF6BE00)
    val notice60: Color = Color(0xFFDDAB00)
    val notice70: Color = Color(0xFFC59800)
    val notice80: Color = Color(0xFFC59800)
    val notice90: Color = Color(0xFF947200)
    val notice100: Color = Color(0xFF7B5F00)
    /**
     * Third family, again ten shades with suffixes 10 to 100.
     */
    val negative10: Color = Color(0xFFFAE2E6)
    val negative20: Color = Color(0xFFEFA3B0)
    val negative30: Color = Color(0xFFE45E74)
    val negative40: Color = Color(0xFFDC304C)
    val negative50: Color = Color(0xFFCE233F)
    val negative60: Color = Color(0xFFCE233F)
    val negative70: Color = Color(0xFF90182C)
    val negative80: Color = Color(0xFF90182C)
    val negative90: Color = Color(0xFF90182C)
    val negative100: Color = Color(0xFF520E19)

    /**
     * Returns true for the same reference and false for null or a non-SemanticColors value.
     * Otherwise it requires all thirty colors to match under Color value equality. Since the
     * values are constants, any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticColors) return false

        // Evaluation stops at the first mismatching color. The order of the terms affects only
        // speed, not the outcome.
        return positive10 == other.positive10 &&
                positive20 == other.positive20 &&
                positive30 == other.positive30 &&
                positive40 == other.positive40 &&
                positive50 == other.positive50 &&
                positive60 == other.positive60 &&
                positive70 == other.positive70 &&
                positive80 == other.positive80 &&
                positive90 == other.positive90 &&
                positive100 == other.positive100 &&
                notice10 == other.notice10 &&
                notice20 == other.notice20 &&
                notice30 == other.notice30 &&
                notice40 == other.notice40 &&
                notice50 == other.notice50 &&
                notice60 == other.notice60 &&
                notice70 == other.notice70 &&
                notice80 == other.notice80 &&
                notice90 == other.notice90 &&
                notice100 == other.notice100 &&
                negative10 == other.negative10 &&
                negative20 == other.negative20 &&
                negative30 == other.negative30 &&
                negative40 == other.negative40 &&
                negative50 == other.negative50 &&
                negative60 == other.negative60 &&
                negative70 == other.negative70 &&
                negative80 == other.negative80 &&
                negative90 == other.negative90 &&
                negative100 == other.negative100
    }

    /**
     * Builds the hash by repeatedly multiplying the running value by 31 and adding the next
     * color's hash. This makes the result depend on field order as well as values.
     */
    override fun hashCode(): Int {
        // Seeding with the first color, the next step gives 31 * h(positive10) + h(positive20). By
        // the last of the thirty terms, the first hash has been scaled by 31 to the 29th power,
        // with Int overflow wrapping silently.
        var result = positive10.hashCode()
        result = 31 * result + positive20.hashCode()
        result = 31 * result + positive30.hashCode()
        result = 31 * result + positive40.hashCode()
        result = 31 * result + positive50.hashCode()
        result = 31 * result + positive60.hashCode()
        result = 31 * result + positive70.hashCode()
        result = 31 * result + positive80.hashCode()
        result = 31 * result + positive90.hashCode()
        result = 31 * result + positive100.hashCode()
        result = 31 * result + notice10.hashCode()
        result = 31 * result + notice20.hashCode()
        result = 31 * result + notice30.hashCode()
        result = 31 * result + notice40.hashCode()
        result = 31 * result + notice50.hashCode()
        result = 31 * result + notice60.hashCode()
        result = 31 * result + notice70.hashCode()
        result = 31 * result + notice80.hashCode()
        result = 31 * result + notice90.hashCode()
        result = 31 * result + notice100.hashCode()
        // The negative family continues the same fold, so moving a line here would change the hash
        // value but not its consistency with equals.
        result = 31 * result + negative10.hashCode()
        result = 31 * result + negative20.hashCode()
        result = 31 * result + negative30.hashCode()
        result = 31 * result + negative40.hashCode()
        result = 31 * result + negative50.hashCode()
        result = 31 * result + negative60.hashCode()
        result = 31 * result + negative70.hashCode()
        result = 31 * result + negative80.hashCode()
        result = 31 * result + negative90.hashCode()
        result = 31 * result + negative100.hashCode()
        // Equal instances always reach this line with the same value, because equals compares
        // exactly the properties folded above.
        return result
    }

    /**
     * Prints under the label Semantic rather than the class name. The thirty entries appear in
     * declaration order, each formatted by Color's own toString.
     */
    override fun toString(): String = "Semantic(" +
            "positive10=$positive10, " +
            "positive20=$positive20, " +
            "positive30=$positive30, " +
            "positive40=$positive40, " +
            "positive50=$positive50, " +
            "positive60=$positive60, " +
            "positive70=$positive70, " +
            "positive80=$positive80, " +
            "positive90=$positive90, " +
            "positive100=$positive100, " +
            "notice10=$notice10, " +
            "notice20=$notice20, " +
            "notice30=$notice30, " +
            "notice40=$notice40, " +
            "notice50=$notice50, " +
            "notice60=$notice60, " +
            "notice70=$notice70, " +
            "notice80=$notice80, " +
            "notice90=$notice90, " +
            "notice100=$notice100, " +
            "negative10=$negative10, " +
            "negative20=$negative20, " +
            "negative30=$negative30, " +
            "negative40=$negative40, " +
            "negative50=$negative50, " +
            "negative60=$negative60, " +
            "negative70=$negative70, " +
            "negative80=$negative80, " +
            "negative90=$negative90, " +
            "negative100=$negative100)"
}

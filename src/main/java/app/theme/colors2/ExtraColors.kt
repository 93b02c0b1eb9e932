/*
 * Holds an eighteen-shade palette in three families of six (aqua, iris and rust), each a fixed
 * opaque Compose Color. The class takes no constructor parameters and every property is a
 * constant, so all instances carry identical values. equals, hashCode and toString each walk the
 * same eighteen properties in declaration order, which keeps equal instances hashing alike.
 */
package app.theme.colors2

import androidx.compose.ui.graphics.Color

/**
 * Extra color palette
 */
class ExtraColors {
    /**
     * Suffixes 10 to 60 mark six steps within one family, and the iris and rust groups below
     * repeat the same scheme. Each literal's top byte is FF, so every shade is fully opaque.
     */
    val aqua10: Color = Color(0xFFAACBE9)
    val aqua20: Color = Color(0xFF83B7DF)
    val aqua30: Color = Color(0xFF58A5D7)
    val aqua40: Color = Color(0xFF58A5D7)
    val aqua50: Color = Color(0xFF0480B6)
    val aqua60: Color = Color(0xFF036D9C)
    val iris10: Color = Color(0xFFBBAAD3)
    val iris20: Color = Color(0xFFA189C0)
    val iris30: Color = Color(0xFF8B6CAF)
    val iris40: Color = Color(0xFF774FA0)
    val iris50: Color = Color(0xFF654388)
    val iris60: Color = Color(0xFF563973)
    val rust10: Color = Color(0xFFEBAE91)
    val rust20: Color = Color(0xFFE38C69)
    val rust30: Color = Color(0xFFDC6C43)
    val rust40: Color = Color(0xFFD44627)
    val rust50: Color = Color(0xFFBB3C21)
    val rust60: Color = Color(0xFFA1331C)

    /**
     * Returns true for the same reference and false for null or any other type. Otherwise it
     * compares all eighteen colors by Color value equality, so any two ExtraColors objects compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtraColors) return false

        // The && chain stops at the first differing color. Reordering the terms changes only how
        // soon it stops, never the result.
        return aqua10 == other.aqua10 &&
                aqua20 == other.aqua20 &&
                aqua30 == other.aqua30 &&
                aqua40 == other.aqua40 &&
                aqua50 == other.aqua50 &&
                aqua60 == other.aqua60 &&
                iris10 == other.iris10 &&
                iris20 == other.iris20 &&
                iris30 == other.iris30 &&
                iris40 == other.iris40 &&
                iris50 == other.iris50 &&
                iris60 == other.iris60 &&
                rust10 == other.rust10 &&
                rust20 == other.rust20 &&
                rust30 == other.rust30 &&
                rust40 == other.rust40 &&
                rust50 == other.rust50 &&
                rust60 == other.rust60
    }

    /**
     * Folds the color hashes with the multiply-by-31 scheme. For example, after two steps the
     * value is 31 * h(aqua10) + h(aqua20). Int overflow wraps silently and does no harm here. Any
     * property hashed here must also be compared in equals, or two equal objects could hash
     * differently.
     */
    override fun hashCode(): Int {
        var result = aqua10.hashCode()
        result = 31 * result + aqua20.hashCode()
        result = 31 * result + aqua30.hashCode()
        result = 31 * result + aqua40.hashCode()
        result = 31 * result + aqua50.hashCode()
        result = 31 * result + aqua60.hashCode()
        result = 31 * result + iris10.hashCode()
        result = 31 * result + iris20.hashCode()
        result = 31 * result + iris30.hashCode()
        result = 31 * result + iris40.hashCode()
        result = 31 * result + iris50.hashCode()
        result = 31 * result + iris60.hashCode()
        result = 31 * result + rust10.hashCode()
        result = 31 * result + rust20.hashCode()
        result = 31 * result + rust30.hashCode()
        result = 31 * result + rust40.hashCode()
        result = 31 * result + rust50.hashCode()
        result = 31 * result + rust60.hashCode()
        return result
    }

    /**
     * Uses the label Extra rather than the class name and renders each color with Color's own
     * toString, in declaration order.
     */
    override fun toString(): String = "Extra(" +
            "aqua10=$aqua10, " +
            "aqua20=$aqua20, " +
            "aqua30=$aqua30, " +
            "aqua40=$aqua40, " +
            "aqua50=$aqua50, " +
            "aqua60=$aqua60, " +
            "iris10=$iris10, " +
            "iris20=$iris20, " +
            "iris30=$iris30, " +
            "iris40=$iris40, " +
            "iris50=$iris50, " +
            "iris60=$iris60, " +
            "rust10=$rust10, " +
            "rust20=$rust20, " +
            "rust30=$rust30, " +
            "rust40=$rust40, " +
            "rust50=$rust50, " +
            "rust60=$rust60)"
}

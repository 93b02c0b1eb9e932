/*
 * Holds the ten nullable colours used to draw classification tables, headers and legends. All of
 * them default to null, so a scheme built with no arguments carries no colour. The toString
 * override replaces the text the data class would generate.
 */
package theme.classification

import androidx.compose.ui.graphics.Color

/**
 * Equality and copy come from the data class over all ten fields, and a null field means no colour
 * was set.
 */
data class ClassificationColorScheme(
    /** Header divider color */
    val headerDividerColor: Color? = null,

    /** Item divider color */
    val itemDividerColor: Color? = null,

    /** Legend background color */
    val legendBackgroundColor: Color? = null,

    /** Standings header background color */
    val headerBackgroundColor: Color? = null,

    /** Standings header active tab background color */
    val headerActiveBackgroundColor: Color? = null,

    /** Standings text color */
    val textColor: Color? = null,

    /** Standings active tab text color */
    val activeTextColor: Color? = null,

    val tableElementHeaderColor: Color? = null,

    val legendElementColor: Color? = null,

    val classificationPeltaVioTitleColor: Color? = null
){
    override fun toString(): String {
        // Lists all ten fields in declaration order under the label ModuleStyleClassification, not
        // the class name.
        return "ModuleStyleClassification(headerDividerColor=$headerDividerColor, " +
                "itemDividerColor=$itemDividerColor, " +
                "legendBackgroundColor=$legendBackgroundColor, " +
                "headerBackgroundColor=$headerBackgroundColor, " +
                "headerActiveBackgroundColor=$headerActiveBackgroundColor, " +
                "textColor=$textColor, " +
                "activeTextColor=$activeTextColor, " +
                "tableElementHeaderColor=$tableElementHeaderColor, " +
                "legendElementColor=$legendElementColor, " +
                "classificationPeltaVioTitleColor=$classificationPeltaVioTitleColor)"
    }
}

/*
 * Names the tabs a classification colour scheme can be built for.
 */
package theme.classification

enum class ClassificationTab {
    MATCH_CENTER, TEAM_DETAIL
}

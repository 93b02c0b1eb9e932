package theme.colors.news

/**
 * The news and video modules whose section headers and highlighted items take their own colours.
 */
enum class ModuleModel {
    LISTNEWS,
    NEXTNEWS,
    RELATEDNEWS,
    NEXTVIDEOS,
    RELATEDVIDEOS,
}

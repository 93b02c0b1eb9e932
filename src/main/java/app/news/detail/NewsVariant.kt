package app.news.detail

/**
 * Chooses which header layout HeaderDetail renders for a news item.
 */
enum class NewsVariant {
    A,
    B
}

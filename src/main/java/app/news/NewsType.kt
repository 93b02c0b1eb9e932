/*
 * The two kinds of news item, used as the type field of News.
 */
package app.news

enum class NewsType {
    LIST,
    HIGHLIGHTED
}

/*
 * Gives each news list card type a fixed pair of string keys, read through getKeyList.
 */
package news.card

enum class NewsListCardType(private val keyList: List<String>) {
    A(listOf("news-app-list-card-a", "news-app-list-card-c")),
    B(listOf("news-app-list-card-b", "news-app-list-card-d"));

    fun getKeyList(): List<String> = keyList
}

/*
 * Three card variants, each tied to a fixed key string returned by getKey().
 */
package listcard

enum class ListCardVariant(private val key: String) {
    A("gallery-app-list-card-a"),
    B("gallery-app-list-card-b"),
    C("gallery-app-list-card-c") ;

    fun getKey(): String {
        return key
    }

}

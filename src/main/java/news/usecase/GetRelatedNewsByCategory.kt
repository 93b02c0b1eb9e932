/*
 * Fetches news related to an id and a category string and converts them with i2_2.n. On any
 * Throwable it logs the error and returns an empty list, so an error looks the same as having no
 * results.
 */
package news.usecase

import app.logging.ErrorLogger
import app.news.News
import app.repositories.NewsRepository
import com.google.android.gms.internal.ads.i2_2

class GetRelatedNewsByCategory(private val repository: NewsRepository) {
    
    suspend operator fun invoke(id: String, category: String): List<News> {
        return try {
            i2_2.n(
                repository.getRelatedNews(
                    id = id,
                    categories = category,
                    ignoreCache = true
                )
            )
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            emptyList()
        }
    }
}

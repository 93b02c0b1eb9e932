/*
 * Opens a news article using the module config's general card design as the selection, with no
 * featured or list choice.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToNews
import app.news.News
import app.page.Module

class NewsDefaultSourceHandler(
    private val navController: NavController?,
    private val config: Module
) : Function1<News, Unit> {
    
    override fun invoke(news: News) {
        navController?.navigateToNews(
            newsId = news.id,
            selection = config.moduleConfig.cardDesign
        )
    }
}

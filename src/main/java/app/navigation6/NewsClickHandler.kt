/*
 * Opens a news article by id, choosing which card design from the module config is passed as the
 * selection.
 */
package app.navigation6

import androidx.navigation.NavController
import app.navigation.navigateToNews
import app.news.News
import app.page.Module

class NewsClickHandler(
    private val navController: NavController?,
    private val config: Module
) : Function2<News, Boolean, Unit> {
    
    /**
     * When keepSource is true, the featured card design is used; when it is false, the list card
     * design is used.
     */
    override fun invoke(news: News, keepSource: Boolean) {
        navController?.navigateToNews(
            newsId = news.id,
            selection = if (keepSource) config.moduleConfig.featuredCardDesign else config.moduleConfig.listCardDesign
        )
    }
}

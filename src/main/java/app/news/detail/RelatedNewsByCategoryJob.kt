package app.news.detail

import com.weldaria.maker.common.news.ui.detail.NewsDetailViewModel
import kotlinx.coroutines.withContext

class RelatedNewsByCategoryJob(
    private val model: NewsDetailViewModel,
    private val category:String
) {


    /**
     * The use case runs on model.dispatcher. The state is assigned only after it returns.
     */
    internal suspend fun run() {
        val nextNews = withContext(model.dispatcher) {
            model.getRelatedNewsByCategory(model.newsId, category)
        }

        model.nextNewsState.value = nextNews
    }
}

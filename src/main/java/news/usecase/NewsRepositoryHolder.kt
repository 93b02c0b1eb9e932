package news.usecase

import app.repositories.NewsRepository

/**
 * Holds the news repository the paged lists read from.
 */
class NewsRepositoryHolder(val repository: NewsRepository)

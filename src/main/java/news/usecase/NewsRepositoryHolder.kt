package news.usecase

import app.repositories.NewsRepository

/**
 * Exposes no members, so the repository it keeps cannot be reached.
 */
class NewsRepositoryHolder(private val repository: NewsRepository)

/*
 * Hands out one lazily created Room-backed SearchHistoryRepository. The first getRepository call
 * constructs it, and later calls return the same instance.
 */
package com.garvirio.searchmodule.data.repository

object RecentSearchRepositoryProvider
{
    private val repositoryLazy: Lazy<SearchHistoryRepository> = lazy(RepositoryInitializer)

    @JvmStatic fun getRepository(): SearchHistoryRepository = repositoryLazy.value

    private object RepositoryInitializer  : () -> SearchHistoryRepository
    {
        override fun invoke(): SearchHistoryRepository = RoomRecentSearchRepository()
    }
}

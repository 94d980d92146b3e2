/*
 * Keeps one FavoriteRepositoryImpl, built on the first read of repository and returned by every
 * later read.
 */
package com.garvirio.favoritemodule.data.repository

object FavoriteRepositoryProvider {
    private object RepositoryFactory {
        val instance = { FavoriteRepositoryImpl() }
    }

    private val repositoryDelegate = lazy(RepositoryFactory.instance)
    @JvmStatic
    val repository: FavoriteRepository get() = repositoryDelegate.value
}

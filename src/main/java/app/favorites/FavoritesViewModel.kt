/*
 * Exposes favorite items to the UI and forwards additions, and removals by item id, to the
 * repository.
 */
package app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garvirio.favoritemodule.data.model.FavoriteItem
import com.garvirio.favoritemodule.data.repository.FavoriteRepository

class FavoritesViewModel(
    private val favoritesRepository: FavoriteRepository
) : ViewModel() {

    /**
     * Reads the repository's all property on every access instead of caching it.
     */
    val favorites: LiveData<List<FavoriteItem>> get() = favoritesRepository.all

    fun addFavorite(favoriteItem: FavoriteItem) {
        favoritesRepository.insert(favoriteItem)
    }

    fun removeFavorite(itemId: Int) {
        favoritesRepository.deleteByItemId(itemId)
    }
}

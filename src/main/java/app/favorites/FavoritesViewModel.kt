package app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.garvirio.favoritemodule.data.model.FavoriteItem
import com.garvirio.favoritemodule.data.repository.FavoriteRepository

/**
 * Holds no list of its own; reads and writes go straight to FavoriteRepository.
 */
class FavoritesViewModel(
    private val favoritesRepository: FavoriteRepository
) : ViewModel() {

    fun getFavorites(): LiveData<List<FavoriteItem>> = favoritesRepository.favorites

    fun addFavorite(favoriteItem: FavoriteItem) {
        favoritesRepository.add(favoriteItem)
    }

    fun removeFavorite(itemId: Int) {
        favoritesRepository.remove(itemId)
    }
}

/*
 * Factory that answers every ViewModel request with a new FavoritesViewModel built on the
 * repository from FavoriteRepositoryProvider, whatever class was asked for.
 */
package app.favorites;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garvirio.favoritemodule.data.repository.FavoriteRepositoryProvider;

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new FavoritesViewModel(FavoriteRepositoryProvider.getRepository());
    }
}

/*
 * Shows a bottom sheet that adds one favorite or removes it. onCreate rebuilds a FavoriteItem and
 * a remove flag from the fragment arguments, so arguments must be set before the fragment is
 * created. onViewCreated then shows the item's title and wires the single action view. In remove
 * mode it changes the label and icon and deletes by item id. Otherwise it reports the addition and
 * saves the whole item. Both paths notify the navigation port before calling the view model, then
 * close the sheet.
 */
package com.garvirio.favoritemodule.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProviders
import app.core.favorites.Drawables
import app.core.favorites.Ids
import app.core.favorites.Layouts
import app.core.favorites.Strings
import app.core.favorites.Styles
import app.bridge.BridgePorts
import app.favorites.FavoritesViewModel
import app.favorites.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garvirio.favoritemodule.data.model.FavoriteItem
import java.util.Date

class FavoriteBottomDialogFragment () : BottomSheetDialogFragment() {

    /**
     * Chooses the mode; read from "to_remove" and false when the key is absent.
     */
    private var toRemove = false
    /**
     * Set only when arguments exist; onViewCreated reads it, so a sheet without arguments cannot
     * show its title.
     */
    private lateinit var favoriteItem: FavoriteItem
    private lateinit var favoritesViewModel: FavoritesViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // get the arguments passed to this fragment

        arguments.apply {
            if (this != null) {
                val favoriteUserId = getInt("favoriteUserId", 0)
                val favoriteItemId = getInt("favoriteItemId", 0)
                val type = getInt("type", 0)

                // This key is the same one FavoritesFragment and FavoriteNavigator write, spaces
                // included; it must match exactly.
                val currentContentType = getInt("Current content type", 0)
                val subType = getInt("subType", 0)
                val title = getString("title", "")
                val date = Date()
                // When "favorite_marked_date" is absent, the marked date falls back to the moment
                // the sheet is created.
                date.setTime(getLong("favorite_marked_date", Date().time))
                // The Bundle getString call with a default yields "" rather than null when "title"
                // is missing, which keeps the later title!! from failing on this path.
                favoriteItem = FavoriteItem(favoriteUserId, favoriteItemId, type,currentContentType, subType, title, date)
                toRemove = getBoolean("to_remove", false)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            Layouts.favorite_bottom_sheet, container, false)
    }

    /**
     * The style returned here is also passed to the BottomSheetDialog built in onCreateDialog, so
     * both use the same theme.
     */
    override fun getTheme(): Int {
        return Styles.bottom_sheet_theme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * The view model is created here and not in onCreate, so it exists only once a view does; the
     * click listeners rely on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize the view model
        favoritesViewModel =
            ViewModelProviders.of(this, ViewModelFactory())
                .get(FavoritesViewModel::class.java)

        // initialize the text views
        requireView().findViewById<TextView>(Ids.favorite_title).text =
            HtmlCompat.fromHtml(favoriteItem.title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The remove flag decides which action the same view performs. In remove mode the label
        // and left icon are replaced; in add mode the layout's own label and icon are kept.
        if (toRemove)
        {
            requireView().findViewById<TextView>(Ids.favorite_action).text= resources.getString(Strings.remove_favorite)
            requireView().findViewById<TextView>(Ids.favorite_action).setCompoundDrawablesWithIntrinsicBounds(Drawables.ic_remove_favorite, 0, 0, 0)
            requireView().findViewById<TextView>(Ids.favorite_action).setOnClickListener {
                BridgePorts.getNavigationPort().onFavoriteRemoved()

                // Removal uses only itemId, so every stored favorite with that item id is
                // targeted, whatever its user or type.
                favoritesViewModel.removeFavorite(favoriteItem.itemId)
                dismiss()
            }
        }
        else
        {
            requireView().findViewById<TextView>(Ids.favorite_action).setOnClickListener {
                // The add event carries the title and subType before the item is saved; the save
                // itself runs asynchronously.
                BridgePorts.getNavigationPort().onFavoriteAdded(favoriteItem.title, favoriteItem.subType)

                favoritesViewModel.addFavorite(favoriteItem)
                dismiss()
            }
        }
    }
}

/*
 * Lists the user's favorites and routes clicks on them. The view model's LiveData drives a list
 * that is shared with the adapter. Each update shows or hides the container, sorts the items by
 * title and refreshes all rows. A tap opens a screen chosen by type. A long press opens the
 * favorite sheet in remove mode. Locked items open a dialog that reports back through
 * onActivityResult, where a non-zero result sends an authentication broadcast.
 */
package com.garvirio.favoritemodule.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.favorites.Ids
import app.core.favorites.Layouts
import app.bridge.BridgePorts
import app.favorites.FavoritesViewModel
import app.favorites.ViewModelFactory
import com.garvirio.favoritemodule.data.model.FavoriteItem
import java.text.Normalizer
import java.util.Collections

class FavoritesFragment : Fragment() {


    private lateinit var favoritesViewModel: FavoritesViewModel
    /**
     * This list is the adapter's backing store. It is cleared and refilled in place, never
     * replaced, so the adapter keeps the same reference.
     */
    private val favorites = arrayListOf<FavoriteItem>()
private var clickHandler= FavoriteClickHandler()
    private val adapter = FavoritesAdapter(favorites, clickHandler)

    /**
     * Inner class, so it can reach this fragment's dialog and fragment manager.
     */
    private inner class FavoriteClickHandler : FavoriteItemListener {
        override fun onLockedItemClick() {
            // The dialog is shown only when it is neither visible nor added yet, which prevents a
            // second show from a quick repeated tap.
            if (!lockedContentDialogFragment.isVisible()&& !lockedContentDialogFragment.isAdded)
            lockedContentDialogFragment.show(
                fragmentManager!!, "dialog"
            )

        }
        override fun onItemClick(favorite: FavoriteItem) {
            Log.e("procede to lab",favorite.type.toString());
                // The type picks the target: 1 opens a chapter, 11 a checklist, 12 an item and 18
                // a lab. Any other type does nothing.
                when (favorite.type) {
                    1 ->{ FavoriteNavigator.navigateToChapter(favorite)

                    }
                    11 ->{  FavoriteNavigator.navigateToChecklist(favorite)

                    }
                    12 ->{FavoriteNavigator.navigateToItem(favorite)
                    }
                    18 ->{FavoriteNavigator.navigateToLab(favorite)
                    }
                }
        }
        override fun onItemLongClick(favorite: FavoriteItem) {
            // These keys and values match what FavoriteBottomDialogFragment reads in onCreate.
            // Setting to_remove to true opens the sheet in its remove mode.
            val args = Bundle().apply {
                putInt("favoriteUserId", favorite.userId)
                putInt("favoriteItemId", favorite.itemId)
                putInt("type", favorite.type)
                putInt("Current content type", favorite.contentType)
                putInt("subType", favorite.subType)
                putString("title", favorite.title)
                putLong("favorite_marked_date", favorite.markedDate.time!!)
                putBoolean("to_remove", true)
            }
            BridgePorts.getNavigationPort().openFavoriteSheet(args)
        }


    }

    /**
     * Assigned in onViewCreated, so it must not be touched before the view exists.
     */
    lateinit var lockedContentDialogFragment: LockedContentDialogFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // LockedContentDialogFragment calls this directly from its buttons, with 0 for cancel and
        // -1 for confirm. Any non-zero code therefore means confirm.
        lockedContentDialogFragment.dismiss()
        if (activity != null) {
            if (resultCode != 0) {
                requireActivity().sendBroadcast(Intent("com.garvirio.core.ACTION_AUTHENTICATE"))
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            Layouts.fragment_favorites, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initialize the view model
        favoritesViewModel =
            ViewModelProviders.of(this, ViewModelFactory())
                .get(FavoritesViewModel::class.java)
        lockedContentDialogFragment = LockedContentDialogFragment()
        // Request code 1 comes back as targetRequestCode when the dialog calls onActivityResult.
        lockedContentDialogFragment!!.setTargetFragment(this, 1)

        // initialize the recycler view
        requireView().findViewById<RecyclerView>(Ids.favorites_list)
            .layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        requireView().findViewById<RecyclerView>(Ids.favorites_list).adapter = adapter

        // set observer for favorites
        favoritesViewModel.favorites
            .observe(
                viewLifecycleOwner,
                Observer { items ->
                    if (items.isEmpty()) {
                        // An empty list hides the whole scroll container instead of showing empty
                        // rows.
                        requireView().findViewById<NestedScrollView>(Ids.favorites_container)
                            .visibility = View.GONE
                    } else {
                        requireView().findViewById<NestedScrollView>(Ids.favorites_container)
                            .visibility = View.VISIBLE
                    }
                    favorites.clear()

                    // NFD splits accented letters into a base letter plus a combining mark. An "É"
                    // therefore sorts next to "E", and the true flag also ignores case, so
                    // "éclair" and "Eclair" are placed together.
                    Collections.sort(
                        items, Comparator<FavoriteItem> { section1, section2 ->
                            Normalizer.normalize(
                                section1.title,
                                Normalizer.Form.NFD
                            )
                                .compareTo(
                                    Normalizer.normalize(
                                        section2.title,
                                        Normalizer.Form.NFD
                                    )
                                    , true)
                        })


                    favorites.addAll(items)

                    // A full refresh is needed because the list was cleared and refilled, with no
                    // per-row change data.
                    adapter.notifyDataSetChanged()
                })
    }
}

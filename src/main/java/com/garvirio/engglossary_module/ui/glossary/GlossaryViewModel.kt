/*
 * Receives glossary lists from GlossarySource.subject on the main thread and puts each map into
 * one of three LiveData fields. The map is checked for "favorite" first, then "search", and falls
 * back to "HOME". A separate list collects sections passed to addItem and is exposed through
 * items. The subscription is made during construction and held in a CompositeDisposable that
 * onCleared clears.
 */
package com.garvirio.engglossary_module.ui.glossary

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.article.model.DocumentSection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class GlossaryViewModel : ViewModel() {
    val homeItems = MutableLiveData<MutableList<DocumentSection>>().apply { emptyList<DocumentSection>() }
    val favoriteItems = MutableLiveData<MutableList<DocumentSection>>().apply { emptyList<DocumentSection>() }
    val searchItems = MutableLiveData<MutableList<DocumentSection>>().apply { emptyList<DocumentSection>() }
    private val selectedItems = ArrayList<DocumentSection>()
    /**
     * Returns the backing list itself, so anything a caller adds or removes through items changes
     * selectedItems.
     */
    val items: MutableList<DocumentSection> get() {
        return selectedItems
    }

    private val disposables = CompositeDisposable()

    init {
        disposables.add(GlossarySource.subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ map ->
                    if (map["favorite"] != null) {
                        favoriteItems.value = map["favorite"]
                    } else if (map["search"] != null) {
                        searchItems.value = map["search"]
                    } else {
                        homeItems.value = map["HOME"]
                    }
                }, { throwable: Throwable -> logError(throwable) }))
    }

    /**
     * Throwables whose message is null are not logged. By RxJava's rules, reaching this handler
     * also ends the subscription.
     */
    private fun logError(throwable: Throwable) {
        val errorMessage = throwable.message
        errorMessage?.let { Log.d("Error", it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the subject subscription so emissions after the ViewModel is cleared no longer
        // reach its LiveData.
        disposables.clear()
    }

    fun addItem(item: DocumentSection) {
        selectedItems.add(item)
    }
}

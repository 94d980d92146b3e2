package com.garvirio.engwheelcomponent_module.settings

import com.garvirio.engwheelcomponent_module.ui.alphabet

class AlphabetSettings {

    fun setAlphabetMode(state: Boolean){
        isAlphabet = state
    }

    fun updateAlphabetList(itemList: List<String>) {
        // Adapters built before this call share the same list object.
        val items = itemList.toList()
        alphabet.clear()
        alphabet.addAll(items)
    }
}

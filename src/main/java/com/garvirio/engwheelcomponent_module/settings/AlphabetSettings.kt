package com.garvirio.engwheelcomponent_module.settings

import com.garvirio.engwheelcomponent_module.ui.alphabet

class AlphabetSettings {

    fun setAlphabetMode(state: Boolean){
        isAlphabet = state
    }

    fun updateAlphabetList(itemList: List<String>) {
        // Adapters built before this call keep the previous list object.
        alphabet = arrayListOf()
        alphabet.addAll(itemList)
    }
}

/*
 * Shares one Context through a LiveData; requireContext throws if no value is set yet.
 */
package app.preferences

import android.content.Context
import androidx.lifecycle.MutableLiveData

object ContextHolder {
    val contextLiveData = MutableLiveData<Context>()

    fun requireContext(liveData: MutableLiveData<Context>): Context {
        return liveData.value!!
    }
}

/*
 * Shows a Snackbar for 3000 ms whose default text is blank and whose content is an inflated custom
 * layout. The bar is set to 51 dp high with its padding removed. The error variant differs only in
 * setting the custom text view to the favorite error string.
 */
package com.garvirio.favoritemodule.ui

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.favorites.Ids
import app.core.favorites.Layouts
import app.core.favorites.Strings
import com.google.android.material.snackbar.Snackbar
import kotlin.math.roundToInt

object SnackbarHelper {

    /**
     * Scales by densityDpi over 160 using the system resources, not the activity's. For example,
     * 51 dp at 480 dpi gives 51 × 3 = 153 px.
     */
    private fun dpToPx(dp: Float): Int {
        return (dp * (Resources.getSystem().displayMetrics.densityDpi / 160F)).roundToInt()
    }

    fun showSnackbar(parentContainer: View?, context: Activity) {
        val snackbar = Snackbar
            .make(parentContainer!!, "", 3000
            )
        // Get the Snackbar's layout view
        val layout = snackbar.view as Snackbar.SnackbarLayout
        val layoutParams = layout.layoutParams
        layoutParams.height = dpToPx(51f)
        layout.setLayoutParams(layoutParams)
        layout.setPadding(0, 0, 0, 0) // Set all padding to 0
        val snackView = (context).getLayoutInflater().inflate(Layouts.favorites_snack_bar_view, null)
        // Index 0 places the custom view before the Snackbar's own child views.
        layout.addView(snackView, 0)
        snackbar.show()
    }

    fun showErrorSnackbar(parentContainer: View?, context: Activity) {
        val snackbar = Snackbar
            .make(parentContainer!!, "", 3000
            )
        // Get the Snackbar's layout view
        val layout = snackbar.view as Snackbar.SnackbarLayout
        val layoutParams = layout.layoutParams
        layoutParams.height = dpToPx(51f)
        layout.setLayoutParams(layoutParams)
        layout.setPadding(0, 0, 0, 0) // Set all padding to 0
        val snackView = (context).layoutInflater.inflate(Layouts.favorites_snack_bar_view, null)
        // Same setup as showSnackbar; only the message text is replaced after inflation.
        snackView.findViewById<TextView>(Ids.snack_bar_text).text =
            context.resources.getText(Strings.favorite_error)
        layout.addView(snackView, 0)
        snackbar.show()
    }
}

/*
 * Builds an alert dialog from an inflated layout whose confirm and cancel text views report the
 * user's choice to the target fragment through onActivityResult, as RESULT_OK or RESULT_CANCELED,
 * with the host activity's intent as data. The target fragment and request code are read from the
 * fragment's target settings.
 */
package com.garvirio.personalizationmodule.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.garvirio.personalizationmodule.LayoutIds
import com.garvirio.personalizationmodule.ResourceIds

class CompleteProfileDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Needs an attached activity; with none, the elvis branch throws IllegalStateException
        // instead of returning a dialog.
        return activity?.let {
            val builder = AlertDialog.Builder(it)

            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(LayoutIds.dialog_complete_profile, null)
            builder.setView(view)

            view.findViewById<TextView>(ResourceIds.text_confirm).setOnClickListener {
                // When no target fragment is set, the safe call skips the callback and the click
                // has no effect.
                targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_OK,
                    activity?.intent
                )
            }

            view.findViewById<TextView>(ResourceIds.text_cancel).setOnClickListener {
                targetFragment?.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_CANCELED,
                    activity?.intent
                )
            }

            // Taps outside the dialog do not cancel it.
            builder.create()?.apply {
                setCanceledOnTouchOutside(false)
            }
        } ?: throw IllegalStateException("activity cannot be null")

    }

}

/*
 * Builds the dialog shown for locked content from a custom layout. The cancel and confirm buttons
 * report 0 or -1 to the target fragment through onActivityResult, using the request code it was
 * registered with. The dialog does not close itself; the target dismisses it.
 */
package com.garvirio.favoritemodule.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.core.favorites.Ids
import app.core.favorites.Layouts

class LockedContentDialogFragment : DialogFragment(){
    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog: Dialog? = null
        if (activity != null) {
            val builder = AlertDialog.Builder(requireActivity())
            val inflater = requireActivity().getLayoutInflater()
            val inflate = inflater.inflate(Layouts.locked_content_dialog, null)
            builder.setView(inflate)
            inflate.findViewById<TextView>(Ids.btn_cancel).setOnClickListener {
                if (targetFragment != null) {
                    // Code 0 is the cancel value, and the receiving fragment treats it as no
                    // authentication.
                    targetFragment!!.onActivityResult(targetRequestCode, 0, activity?.getIntent())
                }
            }
            inflate.findViewById<TextView>(Ids.btn_confirm).setOnClickListener {
                if (targetFragment != null) {
                    // -1 is the confirm value, and the receiving fragment answers any non-zero
                    // code with an authentication broadcast.
                    targetFragment!!.onActivityResult(targetRequestCode, -1, activity?.getIntent())
                }
            }
            val alertDialog = builder.create()
            dialog = alertDialog
            if (dialog != null) {
                // Touching outside does not close it, so only the two buttons end the dialog.
                dialog.setCanceledOnTouchOutside(false)


            }
        }
        // Reached only when there is no activity, because that is the only case that leaves dialog
        // null.
        if (dialog == null) {
            throw IllegalStateException("activity cannot be null")
        }
        return dialog
    }
}

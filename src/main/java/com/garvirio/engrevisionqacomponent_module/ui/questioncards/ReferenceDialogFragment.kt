/*
 * Builds the reference dialog as an AlertDialog from a custom layout, filled from the
 * QuestionReference passed under REFERENCE_KEY. The picture appears only for a non-blank picture
 * name, which ResourceHelper resolves to a drawable. The close button does not dismiss the dialog
 * directly; it reports RESULT_CANCELED to the target fragment, which dismisses it.
 */
package com.garvirio.engrevisionqacomponent_module.ui.questioncards

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.text.StringLookup
import com.garvirio.engrevisionqacomponent_module.R
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionReference
import com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView.CategoryStore
import com.garvirio.engrevisionqacomponent_module.util.ResourceHelper

class ReferenceDialogFragment : DialogFragment() {

    companion object {
        /**
         * Request code the calling fragment passes to setTargetFragment.
         */
        const val GET_REFERENCE_DETAIL = 1
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The builder needs an attached activity; without one, onCreateDialog throws
        // IllegalStateException.
        return activity?.let {

            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater

            val view: View = inflater.inflate(R.layout.dialog_question_reference, null)

            builder.setView(view)

            val reference = requireArguments().getSerializable("REFERENCE_KEY") as QuestionReference
            // Null and whitespace-only picture names both take the hidden-image branch.
            if(reference.picture != null && !reference.picture!!.isBlank()) {
                requireHasRequired(view, reference)
            }
            else {
                view.findViewById<ImageView>(R.id.img_reference).visibility = View.GONE
            }
            view.findViewById<TextView>(R.id.txt_reference_title).text = reference.title

            view.findViewById<ImageView>(R.id.img_close).setOnClickListener{
                onCloseClick(
                    this,
                    it
                ) }
            // The label text is looked up by a name built from the current language code, as on
            // the other screens.
            view.findViewById<TextView>(R.id.txt_reference_label).text = StringLookup.getString(requireContext(),
                "text_reference_" + CategoryStore.language.code)


            borderDialog(builder)

        } ?: throw IllegalStateException("activity cannot be null")
    }

    private fun requireHasRequired(
        view: View,
        reference: QuestionReference
    ) {
        view.findViewById<ImageView>(R.id.img_reference).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.img_reference).setImageResource(
                ResourceHelper.getDrawableId(
                    requireContext(),
                    reference.picture!!
                )
            )
    }

    private fun borderDialog(builder: AlertDialog.Builder): Dialog? {
        return builder.create()?.apply {
            // Taps outside the dialog are ignored, so it stays open until it is closed another
            // way, such as the close button.
            setCanceledOnTouchOutside(false)
        }
    }

    private fun onCloseClick(
        dialog: ReferenceDialogFragment,
        it: View
    ) {
        // targetRequestCode is the code set with setTargetFragment; nothing happens if no target
        // was set.
        dialog
            .targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, activity?.intent)
    }

}

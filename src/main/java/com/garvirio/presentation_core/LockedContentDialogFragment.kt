/*
 * Shows a custom-layout alert dialog with two buttons that report back to the target fragment
 * through onActivityResult under the target request code: buy_btn sends RESULT_CANCELED and
 * login_btn sends RESULT_OK, both passing the host activity's intent. With no attached activity it
 * throws IllegalStateException.
 */
package com.garvirio.presentation_core

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class LockedContentDialogFragment : DialogFragment()
{
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
	{
		activity?.apply {

			val builder = AlertDialog.Builder(this)
			// Get the layout inflater
			val inflater = requireActivity().layoutInflater;
			val customView: View = inflater.inflate(R.layout
					.layout_locked_content_dialog, null)
			builder.setView(customView)

			customView.findViewById<TextView>(R.id.buy_btn)
					.setOnClickListener {
						targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_CANCELED, activity?.intent)
					}

			customView.findViewById<TextView>(R.id.login_btn)
					.setOnClickListener {
						targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, activity?.intent)
					}

			// let only returns the created AlertDialog, and apply disables cancelling when the
			// user taps outside it.
			return this@LockedContentDialogFragment.let { builder.create() }.apply {
				setCanceledOnTouchOutside(false)
			}?: throw IllegalStateException("activity cannot be null")
		}?: throw IllegalStateException("activity cannot be null")
	}
}

/*
 * Shows a credits screen. It inflates fragment_credits, sets the toolbar title to the credits
 * string, and makes the toolbar's back icon trigger the activity's back handling.
 */
package com.garvirio.emee.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import de.elsevier.pflegeapp.R
import android.widget.TextView

class CreditsFragment : Fragment() {

    private fun handleBackClick(view: View) {
        // Leaving the screen follows whatever the host activity does on a back press.
        requireActivity().onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val returnView = inflater.inflate(R.layout.fragment_credits, container, false);
        returnView.findViewById<View>(R.id.icon_back_toolbar).setOnClickListener {
            this.handleBackClick(it)
        }
        // The title is set in code, so the layout's toolbar text is replaced on every view
        // creation.
        returnView.findViewById<TextView>(R.id.title_toolbar).text = resources.getString(R.string.text_credits)
        return returnView;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

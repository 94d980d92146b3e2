/*
 * Shows a static screen inflated from fragment_marketing and leaves it through the hosting
 * activity's back handling when its image is tapped.
 */
package com.garvirio.emee.ui.marketing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.garvirio.emee.ResourceId
import de.elsevier.pflegeapp.R

class MarketingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_marketing, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView succeeds here because onCreateView has already returned the inflated layout;
        // the tap is handed to the activity's back handling.
        requireView().findViewById<ImageView>(ResourceId.rawId).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}

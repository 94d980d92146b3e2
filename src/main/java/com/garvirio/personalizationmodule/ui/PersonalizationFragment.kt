/*
 * Shows the personalization steps with a greeting title and a continue button. Names arrive
 * through arguments into the shared package-level variables. onCreateView then builds the view
 * model, stores the names if metadata is missing, and fills a PersonalizationStepAdapter from the
 * port's steps and the user metadata map. Step clicks and continue go to the navigation port, and
 * observed step updates replace the list's contents.
 */
package com.garvirio.personalizationmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvirio.personalizationmodule.LayoutIds
import com.garvirio.personalizationmodule.ResourceIds
import com.garvirio.personalizationmodule.StyleIds
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.garvirio.personalizationmodule.databinding.PersonalizationFragmentBinding
import com.garvirio.personalizationmodule.integration.PersonalizationPortRegistry
import com.garvirio.personalizationmodule.integration.navigation.NavigationPortRegistry
import com.garvirio.personalizationmodule.ui.viewmodel.PersonalizationViewModel
import com.garvirio.personalizationmodule.utility.BaseFragment
import com.garvirio.personalizationmodule.utility.ItemClickListener
import com.garvirio.personalizationmodule.utility.PersonalizationViewModelProvider

class PersonalizationFragment : BaseFragment() {
    /**
     * Only step clicks do anything here; item clicks are ignored on this screen.
     */
    private var stepClickListener: ItemClickListener = object : ItemClickListener {
        override fun onItemClicked(view: View?, title: String) { }

        // Hands the clicked row's adapter position and its displayed value text to the navigation
        // port, which opens the content screen for that step.
        override fun onStepClicked(view: View?, position: Int, content: String?) {
            val bundle = Bundle()
            bundle.putInt("step position", position)
            bundle.putString("step content", content)
            NavigationPortRegistry.getPort().openPersonalizationContent(bundle)
        }
    }

    /**
     * True when the last step's id is missing from the metadata or maps to null; an empty step
     * list gives false.
     */
    private fun isLastStepUnanswered(steps: List<PersonalizationStep>, userMetaData: Map<String, Any>): Boolean {
        val lastStep = steps.lastOrNull() ?: return false
        val lastStepId = lastStep.id
        return lastStepId !in userMetaData || userMetaData[lastStepId] == null
    }

    /**
     * When the view passed in is the back button, this triggers the activity's back handling.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        when (view.id) {
            ResourceIds.buttonBack -> {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when arguments exist; a missing key sets the matching name to an empty string,
        // overwriting any earlier value.
        arguments?.let {
            givenName = requireArguments().getString("Argument given name") ?: ""
            familyName = requireArguments().getString("Argument family name") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment using binding
        val binding: PersonalizationFragmentBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragmentPersonalization,
            container,
            false
        )
        val recyclerView = binding.recycleViewSteps
        // The title is the format string stepsTitleFormat filled with givenName, which is empty
        // when no argument was passed.
        binding.textTitle.text = resources.getString(StyleIds.stepsTitleFormat, givenName)

        // Get ViewModel
        val factory = PersonalizationViewModelProvider.createViewModelFactory(requireContext())
        val viewModel = ViewModelProviders.of(this, factory).get(PersonalizationViewModel::class.java)

        val userMetaData = viewModel.getUserMetadataMap(requireActivity().applicationContext)
        // If either metadata source is absent, the names from the arguments are stored through the
        // view model before the map is read again below.
        if (userMetaData == null || viewModel.getAuth0Metadata(requireActivity().applicationContext) == null) {
            viewModel.updateUserName(requireActivity().applicationContext, givenName, familyName)
        }

        binding.buttonBack.setOnClickListener {
            // Handle the back click
            requireActivity().onBackPressed()
        }

        // Initial data setup
        val userMetaDataMap = viewModel.getUserMetadataMap(requireActivity().applicationContext)
        // Set up the RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireActivity().applicationContext)
        val steps = PersonalizationPortRegistry.getPort().getStepsList()
        // The adapter keeps a reference to this same steps list, so the clear and addAll in the
        // observer below change its contents directly.
        val adapter = PersonalizationStepAdapter(steps, userMetaDataMap!!)
        recyclerView.adapter = adapter

        // Set listeners
        adapter.setItemClickListener(stepClickListener)

        // Uses the adapter's own row rule, unlocked and not skipped, so only rows actually shown
        // count; e.g. visible steps A, B, C with C absent from the metadata disable continue,
        // while no visible steps leaves it enabled.
        val unlockedSteps = steps.filter { adapter.isUnlocked(it, userMetaDataMap) && !adapter.isCompleted(it, userMetaDataMap) }
        val isLastStepUnanswered = isLastStepUnanswered(unlockedSteps, userMetaDataMap)
        // Evaluated once here; the step updates observed below do not re-run this check.
        binding.buttonContinue.isEnabled = !isLastStepUnanswered
        binding.buttonContinue.isClickable = !isLastStepUnanswered

        binding.buttonContinue.setOnClickListener {
            // Metadata is pushed to Auth0 and Pendo before navigating to the congratulation screen
            // with the given name.
            viewModel.setAuth0Metadata(requireContext())
            viewModel.syncPendoMetadata(requireContext())
            viewModel.pushPendoMetadata(requireContext())

            val bundle = Bundle()
            bundle.putString("Argument given name", givenName)
            NavigationPortRegistry.getPort().openCongratulation(bundle)
        }

        // **Observe personalizationSteps updates**
        viewModel.getPersonalizationSteps(requireActivity()).observe(viewLifecycleOwner) { updatedSteps ->
            steps.clear()
            // An empty update leaves the list cleared, so the adapter then shows no rows.
            if (updatedSteps.isNotEmpty()) {
                steps.addAll(updatedSteps)
            }
            adapter.setSteps(steps) // Updates adapter with new steps list
        }

        // Return the root view
        return binding.root
    }
}

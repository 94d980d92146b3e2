/*
 * Shows the items of one personalization step in a list and saves the user's choice. onCreate
 * reads the step position and the optional step content from the arguments. onCreateView then
 * binds the step, reorders and filters its items against saved user metadata, and picks an adapter
 * and search listener depending on whether step content was given. The search listeners write
 * searchQuery back into this fragment. A click reads that query, saves metadata, attributes, tags
 * and properties through the view model, and pops the back stack, so currentStep and the view
 * model must be set in onCreateView before any click.
 */
package com.garvirio.personalizationmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.garvirio.personalizationmodule.R
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.garvirio.personalizationmodule.databinding.FragmentPersonalizationContentBinding
import com.garvirio.personalizationmodule.integration.PersonalizationPortRegistry
import com.garvirio.personalizationmodule.ui.viewmodel.PersonalizationViewModel
import com.garvirio.personalizationmodule.utility.BaseFragment
import com.garvirio.personalizationmodule.utility.ItemClickListener
import com.garvirio.personalizationmodule.utility.PersonalizationViewModelProvider

class PersonalizationContentFragment : BaseFragment() {

    /**
     * Loaded in onCreate; the click handler reads the steps after the current one from it to clear
     * their saved values.
     */
    lateinit var personalizationSteps: List<PersonalizationStep>
    /**
     * Index of the shown step, taken from the "step position" argument, or 0 if that argument is
     * absent.
     */
    private var stepPosition: Int = 0
    /**
     * Null when no "step content" argument was passed, which selects the empty-string adapter and
     * SearchFilterListenerAlt.
     */
    private var stepContent: String? = null
    /**
     * Kept current by the search listeners; when empty, a selection logs no searched-and-selected
     * event.
     */
    var searchQuery: String = ""

    lateinit var personalizationViewModel: PersonalizationViewModel
    lateinit var currentStep: PersonalizationStep

    private val itemClickListener = object : ItemClickListener {
        override fun onItemClicked(view: View?, title: String) {
            // Throws if no item of the step has the tapped title, because the first match is
            // forced non-null.
            val selectedItem = currentStep.items.firstOrNull { it.title == title }!!
            val metadataKey = currentStep.id
            val metadataValue = selectedItem.id
            val attributeKey = currentStep.attributeKeys!![0]
            val metadata = hashMapOf(metadataKey to metadataValue)
            // With two or more attribute keys, the id is nested in a JsonObject: keys [a, b] and
            // id x1 give {a: {b: x1}}. With one key [a], the result is {a: [x1]}. attributeKeys
            // must be non-null and non-empty.
            val attributes: HashMap<String, Any> = if (currentStep.attributeKeys!!.size > 1) {
                val attributeObject = JsonObject()
                attributeObject.addProperty(currentStep.attributeKeys!![1], selectedItem.id)
                hashMapOf(attributeKey to attributeObject)
            } else {
                val values = ArrayList<String>()
                values.add(selectedItem.id)
                hashMapOf(attributeKey to values)
            }
            val tagKey = currentStep.pendoEventKey
            // Plain concatenation: action "pick_" and id "x1" give "pick_x1".
            val tagValue = currentStep.gaEventAction + selectedItem.id

            // Only a choice made while search text is present logs an extra event, and only on the
            // country and university steps.
            if (searchQuery.isNotEmpty()) {
                when (currentStep.id) {
                    "country" -> PersonalizationPortRegistry.getPort().logEvent(
                        "Country searched & selected", "searched_country_" + selectedItem.id
                    )
                    "university" -> PersonalizationPortRegistry.getPort().logEvent(
                        "University searched & selected", "searched_university_" + selectedItem.id
                    )
                }
            }

            val tags = hashMapOf(tagKey to tagValue)
            val properties = hashMapOf(currentStep.gaEventKey to selectedItem.id)

            val userMetadata = personalizationViewModel.getUserMetadataMap(view!!.context)
            // A changed answer clears the values saved for all following steps
            if (userMetadata?.get(metadataKey) != metadataValue) {
                // At stepPosition 1 with four steps, for example, steps 2 and 3 have their
                // metadata, tag and property keys set to null.
                for (i in stepPosition + 1 until personalizationSteps.size) {
                    personalizationViewModel.updateUserMetadata(
                        view.context, hashMapOf(personalizationSteps[i].id to null), null
                    )
                    personalizationViewModel.updateUserTags(
                        view.context, hashMapOf(personalizationSteps[i].pendoEventKey to null)
                    )
                    personalizationViewModel.updateUserProperties(
                        view.context, hashMapOf(personalizationSteps[i].gaEventKey to null)
                    )
                }
            }

            personalizationViewModel.updateUserMetadata(view.context, metadata, attributes)
            personalizationViewModel.updateUserTags(view.context, tags)
            personalizationViewModel.updateUserProperties(view.context, properties)
            // Leaves this screen once the answer has been saved.
            parentFragmentManager.popBackStack()
        }

        override fun onStepClicked(view: View?, position: Int, title: String?) {
        }
    }

    override fun onViewClicked(view: View) {
        super.onViewClicked(view)
        when (view.id) {
            R.id.btn_back -> requireActivity().onBackPressed()
        }
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        stepPosition = requireArguments().getInt("step position")
        stepContent = requireArguments().getString("step content")
        personalizationSteps = PersonalizationPortRegistry.getPort().getStepsList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, viewContainer: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        fun navigateBack(view: View?) {
            requireActivity().onBackPressed()
        }

        val binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_personalization_content, viewContainer, false
        ) as FragmentPersonalizationContentBinding

        // The view model is scoped to this fragment and built by the module's factory from the
        // context.
        personalizationViewModel = ViewModelProviders.of(this, PersonalizationViewModelProvider.createViewModelFactory(requireContext())).get(
            PersonalizationViewModel::class.java)

        binding.cardBack.setOnClickListener { view: View? ->
            navigateBack(view)
        }
        var recyclerView = binding.recycleViewItems
        recyclerView.layoutManager =  LinearLayoutManager(requireActivity().applicationContext)
        val steps = PersonalizationPortRegistry.getPort().getStepsList()

//        Searching If Allowed

        binding.setStepData(steps[stepPosition])
        // Must be set here, before any click, because the lateinit is read by the click listener.
        this@PersonalizationContentFragment.currentStep = steps[stepPosition]

        // The search field appears only for searchable steps and takes the step's placeholder as
        // its hint.
        if(steps[stepPosition].isSearchable) {
            binding.searchPersonalization.visibility = View.VISIBLE
            binding.searchPersonalization.queryHint = steps[stepPosition].searchPlaceholder
        } else {
            binding.searchPersonalization.visibility = View.GONE
        }

        // For positions 1 and 2, the last item is held aside while the rest are sorted by title,
        // then appended again so it stays last. For example, [C, A, B, Aa] becomes [A, B, C, Aa].
        // The step's list is changed in place.
        if(stepPosition == 1 || stepPosition == 2) {
            val otherItem = steps[stepPosition].items[steps[stepPosition].items.size -1]
            steps[stepPosition].items.removeAt(steps[stepPosition].items.size -1)
            if(steps[stepPosition].items.size > 1) {
                steps[stepPosition].items.sortWith(ItemTitleComparator())
            }
            steps[stepPosition].items.add(otherItem)
        }

        val userMetadata = personalizationViewModel.getUserMetadataMap(requireActivity().applicationContext)

        // An item with visibleWhen shows only if saved metadata matches it. The text before the
        // first underscore is the key and the rest is the required value, so "a_b_c" needs key "a"
        // to equal "b_c". Items without visibleWhen always show.
        val visibleItems = steps[stepPosition].items.filter { item ->
            if (item.visibleWhen != null) {
                val userValue = userMetadata?.get(item.visibleWhen.substringBefore("_"))
                val condition = item.visibleWhen.substringAfter("_")
                userValue == condition
            } else {
                true
            }
        }

        // With step content, the adapter receives it and search uses SearchFilterListener;
        // otherwise the adapter gets an empty string and search uses SearchFilterListenerAlt. Both
        // branches throw if the metadata map is null.
        if (stepContent != null) {
            val adapter = PersonalizationItemAdapter(
                currentStep, visibleItems, userMetadata!!, stepContent
            )
            recyclerView.adapter = adapter
            adapter.setListener(itemClickListener)

            binding.searchPersonalization.setOnQueryTextListener(
                SearchFilterListener(
                    adapter = adapter,
                    fragment = this@PersonalizationContentFragment,
                    binding = binding,
                )
            )
        } else {
            val adapter = PersonalizationItemAdapter(
                currentStep, visibleItems, userMetadata!!, ""
            )
            recyclerView.adapter = adapter
            adapter.setListener(itemClickListener)

            binding.searchPersonalization.setOnQueryTextListener(
                SearchFilterListenerAlt(
                    adapter = adapter,
                    fragment = this@PersonalizationContentFragment,
                    binding = binding,
                )
            )
        }
        return binding.getRoot()
    }
}

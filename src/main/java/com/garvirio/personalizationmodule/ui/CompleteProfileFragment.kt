/*
 * Shows a two-field form prefilled from the user profile and keeps the submit button enabled only
 * while both fields hold text. On submit it saves the names and opens personalization. onCreate
 * obtains the activity-scoped PersonalizationViewModel. onCreateView depends on it to read the
 * profile, then attaches the listeners and sets the initial button state. The inputEditTextEmail
 * text is always treated as the given name and the inputEditTextLastName text as the family name.
 */
package com.garvirio.personalizationmodule.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.garvirio.personalizationmodule.DrawableIds
import com.garvirio.personalizationmodule.LayoutIds
import com.garvirio.personalizationmodule.ResourceIds
import com.garvirio.personalizationmodule.data.model.UserProfile
import com.garvirio.personalizationmodule.databinding.FragmentCompleteProfileBinding
import com.garvirio.personalizationmodule.integration.navigation.NavigationPortRegistry
import com.garvirio.personalizationmodule.ui.viewmodel.PersonalizationViewModel
import com.garvirio.personalizationmodule.utility.BaseFragment
import com.garvirio.personalizationmodule.utility.PersonalizationViewModelProvider

class CompleteProfileFragment : BaseFragment(), TextView.OnEditorActionListener {

    /**
     * Returning false leaves the editor action unconsumed, so the default IME handling still runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * Keeps the container's and the button's enabled state in step. It swaps the background
     * between the enabled drawable and a flat disabled color.
     */
    private fun updateSubmitButton(isenable: Boolean) {
        binding.layoutSubmit.isEnabled = isenable
        binding.buttonSubmit.isEnabled = isenable
        binding.buttonSubmit.isClickable = isenable
        if(isenable)
            binding.buttonSubmit.setBackground(resources.getDrawable(DrawableIds.bg_submit_enabled))
        else{
            binding.buttonSubmit.setBackgroundColor(resources.getColor(ResourceIds.submit_disabled))
        }
    }

    /**
     * A member extension, so it can only be called inside this fragment; it lets the prefill pass
     * String values to setText.
     */
    fun String.toEditable(): Editable {
        return Editable.Factory.getInstance().newEditable(this)
    }

    /**
     * Set in onCreateView; it is read later by updateSubmitButton and the listeners.
     */
    private lateinit var binding: FragmentCompleteProfileBinding
    private lateinit var viewModel: PersonalizationViewModel
    /**
     * Read once per onCreateView and may be null; every use below checks for that.
     */
    private var userProfile: UserProfile? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelProvider = PersonalizationViewModelProvider

        val factory = viewModelProvider.createViewModelFactory(requireContext())

        val owner = requireActivity()
        // Scoped to the host activity, so the instance and its state outlive this fragment's view.
        viewModel = ViewModelProviders.of(owner, factory).get(PersonalizationViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Relies on viewModel having been set in onCreate, which runs before onCreateView.
        userProfile = viewModel.getUserProfile()
         binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_complete_profile, container, false)
        binding.inputEditTextLastName.setOnEditorActionListener(this)
        binding.inputEditTextEmail.setOnEditorActionListener(this)


        // Prefills only when both names are non-null. This runs before the text watchers are
        // attached, so it does not trigger them. The button state is computed at the end instead.
        if (userProfile?.familyName != null && userProfile?.givenName != null) {
            binding.inputEditTextLastName.setText(userProfile?.familyName!!.toEditable())
            binding.inputEditTextEmail.setText((userProfile?.givenName!!.toEditable()))
        }
        binding.buttonBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // Both fields are read at click time. The same values go to updateUserName and to the
        // bundle keys for the navigation port, and loading is flagged last.
        binding.buttonSubmit.setOnClickListener {
            var context = requireContext()
            viewModel.updateUserName(context,binding.inputEditTextEmail.text.toString(),binding.inputEditTextLastName.text.toString())
            var bundle = Bundle()
            bundle.putString("Argument given name",binding.inputEditTextEmail.text.toString())
            bundle.putString("Argument family name",binding.inputEditTextLastName.text.toString())
            NavigationPortRegistry.getPort().openPersonalization(bundle)
            viewModel.setLoading(true)
        }
        binding.inputEditTextLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Enables submit only when this field's new text and the other field are both
            // non-empty. For example, typing "A" here while inputEditTextEmail is empty keeps the
            // button disabled. The watcher below mirrors this.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var set: Boolean = false
                if (s != null && s.toString().length > 0 && binding.inputEditTextEmail.getText() != null && (binding.inputEditTextEmail.getText()
                        ?: "").length > 0
                ) {
                    set = true
                }
                updateSubmitButton(set)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.inputEditTextEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var set: Boolean = false
                if (s != null && s.toString().length > 0 && binding.inputEditTextLastName.getText() != null && (binding.inputEditTextLastName.getText()
                        ?: "").length > 0
                ) {
                    set = true
                }
                updateSubmitButton(set)

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Starting state: the button is enabled only if both profile names are non-empty and both
        // fields hold text. A profile whose givenName is "" starts disabled.
        var enableButton: Boolean = false
        if (userProfile?.givenName != null && userProfile?.givenName!!.length > 0 && userProfile?.familyName != null && userProfile?.familyName!!.length > 0 && binding.inputEditTextEmail.getText() != null && (binding.inputEditTextEmail.getText()?.length
                ?: 0) > 0 && binding.inputEditTextLastName.getText() != null && (binding.inputEditTextLastName.getText()?.length ?: 0) > 0
        )
            enableButton = true
        updateSubmitButton(enableButton)

        return binding.root
    }
}

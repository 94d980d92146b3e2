/*
 * Shows the category list. It makes the home nav bar visible, builds the RecyclerView with a
 * CategoryAdapter backed by CategoryStore.categories, and observes categories from
 * QuestionCategoryViewModel. Each emitted list replaces the shared store contents before the
 * adapter redraws, so the question screen later reads the same data. Tapping a row navigates to
 * the question screen with the row position.
 */
package com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvirio.engrevisionqacomponent_module.R
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory
import com.garvirio.engrevisionqacomponent_module.d.c.NavBarHolder
import com.garvirio.engrevisionqacomponent_module.databinding.FragmentQuestionCategoriesListBinding
import com.garvirio.emee.ui.misc.BaseFragment
import com.garvirio.engrevisionqacomponent_module.util.ItemClickListener
import com.garvirio.engrevisionqacomponent_module.util.RepositoryFactory
import com.garvirio.engrevisionqacomponent_module.f.QuestionCategoryViewModel

class QuestionCategoriesListFragment : BaseFragment() {

    private val itemClickListener: ItemClickListener = object : ItemClickListener {
        override fun onItemClick(view: View?, position: Int) {
            // The receiving QuestionAnswerFragment reads category_position from the arguments and
            // takes the categories from CategoryStore itself.
            val bundle = bundleOf("question_category" to CategoryStore.categories)
            bundle.putInt("category_position", position)
            findNavController(view!!).navigate(
                R.id.action_categories_to_questions,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        NavBarHolder.homeNavBar.visibility = View.VISIBLE

        val binding: FragmentQuestionCategoriesListBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_question_categories_list,
                container,
                false
            )

        binding.navBar.lifecycleOwner = this

        val recyclerView = binding.recycleViewQuestion

        // The view model is created through the repository-providing factory and is scoped to this
        // fragment.
        val model = ViewModelProviders.of(
            this,
            RepositoryFactory.INSTANCE.createRepository()
        )
            .get(QuestionCategoryViewModel::class.java)

        binding.navBar.title.text = CategoryStore.title

        // Back on the nav bar goes through CategoryStore.hostActivity, which must be set before
        // this view is created, or the lateinit access throws.
        binding.navBar.backButton.setOnClickListener(this::onBackClicked)

        recyclerView.layoutManager = LinearLayoutManager(requireActivity().applicationContext)

        // The adapter gets the very list held in CategoryStore, so clearing and refilling that
        // list in updateCategories changes what it shows.
        val adapter = CategoryAdapter(CategoryStore.categories)
        recyclerView.adapter = adapter

        adapter.clickListener = itemClickListener

        model.getCategories(requireActivity())
            .observe(
                viewLifecycleOwner,
                Observer { categories ->
                    updateCategories(adapter, categories)
                }
            )

        return binding.root
    }

    private fun onBackClicked(view: View) {
        CategoryStore
            .hostActivity
            .onBackPressed()
    }


    private fun updateCategories(
        adapter: CategoryAdapter,
        categories: List<QuestionCategory>
    ) {
        // Clearing first replaces the contents rather than appending, so repeated emissions don't
        // duplicate rows. An empty emission leaves an empty list, and the adapter then shows no
        // rows.
        CategoryStore.categories.clear()
        if (!categories.isEmpty()) {
            CategoryStore.categories.addAll(categories)
        }
        adapter.setItems(CategoryStore.categories)
    }

    override fun onClick(view: View) {
        super.onClick(view)
        // Only the btn_back id is handled here; other clicks go only to the base class.
        if (view.id == R.id.btn_back) {
            requireActivity().onBackPressed();
        }
    }

}

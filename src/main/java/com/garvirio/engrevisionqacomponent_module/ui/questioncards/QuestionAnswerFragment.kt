/*
 * Shows the questions of all categories as swipeable cards in a ViewPager2. In onCreate it hides
 * the home nav bar and maps the shared categories into one flat question list. onViewCreated then
 * attaches the card adapter, jumps to the chosen category's first question and keeps the header in
 * step with the visible page. A card action opens ReferenceDialogFragment targeted at this
 * fragment, and the dialog's close button comes back through onActivityResult to dismiss it.
 */
package com.garvirio.engrevisionqacomponent_module.ui.questioncards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import app.text.StringLookup
import com.garvirio.engrevisionqacomponent_module.R
import com.garvirio.engrevisionqacomponent_module.d.a.QuestionMapper
import com.garvirio.engrevisionqacomponent_module.d.b.Question
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionAnswer
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionCategory
import com.garvirio.engrevisionqacomponent_module.d.b.QuestionReference
import com.garvirio.engrevisionqacomponent_module.d.c.NavBarHolder
import com.garvirio.engrevisionqacomponent_module.ui.categoriesOverView.CategoryStore
import com.garvirio.emee.ui.misc.BaseFragment

class QuestionAnswerFragment : BaseFragment(),
    QuestionCardCallback {

    private var referenceDialog: ReferenceDialogFragment? = null
    private var categories: MutableList<QuestionCategory>? = null
    private var categoryPosition = 0
    private var questionList: List<QuestionAnswer> = emptyList()
    lateinit var questionCategory: List<Question>
    private val cardMapper = QuestionMapper()
    lateinit var adapter: QuestionCardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The category list screen makes the nav bar visible again when its view is created.
        NavBarHolder.homeNavBar.visibility = View.GONE

        categories = CategoryStore.categories
        // This is the tapped row index passed by the category list.
        categoryPosition = requireArguments().getInt("category_position")

        // The mapped list is built once here and used both by the adapter and by every header
        // update, so pager indexes match indexes in this list.
        questionCategory = cardMapper.toQuestions(CategoryStore.categories)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_question_answer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first because the pager needs its adapter before setCurrentItem can move to a page.
        setupViewPager()

        // Finds the first question whose orderValueCategory equals the tapped row index. For
        // example, row 2 opens at the first question with orderValueCategory 2; indexOfFirst gives
        // -1 when none matches.
        val index = questionCategory.indexOfFirst {
            return@indexOfFirst  it.orderValueCategory ==  categoryPosition
        }

        requireView().findViewById<ViewPager2>(R.id.view_pager)
            .setCurrentItem(index, false)

        requireView().findViewById<ViewPager2>(R.id.view_pager)
            .apply {
                this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int,
                    ) {
                        super.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )

                        // onPageScrolled fires repeatedly during a drag, with position as the page
                        // at the left edge, so the header follows the swipe. The number is shown
                        // one-based: orderValue 0 with totalQuestions 10 passes 1 and 10 to the
                        // per-language number_questions_ format.
                        requireView().findViewById<TextView>(R.id.txt_question_number).text =
                            resources.getString(
                                StringLookup.getResourceId(
                                    context!!,
                                    "number_questions_" + CategoryStore.language.code
                                ),
                                questionCategory[position].orderValue + 1,
                                questionCategory[position].totalQuestions
                            )

                        requireView().findViewById<TextView>(R.id.txt_category_title)
                            .text = questionCategory[position]
                            .categoryTitle

                    }

                    override fun onPageScrollStateChanged(position: Int) {
                        super.onPageScrollStateChanged(position)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        // Repeats the header update for the page that settles after a swipe or a
                        // programmatic jump.
                        requireView().findViewById<TextView>(R.id.txt_question_number).text =
                            resources.getString(
                                StringLookup.getResourceId(
                                    context!!,
                                    "number_questions_" + CategoryStore.language.code
                                ),
                                questionCategory[position].orderValue + 1,
                                questionCategory[position].totalQuestions
                            )

                        requireView().findViewById<TextView>(R.id.txt_category_title)
                            .text = questionCategory[position]
                            .categoryTitle
                    }



                })
            }



        requireView().findViewById<ImageView>(R.id.img_back).setOnClickListener(this::onBackClick)

        // Maps the categories a second time only to write the result to the error log.
        Log.e(
            "list",
            cardMapper.toQuestions(CategoryStore.categories).toString()
        )

    }

    private fun onBackClick(view: View) {
        Navigation.findNavController(view).navigate(R.id.action_back_to_categories)
    }


    private fun setupViewPager() {
        adapter = QuestionCardAdapter(
            questionCategory,
            this,
        )
        requireView()
            .findViewById<ViewPager2>(R.id.view_pager)
            .adapter = adapter

    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_CANCELED is acted on; the close button of ReferenceDialogFragment sends that
        // code, which dismisses the dialog shown by onCardAction.
        if(resultCode == Activity.RESULT_CANCELED){
            referenceDialog?.dismiss()
        }
    }

    override fun onCardAction(reference: QuestionReference?) {

        referenceDialog = ReferenceDialogFragment()
        // The target and request code let the dialog call back into this fragment's
        // onActivityResult when it is closed.
        referenceDialog?.setTargetFragment(this, ReferenceDialogFragment.GET_REFERENCE_DETAIL)

        val bundle = Bundle()
        // The dialog reads the reference back under this same key.
        bundle.putSerializable("REFERENCE_KEY", reference)
        referenceDialog?.arguments = bundle

        referenceDialog?.show(requireFragmentManager(),"dialog")

    }
}

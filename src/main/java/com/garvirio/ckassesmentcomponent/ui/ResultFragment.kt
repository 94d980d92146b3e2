/*
 * Shows the result screen for a finished topic and offers finish or retry. Creating the view logs
 * a display event. The action button calls navigationPort.finishQuiz, and tapping the message text
 * logs a retry and calls navigationPort.retryQuiz with the topic under "topic".
 */
package com.garvirio.ckassesmentcomponent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.garvirio.ckassesmentcomponent.LayoutIds
import com.garvirio.ckassesmentcomponent.assessmentPort
import com.garvirio.ckassesmentcomponent.databinding.ResultBindingBase
import com.garvirio.ckassesmentcomponent.homeNavBar
import com.garvirio.ckassesmentcomponent.navigation.navigationPort
import com.garvirio.ckassesmentcomponent.utility.BaseFragment

class ResultFragment : BaseFragment() {

    /**
     * Read from the bundle that QuestionFragment.onNextClicked sends.
     */
    private val argsLazy: ResultFragmentArgs by navArgs()

    private fun onFinishClicked(view: View){
        // Finishing passes no data, so the bundle stays empty.
        val bundle = Bundle()
        navigationPort.finishQuiz(bundle)
    }

    private fun onRetryClicked(view: View){
        val bundle = Bundle().also {
            it.putSerializable("topic",argsLazy.topic)
        }
        assessmentPort.logEvent("CKS_Assessment","Retry button pressed","Retry_Topic")
        navigationPort.retryQuiz(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Keeps the bar hidden, as on the question screen.
        homeNavBar.visibility= View.GONE

        val binding = DataBindingUtil.inflate<ResultBindingBase>(inflater,LayoutIds.RESULT,container,false)

       // This is logged every time the view is created, so coming back to this screen logs it
       // again.
       assessmentPort.logEvent("CKS_Assessment","Result Page displayed","Topic_Result")
        binding.actionButton.setOnClickListener {
            onFinishClicked(it)
        }

        // Retry is bound to a tap on the message text, not to a separate button.
        binding.messageText.setOnClickListener {
            onRetryClicked(it)
        }


        return binding.root
    }
}

/*
 * Lists the topics from assessmentPort and starts a quiz for the topic that is tapped.
 * onCreateView shows the shared nav bar, sets up the toolbar, builds the TopicAdapter and only
 * then attaches the click listener, because the listener needs that lateinit adapter. A tap logs
 * an analytics event and passes the topic to navigationPort.startQuiz in a bundle under "topic".
 */
package com.garvirio.ckassesmentcomponent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.apptoolbar.AppToolBar
import com.garvirio.apptoolbar.ToolbarInfo
import com.garvirio.ckassesmentcomponent.LayoutIds
import com.garvirio.ckassesmentcomponent.ResourceIds
import com.garvirio.ckassesmentcomponent.ViewIds
import com.garvirio.ckassesmentcomponent.assessmentPort
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import com.garvirio.ckassesmentcomponent.homeNavBar
import com.garvirio.ckassesmentcomponent.navigation.navigationPort
import com.garvirio.ckassesmentcomponent.ui2.TopicAdapter
import com.garvirio.ckassesmentcomponent.utility.BaseFragment

internal class QuizListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, and setupTopicClicks would throw if it ran first.
     */
    lateinit var adapter: TopicAdapter

    private fun setupTopicClicks() {
        adapter.setListener { v, index, topic ->
            this.onTopicSelected(v, index, topic)
        }
    }

    private fun onTopicSelected(view: View, index: Int, topic: PFCKTopic) {

        val bundle = Bundle().also {
            // The key "topic" matches the key under which the question and result screens pass
            // topics on.
            it.putSerializable("topic", topic)
        }
        // The label embeds the topic name, so a topic named Safety logs Topic_Started_Safety.
        assessmentPort.logEvent("CKS_Assessment","Topic selected","Topic_Started_${topic.topicName}")
        navigationPort.startQuiz(bundle)
    }

    private fun setupToolbar(root: View){
        // The toolbar gets no info and no search text, takes its title from resources and treats
        // an info click as back.
        root.findViewById<AppToolBar>(ViewIds.toolbar).setUpToolbarListener(object :
            AppToolBar.ToolbarListener {
            override fun getInfo(): ToolbarInfo? {
                return null
            }

            override fun getSearchText(): String? {
                return null
            }

            override fun onInfoClick() {
                // The !! throws if the fragment is no longer attached when the click arrives.
                activity!!.onBackPressed()
            }

            override fun getTitle(): String {
                return resources.getString(ResourceIds.choose_topic)
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Restores the bar that the question and result screens hide.
        homeNavBar.visibility = View.VISIBLE

        val root = inflater.inflate(LayoutIds.QUIZ_LIST, container, false)
        val recyclerView = root.findViewById<RecyclerView>(ViewIds.recyclerView)

        setupToolbar(root)

        recyclerView.layoutManager = LinearLayoutManager(context)
        // Topics are fetched once each time the view is created.
        adapter = TopicAdapter(assessmentPort.getTopics(), requireContext())
        recyclerView.adapter = adapter

        setupTopicClicks()

        return root
    }
}

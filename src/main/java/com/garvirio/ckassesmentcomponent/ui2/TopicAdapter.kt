/*
 * Lists topics by name in a RecyclerView and passes taps on a row's background to the registered
 * TopicClickListener, together with the row's position and topic. The listener can be set after
 * construction; taps before that do nothing.
 */
package com.garvirio.ckassesmentcomponent.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.ckassesmentcomponent.LayoutIds
import com.garvirio.ckassesmentcomponent.data.PFCKTopic
import com.garvirio.ckassesmentcomponent.utility.TopicClickListener

/**
 * Topic adapter for the selectable topics.
 */
class TopicAdapter(private val topics: List<PFCKTopic>, context: Context) :
    RecyclerView.Adapter<TopicViewHolder>() {

    private var listener: TopicClickListener? = null

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val topic = topics[position]
        holder.quizNameText.text = topic.name
        holder.background.setOnClickListener { view ->
            notifyItemClick(holder, topic, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutIds.topicLayout, parent, false)
        return TopicViewHolder(view)
    }

    fun setListener(listener: TopicClickListener) {
        this.listener = listener
    }

    private fun notifyItemClick(holder: TopicViewHolder, topic: PFCKTopic, view: View) {
        // adapterPosition is read at tap time rather than the bound position, and it is
        // RecyclerView.NO_POSITION while the row has no current adapter position.
        listener?.onTopicClick(view, holder.adapterPosition, topic)
    }

    override fun getItemCount() = topics.size
}

/*
 * Shows words in a wheel and colors the word at the wheel view's selectedPosition as active and
 * all others as inactive. Tapping a word's text stores its position on the wheel view and rebinds
 * every item so the colors refresh. It then reports the position to onItemClick.
 */
package com.garvirio.engwheelcomponent_module

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class WordWheelAdapter(
    private val onItemClick: (Int) -> Unit,
    private val context: Context,
    private val mList: List<String>,
    private val wordWheelRecyclerView: WordWheelRecyclerView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class WordViewHolder(
        itemView: View,
        private val onItemClick: (Int) -> Unit // Pass the click handler
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * The inflated layout's first child must be a TextView, or this cast fails when the holder
         * is created.
         */
        val textView: TextView = (itemView as ViewGroup).getChildAt(0) as TextView

        override fun onClick(v: View?) {
            onItemClick(absoluteAdapterPosition) // Get the clicked position
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.layoutWordWheel, parent, false)
        return WordViewHolder(view, onItemClick) // Pass the click handler to ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wordViewHolder = holder as WordViewHolder
        wordViewHolder.textView.text = mList[position]
        // The listener keeps the position captured at bind time; notifyDataSetChanged rebinds
        // every item, so the old and new selections both get recolored.
        wordViewHolder.textView.setOnClickListener {
            wordWheelRecyclerView.selectedPosition = position;
            notifyDataSetChanged()
            onItemClick(position) // Call the listener with the clicked position
        }
        updateTextColor(wordViewHolder.textView,position);
    }

    override fun getItemCount(): Int {
        return mList.size
    }


    /**
     * Runs on every bind, so a recycled view always gets the color for its new position rather
     * than its previous one.
     */
    fun updateTextColor(textView: TextView,position:Int) {
      val colorId =   if(wordWheelRecyclerView.selectedPosition==position) ColorRes.colorActive else ColorRes.colorInactive
       textView.setTextColor(context.resources.getColor(colorId))
    }


}

package com.garvirio.engglossary_module.ui.glossary

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.article.model.DocumentSection
import com.garvirio.engglossary_module.R
import com.garvirio.engglossary_module.ui.glossary.render.GlossaryRenderer

/**
 * One row per glossary item: its title above its rendered texts. Rows report link clicks and
 * long presses to the listener, which must be set before the first row is bound.
 */
class GlossaryAdapter(
    private var items: MutableList<DocumentSection>,
    private val context: Context?
) : RecyclerView.Adapter<GlossaryAdapter.ViewHolder>() {
    private lateinit var listener: GlossaryItemListener

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val layout: ConstraintLayout = view.findViewById(R.id.glossaryEntryLayout)
        val title: TextView = view.findViewById(R.id.glossaryEntryTitle)
        val texts: LinearLayout = view.findViewById(R.id.glossaryEntryTexts)
    }

    fun setListener(listener: GlossaryItemListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: MutableList<DocumentSection>) {
        this.items = items
        notifyDataSetChanged()
    }

    /** The position of the first item with this title, or -1. */
    fun indexOfItem(title: String?): Int = items.indexOfFirst { it.header.title == title }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.glossary_entry, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.header.title
        // A recycled row drops the texts of the item it showed before.
        holder.texts.removeAllViews()
        GlossaryRenderer.render(context!!, item, LayoutInflater.from(context), holder.texts, holder.layout, listener)
    }

    override fun getItemCount(): Int = items.size
}

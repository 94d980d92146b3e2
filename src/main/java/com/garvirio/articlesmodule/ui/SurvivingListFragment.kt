/*
 * onCreate reads the category from the arguments and keeps its non-null home sections in articles.
 * onCreateView then inflates the list, sets the header title and back icon, and attaches an inner
 * adapter that reads that same list. Each row tap goes through onItemClick, which uses the tapped
 * position to pick the article before calling both ports. onCreate must run before the view code
 * and the adapter, because both read the lateinit fields it sets.
 */
package com.garvirio.articlesmodule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvirio.articlesmodule.util.listeners.OnItemClickListener
import com.garvirio.articlesmodule.util.toSectionType
import com.garvirio.emee.domain.models.CompleteHomeCategoryData
import com.garvirio.emee.domain.models.HomeSectionData
import com.garvirio.emee.ui.survive.FachItemViewHolder
import com.garvirio.emee.util.utilities.UiHelper
import de.elsevier.pflegeapp.R

/**
 * The articles of a blog, survival guide or year-of-nurse category (the home sections of the
 * CompleteHomeCategoryData in "Argument intent home"). Opening one clears its "new" flag through
 * the chapter port and hands its section id ("section id key type", which FachContentFragment
 * reads), the category's section type and its title to the navigation port.
 */
class SurvivingListFragment : Fragment(), OnItemClickListener {

    private lateinit var category: CompleteHomeCategoryData
    /**
     * Null sections are dropped and a null list becomes empty, so adapter positions index straight
     * into this list.
     */
    private lateinit var articles: List<HomeSectionData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle, or a value under this key that is not a
        // CompleteHomeCategoryData, makes the fragment fail here.
        category = requireArguments().getSerializable("Argument intent home") as CompleteHomeCategoryData
        articles = category.homeSections.orEmpty().filterNotNull()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_fach_list, container, false)
        root.findViewById<TextView>(R.id.title_anatomy).text = titleOf(category.homeCategory?.title)
        root.findViewById<View>(R.id.icon_back_anatomy).setOnClickListener { requireActivity().onBackPressed() }
        root.findViewById<RecyclerView>(R.id.recycle_view_fach).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ArticleAdapter()
        }
        return root
    }

    override fun onItemClick(view: View, position: Int) {
        val article = articles[position]
        // The flag is set under the raw title, before titleOf resolves it; a null title sets no
        // flag.
        article.title?.let { app.integration.port.setFlag(it) }
        // A null article id is sent as 0. For example, an article with id null puts 0 under
        // "section id key type".
        val args = Bundle().apply { putInt("section id key type", article.id ?: 0) }
        // A null category type is passed to toSectionType as 0, and a title that titleOf resolves
        // to null is sent as an empty string.
        app.integration.compat.port.openArticle(args, toSectionType(category.homeCategory?.type ?: 0), titleOf(article.title).orEmpty())
    }

    /**
     * Shared by the header and every row, so category and article titles are resolved the same
     * way.
     */
    private fun titleOf(name: String?): String? = UiHelper.getInstance().getStringByName(context, name)

    private inner class ArticleAdapter : RecyclerView.Adapter<FachItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FachItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_fach, parent, false))

        override fun onBindViewHolder(holder: FachItemViewHolder, position: Int) {
            holder.titleView.text = titleOf(articles[position].title)
            // The position is read from the holder when the tap happens, not captured at bind
            // time.
            holder.itemView.setOnClickListener { onItemClick(it, holder.adapterPosition) }
        }

        // The count follows the filtered list, so no row binds a null section.
        override fun getItemCount() = articles.size
    }
}

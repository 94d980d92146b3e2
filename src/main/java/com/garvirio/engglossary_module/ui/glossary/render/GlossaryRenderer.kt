/*
 * Converts a DocumentSection's articles into one HTML string through GlossaryTextFormatter and
 * appends a newly inflated text view showing it. The view's GlossaryLinkMovement callback maps a
 * clicked link back to the article whose title text equals it. It resolves that article through
 * LinkResolverProvider and hands the result to the GlossaryItemListener. A long press reports the
 * whole section instead. Finally the touch highlight is attached to the layout and the new text
 * view.
 */
package com.garvirio.engglossary_module.ui.glossary.render

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.article.link.LinkResolverProvider
import app.article.model.DocumentSection
import com.garvirio.engglossary_module.R
import com.garvirio.engglossary_module.ui.glossary.GlossaryItemListener
import com.garvirio.engglossary_module.ui.glossary.TouchHighlighter

object GlossaryRenderer {
    fun render(
        context: Context,
        completeGlossary: DocumentSection,
        inflater: LayoutInflater,
        glossaryParentContent: LinearLayout,
        glossaryParentLayout: ConstraintLayout,
        linkClickListener: GlossaryItemListener
    ) {
        // A section whose items are null adds nothing to the container.
        val formatted = GlossaryTextFormatter.formatGlossary(completeGlossary.items ?: return)
        addGlossaryEntry(
            context = context,
            entry = formatted,
            inflater = inflater,
            glossaryParentContent = glossaryParentContent,
            glossaryParentLayout = glossaryParentLayout,
            completeGlossary = completeGlossary,
            linkClickListener = linkClickListener,
        )
    }

    fun addGlossaryEntry(
        context: Context,
        entry: String?,
        inflater: LayoutInflater,
        glossaryParentContent: LinearLayout,
        glossaryParentLayout: ConstraintLayout,
        completeGlossary: DocumentSection,
        linkClickListener: GlossaryItemListener
    ) {
        // A null or empty string inflates no view. For example, every article having null tables
        // formats to "".
        if (entry.isNullOrEmpty()) return
        // With a null root, the layout's own layout_ attributes are not applied, and addView later
        // gives the view the container's default params.
        val newContent: View = inflater.inflate(R.layout.glossary_text_view, null, false)
        val textView: TextView = newContent.findViewById(com.garvirio.engglossary_module.R.id.textContentItem)
        textView.movementMethod = GlossaryLinkMovement(object : GlossaryLinkMovement.Callback {
            override fun onLinkClick(link: String?, linkType: GlossaryLinkMovement.LinkType?) {
                // Empty or null links are ignored, so no click is reported.
                if (link.isNullOrEmpty()) return
                // Find the glossary text whose title corresponds to the clicked link
                val clickedText = completeGlossary.items?.firstOrNull {
                    // The comparison is case-sensitive and the first match wins. With no match,
                    // resolve still receives a null titleId and a null styleType.
                    it.title.text.equals(link, false)
                }
                val resolver = LinkResolverProvider.get()
                val titleId = clickedText?.title?.id
                // The style comes from the first table only, the same one GlossaryTextFormatter
                // uses to choose the markup.
                val styleType = clickedText?.tables?.firstOrNull()?.styleType
                linkClickListener.onLinkClick(completeGlossary, resolver.resolve(titleId, styleType))
            }

            override fun onLongClick(text: String?) {
                linkClickListener.onItemLongClick(completeGlossary)
            }
        }, context)
        setHtmlText(textView, entry)
        glossaryParentContent.addView(newContent)
        // Each call sets a new touch listener on glossaryParentLayout, replacing any listener
        // attached by an earlier entry.
        TouchHighlighter.attachTouchHighlight(context, glossaryParentLayout, textView)
    }

    fun setHtmlText(textView: TextView, data: String?) {
        // From API 24 the mode-taking overload is used. Older releases only have the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.text = Html.fromHtml(data)
        }
    }
}

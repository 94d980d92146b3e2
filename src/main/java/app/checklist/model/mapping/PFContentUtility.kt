/*
 * Renders a checklist section tree as a flat run of inflated views, all appended to one
 * LinearLayout, so the order of addView calls is the display order. addSectionRecursive drives the
 * walk: it adds the section title (except at depth 0), then each paragraph sorted by orderValue,
 * then the section's items sorted by itemOrder, then non-empty subsections one level deeper.
 * Paragraphs emit their own text and then their items. Items recurse depth-first, and their depth
 * picks the layout and indentation. Text comes from contents sorted by textOrder and joined with
 * joinStyledWords, then passed through stripLinkMarkup and setHtmlText.
 */
package app.checklist.model.mapping

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import app.checklist.LayoutIds
import app.checklist.ViewIds
import app.checklist.checkListBuilder
import app.checklist.model.Item as Item2
import app.checklist.model.Paragraphe as Paragraphe2
import app.checklist.model.Section as Section2

/**
 * Adds a title view only when the section and its title are non-null and non-empty. Depth 1 uses
 * sectionView and any other depth uses sectionNestedView.
 */
@RequiresApi(Build.VERSION_CODES.N)
fun addSectionTitle(
    section: Section2?,
    sectionDepth: Int,
    inflater: LayoutInflater,
    sectionParentContainer: LinearLayout
) {
    section?.title?.let {
        if (it.isNotEmpty()) {
            val inflateLayout = if (sectionDepth == 1) {
                // With a null parent, the inflated root's XML layout params are dropped, and
                // addView supplies the container's defaults.
                inflater.inflate(LayoutIds.sectionView, null, false)
            } else {
                inflater.inflate(LayoutIds.sectionNestedView, null, false)
            }
            val textTitleSection = inflateLayout.findViewById<TextView>(ViewIds.textTitleSection)
            textTitleSection.setText(it)
            sectionParentContainer.addView(inflateLayout)
        }
    }
}

/**
 * Depth 0 uses itemView and depth 1 or more uses parentItemView. Depth 2 and deeper also get
 * margins of 40 left and 26 top, in pixels. Indentation therefore stops growing after depth 2:
 * depth 3 gets the same 40 as depth 2.
 */
@RequiresApi(Build.VERSION_CODES.N)
fun addItemText(
    textToSet: String,
    itemDepth: Int,
    inflater: LayoutInflater,
    sectionParentContainer: LinearLayout
) {
    if (textToSet.isNotEmpty()) {
        val inflateItem: View
        if (itemDepth > 0) {
            inflateItem = inflater.inflate(LayoutIds.parentItemView, null, false)
            if (itemDepth > 1) {
                val itemContent = inflateItem.findViewById<RelativeLayout>(ViewIds.itemContent)
                // The cast succeeds only if itemContent's parent in parentItemView is a
                // LinearLayout; otherwise it throws ClassCastException.
                val params = itemContent.layoutParams as LinearLayout.LayoutParams
                params.setMargins(40, 26, 0, 0) // left and top margin
                itemContent.layoutParams = params
            }
        } else {
            inflateItem = inflater.inflate(LayoutIds.itemView, null, false)
        }
        val newText = textToSet.stripLinkMarkup()
        val mTextContentItem = inflateItem.findViewById<TextView>(ViewIds.mTextContentItem)
        mTextContentItem.setHtmlText(newText)
        sectionParentContainer.addView(inflateItem)
    }
}

/**
 * Pre-order walk that adds this item's text and then each child at itemDepth + 1, children sorted
 * by itemOrder.
 */
@RequiresApi(Build.VERSION_CODES.N)
fun addItemRecursive(
    mItem: Item2,
    itemDepth: Int,
    inflater: LayoutInflater,
    sectionParentContainer: LinearLayout,
) {
    mItem.contents?.let { iContents ->
        val news = iContents.sortedBy { it.textOrder }.joinStyledWords()
        // When both contents and id are present, the item's children are replaced by the
        // checkListBuilder lookup before they are rendered. Items with null contents keep their
        // existing children.
        mItem.id?.toInt()?.let {
            mItem.items = checkListBuilder.getSectionItems(it)
        }
        // Empty joined text adds no view here, but the children below are still rendered.
        addItemText(news.toString(), itemDepth, inflater, sectionParentContainer)
    }
    mItem.items?.let { items ->
        items.sortedBy { subItem ->
            subItem.itemOrder
        }.forEach {
            addItemRecursive(
                it,
                itemDepth + 1,
                inflater,
                sectionParentContainer
            )
        }

    }
}

@RequiresApi(Build.VERSION_CODES.N)
fun addParagraphText(
    textToSet: String,
    inflater: LayoutInflater,
    sectionParentContainer: LinearLayout
) {
    // isNotBlank already rules out the empty string, so whitespace-only text is what gets skipped.
    if (textToSet.isNotEmpty() && textToSet.isNotBlank()) {
        val inflateItem = inflater.inflate(LayoutIds.paragraphView, null, false)
        val newContent = textToSet.stripLinkMarkup()
        val mTextContentParagraph =
            inflateItem.findViewById<TextView>(ViewIds.mTextContentParagraph)
        mTextContentParagraph.setHtmlText(newContent)
        sectionParentContainer.addView(inflateItem)
    }
}

@RequiresApi(Build.VERSION_CODES.N)
fun addParagraphItems(
    mParagraph: Paragraphe2,
    inflater: LayoutInflater,
    sectionParentContainer: LinearLayout
) {

    // The summary text goes above the paragraph's items, and those items start at depth 0.
    addParagraphSummary(mParagraph, inflater, sectionParentContainer)

    mParagraph.items?.let { items ->
        items.sortedBy { it.itemOrder }.forEach { item ->
            addItemRecursive(
                item,
                0,
                inflater,
                sectionParentContainer
            )
        }
    }
}

@RequiresApi(Build.VERSION_CODES.N)
fun addParagraphSummary(mParagraph: Paragraphe2, inflater: LayoutInflater, sectionParentContainer: LinearLayout) {
    mParagraph.contents?.let { contents ->
        val news = contents.sortedBy { it.textOrder }.joinStyledWords()
        addParagraphText(news.toString(), inflater, sectionParentContainer)
    }
}

@RequiresApi(Build.VERSION_CODES.N)
fun addSectionRecursive(
    mSection: Section2,
    sectionDepth: Int,
    inflater: LayoutInflater,
    sectionParentContainer: LinearLayout
) {

    // The root call at depth 0 shows no title, so only nested sections get headings.
    if (sectionDepth > 0) {
        addSectionTitle(mSection, sectionDepth, inflater, sectionParentContainer)
    }
    mSection.paragraphes?.let { paragraphes ->
        paragraphes.sortedBy {
            it.orderValue
        }.forEach {
            addParagraphItems(
                it, inflater, sectionParentContainer
            )
        }
    }
    mSection.items?.let { items ->
        items.sortedBy {
            it.itemOrder
        }.forEach {
            addItemRecursive(
                it, 0,
                inflater, sectionParentContainer
            )
        }
    }
    // sub-sections are only rendered when they have some content
    mSection.sections?.let { sections ->
        sections.sortedBy { it.orderValue }.forEach {
            // A subsection counts as having content when its items, paragraphes or sections list
            // is non-null and non-empty. All three branches make the same call. For example, null
            // items, empty paragraphes and a sections list with one entry still recurse, even if
            // that entry is itself empty.
            if (it.items.isNullOrEmpty() == false) {
                addSectionRecursive(
                    it,
                    sectionDepth + 1,
                    inflater,
                    sectionParentContainer
                )
            } else if (it.paragraphes.isNullOrEmpty() == false) {
                addSectionRecursive(
                    it,
                    sectionDepth + 1,
                    inflater,
                    sectionParentContainer
                )
            } else {
                if (it.sections.isNullOrEmpty() == false) {
                    addSectionRecursive(
                        it,
                        sectionDepth + 1,
                        inflater,
                        sectionParentContainer
                    )
                }
            }
        }
    }

}

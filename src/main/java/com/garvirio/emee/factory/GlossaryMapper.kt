/*
 * Converts a core CompleteGlossaryItem into the article model's DocumentSection. The glossary item
 * becomes the section header, and each complete glossary text becomes one Article holding the
 * mapped text plus its mapped assets, cross refs, intra refs and styles. mapCompleteGlossaryItem
 * is the public entry point. The private helpers and the two extension functions each copy one
 * core entity into its same-named model class, imported under the "2" aliases. The object holds no
 * state, so calls can be made in any order.
 */
package com.garvirio.emee.factory

import app.article.model.Article
import app.article.model.Asset as Asset2
import app.article.model.CrossRef as CrossRef2
import app.article.model.DocumentSection
import app.article.model.GlossaryItem as GlossaryItem2
import app.article.model.GlossaryText as GlossaryText2
import app.article.model.IntraRef as IntraRef2
import app.article.model.Style as Style2
import com.garvirio.core.entities.Asset
import com.garvirio.core.entities.CrossRef
import com.garvirio.core.entities.GlossaryItem
import com.garvirio.core.entities.GlossaryText
import com.garvirio.core.entities.IntraRef
import com.garvirio.core.entities.Style
import com.garvirio.core.entities.fromrelations.CompleteGlossaryItem

object GlossaryMapper {

private fun mapAsset(asset: Asset): Asset2 {
    // Arguments are positional, so they must follow Asset2's constructor order; swapping two
    // same-typed fields would still compile but would mix up the values.
    return Asset2(
        asset.id, asset.crossRef, asset.content, asset.assetRef,
        asset.title, asset.caption, asset.source, asset.link
    )
}

/**
 * Articles keep the order of completeGlossaryTextList, and each article's lists keep their source
 * order. An empty text list gives a section that has a header and no articles.
 */
fun mapCompleteGlossaryItem(completeGlossaryItem: CompleteGlossaryItem): DocumentSection {
    val header = completeGlossaryItem.glossaryItem.mapGlossaryItem()
    val completeGlossaryTextList = completeGlossaryItem.completeGlossaryTextList
    val list = ArrayList<Article>()
    for (completeGlossaryText in completeGlossaryTextList) {
        val textItem = completeGlossaryText.glossaryText.mapGlossaryText()
        val assetList = completeGlossaryText.assetList
        val assetList2: MutableList<Asset2> = ArrayList()
        for (asset in assetList) {
            assetList2.add(mapAsset(asset))
        }
        val crossRefList = completeGlossaryText.crossRefList
        // A null cross ref becomes a null entry rather than being dropped, so the output keeps the
        // same length and positions as the input; intra refs below follow the same rule.
        val crossRefList2: MutableList<CrossRef2?> = ArrayList()
        for (crossRef in crossRefList) {
            crossRefList2.add(mapCrossRef(crossRef))
        }
        val intraRefList = completeGlossaryText.intraRefList
        val intraRefList2: MutableList<IntraRef2?> = ArrayList()
        for (intraRef in intraRefList) {
            intraRefList2.add(mapIntraRef(intraRef))
        }
        val styleList = completeGlossaryText.styleList
        val styleList2: MutableList<Style2> = ArrayList()
        for (style in styleList) {
            // Style entries are forced non-null here, so one null style throws
            // NullPointerException and stops the whole section from mapping.
            styleList2.add(mapStyle(style!!))
        }
        list.add(Article(textItem, assetList2, crossRefList2, intraRefList2, styleList2))
    }
    return DocumentSection(header, list)
}

/**
 * Returns null for null input; otherwise copies only id and sectionRef.
 */
private fun mapCrossRef(crossRef: CrossRef?): CrossRef2? {
    if (crossRef == null) {
        return null
    } else {
        return CrossRef2(crossRef.id, crossRef.sectionRef)
    }
}

private fun mapIntraRef(intraRef: IntraRef?): IntraRef2? {
    if (intraRef == null) {
        return null
    } else {
        val id = intraRef.id
        val chapterRef = intraRef.chapterRef
        val intraRefId = intraRef.intraRefId
        val paraId = intraRef.paraId
        return IntraRef2(id, chapterRef, intraRefId, paraId)
    }
}

private fun mapStyle(style: Style): Style2 {
    return Style2(style.id, htmlContent = style.htmlContent, styleType = style.styleType)
}

/**
 * Reads the core item through its getter methods and passes seven values by position, so their
 * order must match GlossaryItem2's constructor.
 */
fun GlossaryItem.mapGlossaryItem(): GlossaryItem2 {
    return GlossaryItem2(
        getId(), getChapter(), getTitle(),
        getOrderValue(), getSectionRef(),
        getType(), getSubType()
    )
}

/**
 * Copies four values by position into GlossaryText2, including the owning glossary item reference.
 */
fun GlossaryText.mapGlossaryText(): GlossaryText2 {
    return GlossaryText2(
        getId(), getGlossaryItem(),
        getText(), getOrderText()
    )
}
}

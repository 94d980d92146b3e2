/*
 * Groups a Content with the full lists of assets, styles and references found for it. getStyle,
 * getAsset and getIntraRef each take element 0 of their list through first, so rows after the
 * first are ignored. getStyle then hands that Style to ContentMapper to get a ContentStyle.
 * crossRefList has only its list getter.
 */
package com.garvirio.core.entities.fromrelations;

import app.content.mapping.ContentMapper;
import app.content.types.ContentStyle;
import com.garvirio.core.entities.Asset;
import com.garvirio.core.entities.Content;
import com.garvirio.core.entities.CrossRef;
import com.garvirio.core.entities.IntraRef;
import com.garvirio.core.entities.Style;
import java.io.Serializable;
import java.util.List;

/**
 * A content with its assets, styles and references.
 */
public class CompleteContent implements Serializable {
    private Content content;
    private List<Asset> assetList;
    private List<Style> styleList;
    private List<IntraRef> intraRefList;
    private List<CrossRef> crossRefList;

    public CompleteContent(Content content, List<Asset> assetList, List<Style> styleList, List<IntraRef> intraRefList, List<CrossRef> crossRefList) {
        this.content = content;
        this.assetList = assetList;
        this.styleList = styleList;
        this.intraRefList = intraRefList;
        this.crossRefList = crossRefList;
    }

    public Content getContent() {
        return content;
    }

    public List<Asset> getAssetList() {
        return assetList;
    }

    public List<Style> getStyleList() {
        return styleList;
    }

    public List<IntraRef> getIntraRefList() {
        return intraRefList;
    }

    public List<CrossRef> getCrossRefList() {
        return crossRefList;
    }

    /**
     * The style of the first style row; UNKNOWN when there is none.
     */
    public ContentStyle getStyle() {
        // first returns null when styleList is null or empty, and that null is passed straight to
        // toContentStyle.
        return ContentMapper.getInstance().toContentStyle(first(styleList));
    }

    public Asset getAsset() {
        return first(assetList);
    }

    public IntraRef getIntraRef() {
        return first(intraRefList);
    }

    /**
     * A null list and an empty list both give null, and a list of [a, b] gives a. The method is
     * generic, so one helper serves all three getters.
     */
    private static <T> T first(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}

/*
 * Groups a GlossaryText with its assets, cross references, intra references and styles, each as a
 * full list. Unlike CompleteContent, it offers no first-element helpers, so callers read the lists
 * directly and handle null or empty ones themselves. CompleteGlossaryItem holds a list of these.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Asset;
import com.garvirio.core.entities.CrossRef;
import com.garvirio.core.entities.GlossaryText;
import com.garvirio.core.entities.IntraRef;
import com.garvirio.core.entities.Style;
import java.io.Serializable;
import java.util.List;

/**
 * A glossary text with its assets, references and styles.
 */
public class CompleteGlossaryText implements Serializable {
    private GlossaryText glossaryText;
    /**
     * The lists are stored and returned as given; the constructor neither copies them nor checks
     * them for null.
     */
    private List<Asset> assetList;
    private List<CrossRef> crossRefList;
    private List<IntraRef> intraRefList;
    private List<Style> styleList;

    public CompleteGlossaryText(GlossaryText glossaryText, List<Asset> assetList, List<CrossRef> crossRefList, List<IntraRef> intraRefList, List<Style> styleList) {
        this.glossaryText = glossaryText;
        this.assetList = assetList;
        this.crossRefList = crossRefList;
        this.intraRefList = intraRefList;
        this.styleList = styleList;
    }

    public GlossaryText getGlossaryText() {
        return glossaryText;
    }

    public List<Asset> getAssetList() {
        return assetList;
    }

    public List<CrossRef> getCrossRefList() {
        return crossRefList;
    }

    public List<IntraRef> getIntraRefList() {
        return intraRefList;
    }

    public List<Style> getStyleList() {
        return styleList;
    }
}

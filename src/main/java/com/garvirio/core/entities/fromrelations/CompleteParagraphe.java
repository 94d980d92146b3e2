/*
 * Pairs a Paragraphe with CompleteContent and CompleteItem lists, so each run and item carries its
 * attached assets, styles and references. CompleteSection holds a list of these.
 */
package com.garvirio.core.entities.fromrelations;

import com.garvirio.core.entities.Paragraphe;
import java.io.Serializable;
import java.util.List;

/**
 * A paragraph with its contents and items.
 */
public class CompleteParagraphe implements Serializable {
    private Paragraphe paragraphe;
    /**
     * Both lists are kept as given and may be null. The Paragraphe's own contents and items lists
     * are separate fields and are not compared with these.
     */
    private List<CompleteContent> completeContentList;
    private List<CompleteItem> completeItemList;

    public CompleteParagraphe(Paragraphe paragraphe, List<CompleteContent> completeContentList, List<CompleteItem> completeItemList) {
        this.paragraphe = paragraphe;
        this.completeContentList = completeContentList;
        this.completeItemList = completeItemList;
    }

    public Paragraphe getParagraphe() {
        return paragraphe;
    }

    public List<CompleteContent> getCompleteContentList() {
        return completeContentList;
    }

    public List<CompleteItem> getCompleteItemList() {
        return completeItemList;
    }
}

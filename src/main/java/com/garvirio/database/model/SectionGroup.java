/*
 * Groups one GlossaryItemRoomEntity section with the ItemDetail entries under it; ArticleResponse
 * keeps a list of these as its chapters. Serializable, with fields null until set.
 */
package com.garvirio.database.model;

import com.garvirio.database.GlossaryItemRoomEntity;

import java.io.Serializable;
import java.util.List;

public class SectionGroup implements Serializable {

    private List<ItemDetail> items;
    private GlossaryItemRoomEntity section;


    public List<ItemDetail> getItems() {
        return items;
    }

    public GlossaryItemRoomEntity getSection() {
        return section;
    }

    public void setItems(List<ItemDetail> items) {
        this.items = items;
    }

    public void setSection(GlossaryItemRoomEntity section) {
        this.section = section;
    }

}

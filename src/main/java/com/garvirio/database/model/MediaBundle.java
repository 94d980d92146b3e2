/*
 * Serializable holder pairing one HomeCategoryRoomEntity header with the HomeSectionRoomEntity
 * entries under it. getEntries returns the stored list itself, so a change made to that list shows
 * in the bundle.
 */
package com.garvirio.database.model;

import com.garvirio.database.HomeCategoryRoomEntity;
import com.garvirio.database.HomeSectionRoomEntity;

import java.io.Serializable;
import java.util.List;

public class MediaBundle implements Serializable {

    private HomeCategoryRoomEntity header;
    private List<HomeSectionRoomEntity> entries;

    public HomeCategoryRoomEntity getHeader() {
        return header;
    }

    public List<HomeSectionRoomEntity> getEntries() {
        return entries;
    }

    public void setHeader(HomeCategoryRoomEntity header) {
        this.header = header;
    }

    public void setEntries(List<HomeSectionRoomEntity> entries) {
        this.entries = entries;
    }


}

/*
 * Declares lookups of one home section, or only its title, by sub-type.
 */
package com.garvirio.database.dao;

import com.garvirio.database.HomeSectionRoomEntity;

public interface HomeSectionDao {
    String getSectionTitleBySubType(int sectionSubtype);

    HomeSectionRoomEntity getSectionBySubType(int subType);
}

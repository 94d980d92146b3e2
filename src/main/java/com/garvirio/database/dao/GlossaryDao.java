/*
 * Declares reads that return MediaBundle lists and home categories by their integer type, either
 * as a MediaBundle or as a HomeCategoryRoomEntity.
 */
package com.garvirio.database.dao;

import com.garvirio.database.HomeCategoryRoomEntity;
import com.garvirio.database.model.MediaBundle;

import java.util.List;

public interface GlossaryDao {

  List<MediaBundle> listSections();

  MediaBundle getCompleteHomeCategoryByType(int type);

  HomeCategoryRoomEntity getHomeCategoryByType(int type);

}

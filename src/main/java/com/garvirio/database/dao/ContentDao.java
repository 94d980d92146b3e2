package com.garvirio.database.dao;

import com.garvirio.database.GlossaryItemRoomEntity;
import com.garvirio.database.GlossaryItemSummary;
import com.garvirio.database.model.SectionGroup;

import io.reactivex.Single;

import java.util.List;

public interface ContentDao {

  /**
   * The glossary items of this type and sub type. Each Single emits its list once.
   */
  Single<List<SectionGroup>> listByTypeAndSubType(int type, int subType);

  GlossaryItemRoomEntity getById(int id);

  Single<List<SectionGroup>> listByChapterTypeAndSubType(int chapter, int type, int subType);

  Single<List<GlossaryItemSummary>> findByKey(String value);

  /**
   * Returns the result directly, without a Single wrapper.
   */
  SectionGroup findTopicByName(String name);
}

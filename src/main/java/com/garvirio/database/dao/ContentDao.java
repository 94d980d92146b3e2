package com.garvirio.database.dao;

import com.garvirio.database.GlossaryItemRoomEntity;
import com.garvirio.database.GlossaryItemSummary;
import com.garvirio.database.model.SectionGroup;

import io.reactivex.Single;

import java.util.List;

public interface ContentDao {

  /**
   * Paged with limit and offset. Each Single emits its list once.
   */
  Single<List<SectionGroup>> listPage(int limit, int offset);

  GlossaryItemRoomEntity getById(int id);

  Single<List<SectionGroup>> listByRange(int startId, int endId,int filter);

  Single<List<GlossaryItemSummary>> findByKey(String value);

  /**
   * Returns the result directly, without a Single wrapper.
   */
  SectionGroup findTopicByName(String name);
}

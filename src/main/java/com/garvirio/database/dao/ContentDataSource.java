/*
 * Declares the content queries a data source must answer: three category lookups that return
 * CategoryTree values directly, two searches that return an RxJava Single of SectionSummary lists,
 * and a lookup from title to id.
 */
package com.garvirio.database.dao;

import com.garvirio.database.SectionSummary;
import com.garvirio.database.model.CategoryTree;

import io.reactivex.Single;

import java.util.List;

public interface ContentDataSource {

  CategoryTree findCategory(int id);

  List<CategoryTree> findCategoriesInRange(int rangeStart, int rangeEnd);

  List<CategoryTree> listCategoriesByParent(int parentId);

  /**
   * The result arrives only when the caller subscribes to the Single, unlike the category lookups
   * above.
   */
  Single<List<SectionSummary>> searchSections(String query, int subType);

  Single<List<SectionSummary>> searchSubSections(String query, int subType, int parentId);

  int findSectionIdByTitle(String title);
}

/*
 * Declares listing TopicBundle results for one integer category value.
 */
package com.garvirio.database.dao;

import com.garvirio.database.model.TopicBundle;

import java.util.List;

public interface SectionsByCategoryDao {

    List<TopicBundle> listSectionsByCategory(int category);
}

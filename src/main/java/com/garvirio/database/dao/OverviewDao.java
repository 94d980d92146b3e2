/*
 * Declares one query that returns overview items as ContentBundle objects.
 */
package com.garvirio.database.dao;

import com.garvirio.database.model.ContentBundle;

import java.util.List;

public interface OverviewDao {
    List<ContentBundle> getOverviewItems();

}

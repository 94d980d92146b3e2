/*
 * Declares a lookup of the section reference stored for an item id.
 */
package com.garvirio.database.dao;

public interface CrossRefDao {

  String getSectionRef(int itemId);
}

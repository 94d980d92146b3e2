/*
 * Declares a lookup of a para_id string for an integer glossary row id.
 */
package com.garvirio.database.dao;

public interface IntraRefDao {

    String getParaIdByGlossaryText(int glossaryRowid);
}

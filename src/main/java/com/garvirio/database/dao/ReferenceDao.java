/*
 * Declares a lookup that returns one Reference2 for an int id.
 */
package com.garvirio.database.dao;

import com.garvirio.database.Reference2;

public interface ReferenceDao {

    Reference2 getReference(int id);
}

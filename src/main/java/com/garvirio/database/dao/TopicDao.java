/*
 * Declares one read that returns every topic as a SubjectBundle.
 */
package com.garvirio.database.dao;

import com.garvirio.database.model.SubjectBundle;

import java.util.List;

public interface TopicDao {
  List<SubjectBundle> getAllTopics();
}

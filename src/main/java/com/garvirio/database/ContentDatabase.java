/*
 * Declares the Room database for content as a set of abstract getters, one per DAO. Callers reach
 * each query interface, such as the topic, cross-reference and lookup DAOs, only through these
 * methods rather than by building them.
 */
package com.garvirio.database;

import androidx.room.RoomDatabase;

import com.garvirio.database.dao.ContentDao;
import com.garvirio.database.dao.ContentDataSource;
import com.garvirio.database.dao.CrossRefDao;
import com.garvirio.database.dao.GlossaryDao;
import com.garvirio.database.dao.HomeSectionDao;
import com.garvirio.database.dao.IntraRefDao;
import com.garvirio.database.dao.LookupDao;
import com.garvirio.database.dao.OverviewDao;
import com.garvirio.database.dao.ReferenceDao;
import com.garvirio.database.dao.SectionsByCategoryDao;
import com.garvirio.database.dao.TopicDao;

/**
 * Room database for Content.
 */
public abstract class ContentDatabase extends RoomDatabase {
  /**
   * Room supplies the implementations (ContentDatabase_Impl).
   */
  public abstract ContentDao contentDao();

  public abstract LookupDao lookupDao();

  public abstract IntraRefDao intraRefDao();

  public abstract GlossaryDao glossaryDao();

  public abstract CrossRefDao crossRefDao();

  /**
   * Its getAllTopics returns each topic row as a SubjectBundle, with that topic's questions and
   * their choices attached.
   */
  public abstract TopicDao topicDao();

  public abstract SectionsByCategoryDao sectionsByCategoryDao();

  public abstract OverviewDao overviewDao();

  public abstract ReferenceDao referenceDao();

  public abstract ContentDataSource contentDataSource();

  public abstract HomeSectionDao homeSectionDao();
}

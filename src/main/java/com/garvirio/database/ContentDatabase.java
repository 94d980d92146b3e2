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
   * Room supplies the implementations. Accessor names differ from their return types, e.g.
   * noteDao() returns ReferenceDao, so callers go by the type.
   */
  public abstract ContentDao contentDao();

  public abstract LookupDao lookupDao();

  public abstract IntraRefDao objectiveDao();

  public abstract GlossaryDao glossaryDao();

  public abstract CrossRefDao crossRefDao();

  public abstract TopicDao topicDao();

  public abstract SectionsByCategoryDao progressDao();

  public abstract OverviewDao bookmarkDao();

  public abstract ReferenceDao noteDao();

  public abstract ContentDataSource historyDao();

  public abstract HomeSectionDao settingDao();
}

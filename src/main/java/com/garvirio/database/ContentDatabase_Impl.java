/*
 * Builds, checks and hands out access to a 21-table SQLite database through Room, at schema
 * version 2. createOpenHelper wraps a RoomOpenHelper delegate: it creates or drops every table,
 * runs the registered callbacks and compares the on-disk schema with the expected one before the
 * database is used. The same 21 table names appear in the create, drop, invalidation-tracker and
 * clear lists, so a table added or renamed in one place must change in all four. Each DAO accessor
 * creates its implementation lazily, once per database instance, with double-checked locking on
 * the database object, and passes this database to its constructor.
 */
package com.garvirio.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garvirio.database.dao.ContentDao;
import com.garvirio.database.dao.ContentDataSource;
import com.garvirio.database.dao.BookDaoImpl;
import com.garvirio.database.dao.ChapterDaoImpl;
import com.garvirio.database.dao.CrossRefDao;
import com.garvirio.database.dao.CrossRefDaoImpl;
import com.garvirio.database.dao.GlossaryDao;
import com.garvirio.database.dao.GlossaryDaoImpl;
import com.garvirio.database.dao.HomeCategoryDaoImpl;
import com.garvirio.database.dao.HomeSectionDao;
import com.garvirio.database.dao.HomeSectionDaoImpl;
import com.garvirio.database.dao.IntraRefDao;
import com.garvirio.database.dao.IntraRefDaoImpl;
import com.garvirio.database.dao.LookupDao;
import com.garvirio.database.dao.OverviewDao;
import com.garvirio.database.dao.OverviewDaoImpl;
import com.garvirio.database.dao.ReferenceDao;
import com.garvirio.database.dao.ReferenceDaoImpl;
import com.garvirio.database.dao.SectionsByCategoryDao;
import com.garvirio.database.dao.ItemDaoImpl;
import com.garvirio.database.dao.TopicDao;
import com.garvirio.database.dao.TopicDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete Room database: all schema, tracker and DAO wiring for the abstract ContentDatabase
 * lives here, and each DAO accessor overrides an abstract method of that parent.
 */
public final class ContentDatabase_Impl extends ContentDatabase {
  /**
   * Holds the GlossaryDaoImpl built by contentDao(). It is volatile so the unlocked null check in
   * the accessor sees a fully published instance written by another thread.
   */
  private volatile ContentDao contentDao;

  /**
   * Holds the CrossRefDaoImpl built by crossRefDao(). It stays null until the first call and is
   * set at most once under the lock on this.
   */
  private volatile CrossRefDao crossRefDao;

  /**
   * Holds the HomeCategoryDaoImpl built by glossaryDao(). The declared type is the interface the
   * accessor returns.
   */
  private volatile GlossaryDao glossaryDao;

  /**
   * Holds the ChapterDaoImpl built by lookupDao(). It is volatile for the same double-checked
   * reason as the other DAO fields.
   */
  private volatile LookupDao lookupDao;

  /**
   * Holds the OverviewDaoImpl built by overviewDao(). It is lazily set and then never reassigned.
   */
  private volatile OverviewDao overviewDao;

  /**
   * Holds the TopicDaoImpl built by topicDao(). It is lazily set and then never reassigned.
   */
  private volatile TopicDao topicDao;

  /**
   * Holds the HomeSectionDaoImpl built by homeSectionDao(). It is lazily set and then never
   * reassigned.
   */
  private volatile HomeSectionDao homeSectionDao;

  /**
   * Holds the IntraRefDaoImpl built by intraRefDao(). It is lazily set and then never reassigned.
   */
  private volatile IntraRefDao intraRefDao;

  /**
   * Holds the ReferenceDaoImpl built by referenceDao(). It is lazily set and then never
   * reassigned.
   */
  private volatile ReferenceDao referenceDao;

  /**
   * Holds the ItemDaoImpl built by sectionsByCategoryDao(). It is lazily set and then never
   * reassigned.
   */
  private volatile SectionsByCategoryDao sectionsByCategoryDao;

  /**
   * Holds the BookDaoImpl built by contentDataSource(). It is lazily set and then never
   * reassigned.
   */
  private volatile ContentDataSource contentDataSource;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version. If the file on disk has a different version, Room runs
    // migrations or the destructive fallback before onOpen, and this number must rise whenever the
    // table definitions below change.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Integer columns are NOT NULL because they hold primitives, and TEXT columns allow null.
        // The primary key is the plain id with no AUTOINCREMENT, so inserts must supply ids or let
        // SQLite pick the next rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `asset` (`id` INTEGER NOT NULL, `cross_ref` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `asset_ref` TEXT, `title` TEXT, `caption` TEXT, `source` TEXT, `link` TEXT, PRIMARY KEY(`id`))");
        // Index names must match the names in onValidateSchema exactly, or validation fails after
        // a migration even when the columns agree.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_glossary_text` ON `asset` (`glossary_text`)");
        // A second single-column index lets lookups by content skip a full scan of asset.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_asset_content` ON `asset` (`content`)");
        // Chapters carry two integer links, home_section and outline, and four optional text
        // fields. All of them are checked again in the chapter validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER NOT NULL, `title` TEXT, `chapter_ref` TEXT, `file_name` TEXT, `lang` TEXT, `version` TEXT, `home_section` INTEGER NOT NULL, `outline` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This index is expected under this exact name by the validation, so removing it here
        // alone would make validation report a mismatch.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chapter_id` ON `chapter` (`id`)");
        // An index on title speeds equality and prefix lookups by chapter title.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chapter_title` ON `chapter` (`title`)");
        // An index on home_section serves lookups of chapters by their home section.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chapter_home_section` ON `chapter` (`home_section`)");
        // content has no secondary indices. Queries that filter by paragraph or item therefore
        // scan the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `item` INTEGER NOT NULL, `text` TEXT, `text_order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // cross_ref pairs a glossary_text and a content id with a text section_ref, and only
        // glossary_text is indexed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cross_ref` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `section_ref` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_cross_ref_glossary_text` ON `cross_ref` (`glossary_text`)");
        // glossary_item gets five single-column indices below, more than any other table here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `glossary_item` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `title` TEXT, `order_value` INTEGER NOT NULL, `section_ref` TEXT, `type` INTEGER NOT NULL, `sub_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Indexes the chapter column for filtering glossary items by chapter.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_chapter` ON `glossary_item` (`chapter`)");
        // Indexes title, which can be null, so rows without a title are indexed too.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_title` ON `glossary_item` (`title`)");
        // Indexes section_ref for lookups by that text key.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_section_ref` ON `glossary_item` (`section_ref`)");
        // Indexes type for filtering glossary items by it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_type` ON `glossary_item` (`type`)");
        // Indexes sub_type for filtering glossary items by it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_item_sub_type` ON `glossary_item` (`sub_type`)");
        // glossary_text rows belong to a glossary_item id and are ordered by order_text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `glossary_text` (`id` INTEGER NOT NULL, `glossary_item` INTEGER NOT NULL, `text` TEXT, `order_text` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This index serves fetching all texts of one glossary item.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_text_glossary_item` ON `glossary_text` (`glossary_item`)");
        // The text column is indexed as a whole value, which serves equality matches on text.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_glossary_text_text` ON `glossary_text` (`text`)");
        // intra_ref has no indices. Its three text columns are nullable and its two integer links
        // are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `intra_ref` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `chapter_ref` TEXT, `intra_ref_id` TEXT, `para_id` TEXT, PRIMARY KEY(`id`))");
        // item links to paragraph, section and a parent, with order_value for sorting siblings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`id` INTEGER NOT NULL, `paragraph` INTEGER NOT NULL, `section` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `annotation` TEXT, `item_id` TEXT, `order_value` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // In outline, annotation_order and level are stored as TEXT, not integers, so any numeric
        // sort on them depends on the queries that read them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `outline` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `title` TEXT, `annotation` TEXT, `annotation_order` TEXT, `level` TEXT, PRIMARY KEY(`id`))");
        // paragraph mirrors item's links (section, item, parent) and adds a text para_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `paragraph` (`id` INTEGER NOT NULL, `section` INTEGER NOT NULL, `item` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `order_value` INTEGER NOT NULL, `para_id` TEXT, PRIMARY KEY(`id`))");
        // section has eleven columns, and its chapter and parent links are the only ones indexed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `section` (`id` INTEGER NOT NULL, `chapter` INTEGER NOT NULL, `parent` INTEGER NOT NULL, `title` TEXT, `section_ref` TEXT, `order_value` INTEGER NOT NULL, `file_name` TEXT, `annotation` TEXT, `sub_type` INTEGER NOT NULL, `cover` TEXT, `style_type` TEXT, PRIMARY KEY(`id`))");
        // Indexes chapter for lookups of sections by chapter.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_chapter` ON `section` (`chapter`)");
        // Indexes parent for listing the child sections of a section.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_section_parent` ON `section` (`parent`)");
        // The column is spelled ordre here and in validation and on disk, so queries must use that
        // spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_category` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `hidden` INTEGER NOT NULL, `ordre` INTEGER NOT NULL, `type` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `sub_description` TEXT, `cover_image` TEXT, PRIMARY KEY(`id`))");
        // A named index on id that validation requires under this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_home_category_id` ON `home_category` (`id`)");
        // home_section links to a home_category through an integer column and uses the same ordre
        // spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `home_section` (`id` INTEGER NOT NULL, `title` TEXT, `sub_title` TEXT, `description` TEXT, `sub_description` TEXT, `hidden` INTEGER NOT NULL, `ordre` INTEGER NOT NULL, `background` TEXT, `cover` TEXT, `picture` TEXT, `sub_type` INTEGER NOT NULL, `activated` INTEGER NOT NULL, `home_category` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A named index on id that validation requires under this name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_home_section_id` ON `home_section` (`id`)");
        // style rows attach style_type and html_content to either a glossary_text or a content id,
        // and both columns are indexed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `style` (`id` INTEGER NOT NULL, `glossary_text` INTEGER NOT NULL, `content` INTEGER NOT NULL, `style_type` TEXT, `html_content` TEXT, PRIMARY KEY(`id`))");
        // Indexes glossary_text for lookups of styles by glossary text.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_style_glossary_text` ON `style` (`glossary_text`)");
        // Indexes content for lookups of styles by content.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_style_content` ON `style` (`content`)");
        // In interactive, chapter, section and section_order are TEXT, unlike the INTEGER links of
        // the same names in other tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interactive` (`id` INTEGER NOT NULL, `chapter` TEXT, `section` TEXT, `section_order` TEXT, `title` TEXT, `caption` TEXT, `legend` TEXT, `reference` TEXT, `details` TEXT, `image_labels_off` TEXT, `image_labels_on` TEXT, `thumbnail` TEXT, `image_order` INTEGER NOT NULL, `sub_type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table and the next two share the pf_ prefix. total_questions is a stored count, so
        // nothing here keeps it in step with pf_question rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pf_overview_item` (`id` INTEGER NOT NULL, `category_title` TEXT, `order_value` INTEGER NOT NULL, `total_questions` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each question points to an overview_item and a reference_id by plain integers, with no
        // foreign key enforcing them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pf_question` (`id` INTEGER NOT NULL, `answer` TEXT, `question` TEXT, `order_value` INTEGER NOT NULL, `overview_item` INTEGER NOT NULL, `reference_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A small lookup table with a title and a picture path per id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pf_reference` (`id` INTEGER NOT NULL, `title` TEXT, `picture` TEXT, PRIMARY KEY(`id`))");
        // ck_topic is the only table keyed by TEXT, and that key is NOT NULL, so every topic needs
        // a non-null id string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ck_topic` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // topic_id is INTEGER while ck_topic.id is TEXT. A join between them relies on SQLite type
        // affinity comparing the two values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ck_question` (`id` INTEGER NOT NULL, `topic_id` INTEGER NOT NULL, `body` TEXT, PRIMARY KEY(`id`))");
        // assess is the only nullable INTEGER column in the schema. Validation expects notNull
        // false for it, so it must stay nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ck_choices` (`id` INTEGER NOT NULL, `assess` INTEGER, `bodyAnswer` TEXT, `hint` TEXT, `question_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table, created here so the identity hash can be stored in the
        // same creation pass.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps one row only. On later opens RoomOpenHelper
        // compares this stored hash with the one passed to its constructor and refuses to open on
        // a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '35d5fde4edd08cc009c6892b97e4bf2e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each DROP uses IF EXISTS, so a partly built or older file without some tables does not
        // make the drop fail.
        _db.execSQL("DROP TABLE IF EXISTS `asset`");
        _db.execSQL("DROP TABLE IF EXISTS `chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `cross_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `glossary_item`");
        _db.execSQL("DROP TABLE IF EXISTS `glossary_text`");
        _db.execSQL("DROP TABLE IF EXISTS `intra_ref`");
        _db.execSQL("DROP TABLE IF EXISTS `item`");
        _db.execSQL("DROP TABLE IF EXISTS `outline`");
        _db.execSQL("DROP TABLE IF EXISTS `paragraph`");
        _db.execSQL("DROP TABLE IF EXISTS `section`");
        _db.execSQL("DROP TABLE IF EXISTS `home_category`");
        _db.execSQL("DROP TABLE IF EXISTS `home_section`");
        _db.execSQL("DROP TABLE IF EXISTS `style`");
        _db.execSQL("DROP TABLE IF EXISTS `interactive`");
        _db.execSQL("DROP TABLE IF EXISTS `pf_overview_item`");
        _db.execSQL("DROP TABLE IF EXISTS `pf_question`");
        _db.execSQL("DROP TABLE IF EXISTS `pf_reference`");
        _db.execSQL("DROP TABLE IF EXISTS `ck_topic`");
        _db.execSQL("DROP TABLE IF EXISTS `ck_question`");
        _db.execSQL("DROP TABLE IF EXISTS `ck_choices`");
        // mCallbacks is null when the database builder registered no callbacks. The loop runs in
        // registration order after all drops have finished.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database must be stored before the invalidation tracker is set up, because the
        // tracker and the DAOs reach the database through this instance.
        mDatabase = _db;
        // Installs the tracker's change-tracking setup on this connection. Observers registered
        // with the tracker are only notified after this step.
        internalInitInvalidationTracker(_db);
        // User onOpen callbacks run last, so they see a database that is fully initialised and
        // tracked.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS synchronisation triggers that would otherwise fire while migrations
        // alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares every table on disk with the expected columns and indices.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes its name, its SQL type, whether it is NOT NULL, its position in the
        // primary key (1 for id, 0 otherwise) and its default value (null, meaning none). The
        // map's initial capacity equals the column count, 9 here.
        final HashMap<String, TableInfo.Column> _columnsAsset = new HashMap<String, TableInfo.Column>(9);
        _columnsAsset.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAsset.put("cross_ref", new TableInfo.Column("cross_ref", "INTEGER", true, 0, null, 1));
        _columnsAsset.put("glossary_text", new TableInfo.Column("glossary_text", "INTEGER", true, 0, null, 1));
        _columnsAsset.put("content", new TableInfo.Column("content", "INTEGER", true, 0, null, 1));
        _columnsAsset.put("asset_ref", new TableInfo.Column("asset_ref", "TEXT", false, 0, null, 1));
        _columnsAsset.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsAsset.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        _columnsAsset.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columnsAsset.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        // No table declares foreign keys, so each expected foreign-key set is empty. Adding a
        // REFERENCES clause to a CREATE statement would make this check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAsset = new HashSet<TableInfo.ForeignKey>(0);
        // Expected indices are compared by name, uniqueness and column list, so they must match
        // the CREATE INDEX statements exactly.
        final HashSet<TableInfo.Index> _indicesAsset = new HashSet<TableInfo.Index>(2);
        _indicesAsset.add(new TableInfo.Index("index_asset_glossary_text", false, Arrays.asList("glossary_text")));
        _indicesAsset.add(new TableInfo.Index("index_asset_content", false, Arrays.asList("content")));
        // This is the expected shape of asset, which equals compares with what the file actually
        // holds.
        final TableInfo _infoAsset = new TableInfo("asset", _columnsAsset, _foreignKeysAsset, _indicesAsset);
        // Reads the actual columns, foreign keys and indices of asset from the open database.
        final TableInfo _existingAsset = TableInfo.read(_db, "asset");
        // On the first table that differs, the method returns without checking the rest, so one
        // failure report names a single table.
        if (! _infoAsset.equals(_existingAsset)) {
          // The message holds both descriptions. Room raises it as an error, so the database does
          // not open with a wrong schema.
          return new RoomOpenHelper.ValidationResult(false, "asset(com.garvirio.database.AssetRoomEntity).\n"
                  + " Expected:\n" + _infoAsset + "\n"
                  + " Found:\n" + _existingAsset);
        }
        // The chapter block expects 8 columns and 3 indices, matching the chapter CREATE
        // statements.
        final HashMap<String, TableInfo.Column> _columnsChapter = new HashMap<String, TableInfo.Column>(8);
        _columnsChapter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsChapter.put("chapter_ref", new TableInfo.Column("chapter_ref", "TEXT", false, 0, null, 1));
        _columnsChapter.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        _columnsChapter.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, 1));
        _columnsChapter.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsChapter.put("home_section", new TableInfo.Column("home_section", "INTEGER", true, 0, null, 1));
        _columnsChapter.put("outline", new TableInfo.Column("outline", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapter = new HashSet<TableInfo.Index>(3);
        _indicesChapter.add(new TableInfo.Index("index_chapter_id", false, Arrays.asList("id")));
        _indicesChapter.add(new TableInfo.Index("index_chapter_title", false, Arrays.asList("title")));
        _indicesChapter.add(new TableInfo.Index("index_chapter_home_section", false, Arrays.asList("home_section")));
        final TableInfo _infoChapter = new TableInfo("chapter", _columnsChapter, _foreignKeysChapter, _indicesChapter);
        // Reads chapter as it exists on disk.
        final TableInfo _existingChapter = TableInfo.read(_db, "chapter");
        // A mismatch in any column type, nullability or index name fails here.
        if (! _infoChapter.equals(_existingChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter(com.garvirio.database.ChapterRoomEntity).\n"
                  + " Expected:\n" + _infoChapter + "\n"
                  + " Found:\n" + _existingChapter);
        }
        // content expects 5 columns and an empty index set. An extra index created on disk would
        // cause a mismatch.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(5);
        _columnsContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsContent.put("paragraph", new TableInfo.Column("paragraph", "INTEGER", true, 0, null, 1));
        _columnsContent.put("item", new TableInfo.Column("item", "INTEGER", true, 0, null, 1));
        _columnsContent.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsContent.put("text_order", new TableInfo.Column("text_order", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
        // Reads content as it exists on disk.
        final TableInfo _existingContent = TableInfo.read(_db, "content");
        // A mismatch stops validation here and reports the content table.
        if (! _infoContent.equals(_existingContent)) {
          return new RoomOpenHelper.ValidationResult(false, "content(com.garvirio.database.ContentRoomEntity).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // cross_ref expects 4 columns and only the glossary_text index.
        final HashMap<String, TableInfo.Column> _columnsCrossRef = new HashMap<String, TableInfo.Column>(4);
        _columnsCrossRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCrossRef.put("glossary_text", new TableInfo.Column("glossary_text", "INTEGER", true, 0, null, 1));
        _columnsCrossRef.put("content", new TableInfo.Column("content", "INTEGER", true, 0, null, 1));
        _columnsCrossRef.put("section_ref", new TableInfo.Column("section_ref", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesCrossRef.add(new TableInfo.Index("index_cross_ref_glossary_text", false, Arrays.asList("glossary_text")));
        final TableInfo _infoCrossRef = new TableInfo("cross_ref", _columnsCrossRef, _foreignKeysCrossRef, _indicesCrossRef);
        // Reads cross_ref as it exists on disk.
        final TableInfo _existingCrossRef = TableInfo.read(_db, "cross_ref");
        if (! _infoCrossRef.equals(_existingCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "cross_ref(com.garvirio.database.CrossRefRoomEntity).\n"
                  + " Expected:\n" + _infoCrossRef + "\n"
                  + " Found:\n" + _existingCrossRef);
        }
        // glossary_item expects 7 columns, and the five indices below mirror the five CREATE INDEX
        // statements.
        final HashMap<String, TableInfo.Column> _columnsGlossaryItem = new HashMap<String, TableInfo.Column>(7);
        _columnsGlossaryItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGlossaryItem.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
        _columnsGlossaryItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsGlossaryItem.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsGlossaryItem.put("section_ref", new TableInfo.Column("section_ref", "TEXT", false, 0, null, 1));
        _columnsGlossaryItem.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsGlossaryItem.put("sub_type", new TableInfo.Column("sub_type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlossaryItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlossaryItem = new HashSet<TableInfo.Index>(5);
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_chapter", false, Arrays.asList("chapter")));
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_title", false, Arrays.asList("title")));
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_section_ref", false, Arrays.asList("section_ref")));
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_type", false, Arrays.asList("type")));
        _indicesGlossaryItem.add(new TableInfo.Index("index_glossary_item_sub_type", false, Arrays.asList("sub_type")));
        final TableInfo _infoGlossaryItem = new TableInfo("glossary_item", _columnsGlossaryItem, _foreignKeysGlossaryItem, _indicesGlossaryItem);
        // Reads glossary_item as it exists on disk.
        final TableInfo _existingGlossaryItem = TableInfo.read(_db, "glossary_item");
        if (! _infoGlossaryItem.equals(_existingGlossaryItem)) {
          return new RoomOpenHelper.ValidationResult(false, "glossary_item(com.garvirio.database.GlossaryItemRoomEntity).\n"
                  + " Expected:\n" + _infoGlossaryItem + "\n"
                  + " Found:\n" + _existingGlossaryItem);
        }
        // glossary_text expects 4 columns and 2 indices, including the index on the text column.
        final HashMap<String, TableInfo.Column> _columnsGlossaryText = new HashMap<String, TableInfo.Column>(4);
        _columnsGlossaryText.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGlossaryText.put("glossary_item", new TableInfo.Column("glossary_item", "INTEGER", true, 0, null, 1));
        _columnsGlossaryText.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsGlossaryText.put("order_text", new TableInfo.Column("order_text", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlossaryText = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlossaryText = new HashSet<TableInfo.Index>(2);
        _indicesGlossaryText.add(new TableInfo.Index("index_glossary_text_glossary_item", false, Arrays.asList("glossary_item")));
        _indicesGlossaryText.add(new TableInfo.Index("index_glossary_text_text", false, Arrays.asList("text")));
        final TableInfo _infoGlossaryText = new TableInfo("glossary_text", _columnsGlossaryText, _foreignKeysGlossaryText, _indicesGlossaryText);
        // Reads glossary_text as it exists on disk.
        final TableInfo _existingGlossaryText = TableInfo.read(_db, "glossary_text");
        if (! _infoGlossaryText.equals(_existingGlossaryText)) {
          return new RoomOpenHelper.ValidationResult(false, "glossary_text(com.garvirio.database.GlossaryTextRoomEntity).\n"
                  + " Expected:\n" + _infoGlossaryText + "\n"
                  + " Found:\n" + _existingGlossaryText);
        }
        // intra_ref expects 6 columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsIntraRef = new HashMap<String, TableInfo.Column>(6);
        _columnsIntraRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIntraRef.put("glossary_text", new TableInfo.Column("glossary_text", "INTEGER", true, 0, null, 1));
        _columnsIntraRef.put("content", new TableInfo.Column("content", "INTEGER", true, 0, null, 1));
        _columnsIntraRef.put("chapter_ref", new TableInfo.Column("chapter_ref", "TEXT", false, 0, null, 1));
        _columnsIntraRef.put("intra_ref_id", new TableInfo.Column("intra_ref_id", "TEXT", false, 0, null, 1));
        _columnsIntraRef.put("para_id", new TableInfo.Column("para_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntraRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntraRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntraRef = new TableInfo("intra_ref", _columnsIntraRef, _foreignKeysIntraRef, _indicesIntraRef);
        // Reads intra_ref as it exists on disk.
        final TableInfo _existingIntraRef = TableInfo.read(_db, "intra_ref");
        if (! _infoIntraRef.equals(_existingIntraRef)) {
          return new RoomOpenHelper.ValidationResult(false, "intra_ref(com.garvirio.database.IntraRefRoomEntity).\n"
                  + " Expected:\n" + _infoIntraRef + "\n"
                  + " Found:\n" + _existingIntraRef);
        }
        // item expects 7 columns, with id as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(7);
        _columnsItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsItem.put("paragraph", new TableInfo.Column("paragraph", "INTEGER", true, 0, null, 1));
        _columnsItem.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, 1));
        _columnsItem.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsItem.put("annotation", new TableInfo.Column("annotation", "TEXT", false, 0, null, 1));
        _columnsItem.put("item_id", new TableInfo.Column("item_id", "TEXT", false, 0, null, 1));
        _columnsItem.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("item", _columnsItem, _foreignKeysItem, _indicesItem);
        // Reads item as it exists on disk.
        final TableInfo _existingItem = TableInfo.read(_db, "item");
        if (! _infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "item(com.garvirio.database.ItemRoomEntity).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        // The outline check expects annotation_order and level as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsOutline = new HashMap<String, TableInfo.Column>(6);
        _columnsOutline.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOutline.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
        _columnsOutline.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsOutline.put("annotation", new TableInfo.Column("annotation", "TEXT", false, 0, null, 1));
        _columnsOutline.put("annotation_order", new TableInfo.Column("annotation_order", "TEXT", false, 0, null, 1));
        _columnsOutline.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOutline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOutline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOutline = new TableInfo("outline", _columnsOutline, _foreignKeysOutline, _indicesOutline);
        // Reads outline as it exists on disk.
        final TableInfo _existingOutline = TableInfo.read(_db, "outline");
        if (! _infoOutline.equals(_existingOutline)) {
          return new RoomOpenHelper.ValidationResult(false, "outline(com.garvirio.database.OutlineRoomEntity).\n"
                  + " Expected:\n" + _infoOutline + "\n"
                  + " Found:\n" + _existingOutline);
        }
        // paragraph expects 6 columns and no indices.
        final HashMap<String, TableInfo.Column> _columnsParagraph = new HashMap<String, TableInfo.Column>(6);
        _columnsParagraph.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsParagraph.put("section", new TableInfo.Column("section", "INTEGER", true, 0, null, 1));
        _columnsParagraph.put("item", new TableInfo.Column("item", "INTEGER", true, 0, null, 1));
        _columnsParagraph.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsParagraph.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsParagraph.put("para_id", new TableInfo.Column("para_id", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParagraph = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParagraph = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParagraph = new TableInfo("paragraph", _columnsParagraph, _foreignKeysParagraph, _indicesParagraph);
        // Reads paragraph as it exists on disk.
        final TableInfo _existingParagraph = TableInfo.read(_db, "paragraph");
        if (! _infoParagraph.equals(_existingParagraph)) {
          return new RoomOpenHelper.ValidationResult(false, "paragraph(com.garvirio.database.ParagraphRoomEntity).\n"
                  + " Expected:\n" + _infoParagraph + "\n"
                  + " Found:\n" + _existingParagraph);
        }
        // section expects 11 columns, the widest set after interactive and home_section, and 2
        // indices.
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(11);
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSection.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0, null, 1));
        _columnsSection.put("parent", new TableInfo.Column("parent", "INTEGER", true, 0, null, 1));
        _columnsSection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsSection.put("section_ref", new TableInfo.Column("section_ref", "TEXT", false, 0, null, 1));
        _columnsSection.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsSection.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        _columnsSection.put("annotation", new TableInfo.Column("annotation", "TEXT", false, 0, null, 1));
        _columnsSection.put("sub_type", new TableInfo.Column("sub_type", "INTEGER", true, 0, null, 1));
        _columnsSection.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsSection.put("style_type", new TableInfo.Column("style_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(2);
        _indicesSection.add(new TableInfo.Index("index_section_chapter", false, Arrays.asList("chapter")));
        _indicesSection.add(new TableInfo.Index("index_section_parent", false, Arrays.asList("parent")));
        final TableInfo _infoSection = new TableInfo("section", _columnsSection, _foreignKeysSection, _indicesSection);
        // Reads section as it exists on disk.
        final TableInfo _existingSection = TableInfo.read(_db, "section");
        if (! _infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "section(com.garvirio.database.SectionRoomEntity).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        // home_category expects 9 columns, including ordre and the id index.
        final HashMap<String, TableInfo.Column> _columnsHomeCategory = new HashMap<String, TableInfo.Column>(9);
        _columnsHomeCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHomeCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHomeCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHomeCategory.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
        _columnsHomeCategory.put("ordre", new TableInfo.Column("ordre", "INTEGER", true, 0, null, 1));
        _columnsHomeCategory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsHomeCategory.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0, null, 1));
        _columnsHomeCategory.put("sub_description", new TableInfo.Column("sub_description", "TEXT", false, 0, null, 1));
        _columnsHomeCategory.put("cover_image", new TableInfo.Column("cover_image", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeCategory = new HashSet<TableInfo.Index>(1);
        _indicesHomeCategory.add(new TableInfo.Index("index_home_category_id", false, Arrays.asList("id")));
        final TableInfo _infoHomeCategory = new TableInfo("home_category", _columnsHomeCategory, _foreignKeysHomeCategory, _indicesHomeCategory);
        // Reads home_category as it exists on disk.
        final TableInfo _existingHomeCategory = TableInfo.read(_db, "home_category");
        if (! _infoHomeCategory.equals(_existingHomeCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "home_category(com.garvirio.database.HomeCategoryRoomEntity).\n"
                  + " Expected:\n" + _infoHomeCategory + "\n"
                  + " Found:\n" + _existingHomeCategory);
        }
        // home_section expects 13 columns, with home_category as a required integer.
        final HashMap<String, TableInfo.Column> _columnsHomeSection = new HashMap<String, TableInfo.Column>(13);
        _columnsHomeSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHomeSection.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sub_description", new TableInfo.Column("sub_description", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("ordre", new TableInfo.Column("ordre", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        _columnsHomeSection.put("sub_type", new TableInfo.Column("sub_type", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0, null, 1));
        _columnsHomeSection.put("home_category", new TableInfo.Column("home_category", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeSection = new HashSet<TableInfo.Index>(1);
        _indicesHomeSection.add(new TableInfo.Index("index_home_section_id", false, Arrays.asList("id")));
        final TableInfo _infoHomeSection = new TableInfo("home_section", _columnsHomeSection, _foreignKeysHomeSection, _indicesHomeSection);
        // Reads home_section as it exists on disk.
        final TableInfo _existingHomeSection = TableInfo.read(_db, "home_section");
        if (! _infoHomeSection.equals(_existingHomeSection)) {
          return new RoomOpenHelper.ValidationResult(false, "home_section(com.garvirio.database.HomeSectionRoomEntity).\n"
                  + " Expected:\n" + _infoHomeSection + "\n"
                  + " Found:\n" + _existingHomeSection);
        }
        // style expects 5 columns and its two indices.
        final HashMap<String, TableInfo.Column> _columnsStyle = new HashMap<String, TableInfo.Column>(5);
        _columnsStyle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStyle.put("glossary_text", new TableInfo.Column("glossary_text", "INTEGER", true, 0, null, 1));
        _columnsStyle.put("content", new TableInfo.Column("content", "INTEGER", true, 0, null, 1));
        _columnsStyle.put("style_type", new TableInfo.Column("style_type", "TEXT", false, 0, null, 1));
        _columnsStyle.put("html_content", new TableInfo.Column("html_content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStyle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStyle = new HashSet<TableInfo.Index>(2);
        _indicesStyle.add(new TableInfo.Index("index_style_glossary_text", false, Arrays.asList("glossary_text")));
        _indicesStyle.add(new TableInfo.Index("index_style_content", false, Arrays.asList("content")));
        final TableInfo _infoStyle = new TableInfo("style", _columnsStyle, _foreignKeysStyle, _indicesStyle);
        // Reads style as it exists on disk.
        final TableInfo _existingStyle = TableInfo.read(_db, "style");
        if (! _infoStyle.equals(_existingStyle)) {
          return new RoomOpenHelper.ValidationResult(false, "style(com.garvirio.database.StyleRoomEntity).\n"
                  + " Expected:\n" + _infoStyle + "\n"
                  + " Found:\n" + _existingStyle);
        }
        // interactive expects 14 columns, the most of any table, and no indices.
        final HashMap<String, TableInfo.Column> _columnsInteractive = new HashMap<String, TableInfo.Column>(14);
        _columnsInteractive.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInteractive.put("chapter", new TableInfo.Column("chapter", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("section", new TableInfo.Column("section", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("section_order", new TableInfo.Column("section_order", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("legend", new TableInfo.Column("legend", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("reference", new TableInfo.Column("reference", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("image_labels_off", new TableInfo.Column("image_labels_off", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("image_labels_on", new TableInfo.Column("image_labels_on", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsInteractive.put("image_order", new TableInfo.Column("image_order", "INTEGER", true, 0, null, 1));
        _columnsInteractive.put("sub_type", new TableInfo.Column("sub_type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInteractive = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInteractive = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInteractive = new TableInfo("interactive", _columnsInteractive, _foreignKeysInteractive, _indicesInteractive);
        // Reads interactive as it exists on disk.
        final TableInfo _existingInteractive = TableInfo.read(_db, "interactive");
        if (! _infoInteractive.equals(_existingInteractive)) {
          return new RoomOpenHelper.ValidationResult(false, "interactive(com.garvirio.database.Interactive).\n"
                  + " Expected:\n" + _infoInteractive + "\n"
                  + " Found:\n" + _existingInteractive);
        }
        // The map holds the expected columns of the table named pf_overview_item, not
        // overview_item.
        final HashMap<String, TableInfo.Column> _columnsOverviewItem = new HashMap<String, TableInfo.Column>(4);
        _columnsOverviewItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOverviewItem.put("category_title", new TableInfo.Column("category_title", "TEXT", false, 0, null, 1));
        _columnsOverviewItem.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsOverviewItem.put("total_questions", new TableInfo.Column("total_questions", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOverviewItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOverviewItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOverviewItem = new TableInfo("pf_overview_item", _columnsOverviewItem, _foreignKeysOverviewItem, _indicesOverviewItem);
        // Reads pf_overview_item as it exists on disk.
        final TableInfo _existingOverviewItem = TableInfo.read(_db, "pf_overview_item");
        if (! _infoOverviewItem.equals(_existingOverviewItem)) {
          return new RoomOpenHelper.ValidationResult(false, "pf_overview_item(com.garvirio.database.OverviewItemRoomEntity).\n"
                  + " Expected:\n" + _infoOverviewItem + "\n"
                  + " Found:\n" + _existingOverviewItem);
        }
        // pf_question expects 6 columns, all integers required except answer and question.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(6);
        _columnsQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsQuestion.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsQuestion.put("order_value", new TableInfo.Column("order_value", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("overview_item", new TableInfo.Column("overview_item", "INTEGER", true, 0, null, 1));
        _columnsQuestion.put("reference_id", new TableInfo.Column("reference_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("pf_question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        // Reads pf_question as it exists on disk.
        final TableInfo _existingQuestion = TableInfo.read(_db, "pf_question");
        if (! _infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "pf_question(com.garvirio.database.QuestionRoomEntity).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // pf_reference expects 3 columns.
        final HashMap<String, TableInfo.Column> _columnsReference = new HashMap<String, TableInfo.Column>(3);
        _columnsReference.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsReference.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsReference.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReference = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReference = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReference = new TableInfo("pf_reference", _columnsReference, _foreignKeysReference, _indicesReference);
        // Reads pf_reference as it exists on disk.
        final TableInfo _existingReference = TableInfo.read(_db, "pf_reference");
        if (! _infoReference.equals(_existingReference)) {
          return new RoomOpenHelper.ValidationResult(false, "pf_reference(com.garvirio.database.ReferenceRoomEntity).\n"
                  + " Expected:\n" + _infoReference + "\n"
                  + " Found:\n" + _existingReference);
        }
        // ck_topic expects only 2 columns.
        final HashMap<String, TableInfo.Column> _columnsCkTopic = new HashMap<String, TableInfo.Column>(2);
        // The primary key here is TEXT and NOT NULL, in line with its CREATE statement.
        _columnsCkTopic.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsCkTopic.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCkTopic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCkTopic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCkTopic = new TableInfo("ck_topic", _columnsCkTopic, _foreignKeysCkTopic, _indicesCkTopic);
        // Reads ck_topic as it exists on disk.
        final TableInfo _existingCkTopic = TableInfo.read(_db, "ck_topic");
        if (! _infoCkTopic.equals(_existingCkTopic)) {
          return new RoomOpenHelper.ValidationResult(false, "ck_topic(com.garvirio.database.CKTopicRoomEntity).\n"
                  + " Expected:\n" + _infoCkTopic + "\n"
                  + " Found:\n" + _existingCkTopic);
        }
        // ck_question expects 3 columns with topic_id as a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsCkQuestion = new HashMap<String, TableInfo.Column>(3);
        _columnsCkQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCkQuestion.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", true, 0, null, 1));
        _columnsCkQuestion.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCkQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCkQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCkQuestion = new TableInfo("ck_question", _columnsCkQuestion, _foreignKeysCkQuestion, _indicesCkQuestion);
        // Reads ck_question as it exists on disk.
        final TableInfo _existingCkQuestion = TableInfo.read(_db, "ck_question");
        if (! _infoCkQuestion.equals(_existingCkQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "ck_question(com.garvirio.database.CKQuestionRoomEntity).\n"
                  + " Expected:\n" + _infoCkQuestion + "\n"
                  + " Found:\n" + _existingCkQuestion);
        }
        // ck_choices expects 5 columns.
        final HashMap<String, TableInfo.Column> _columnsCkChoices = new HashMap<String, TableInfo.Column>(5);
        _columnsCkChoices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // notNull is false here, matching the nullable assess column in the CREATE statement.
        _columnsCkChoices.put("assess", new TableInfo.Column("assess", "INTEGER", false, 0, null, 1));
        _columnsCkChoices.put("bodyAnswer", new TableInfo.Column("bodyAnswer", "TEXT", false, 0, null, 1));
        _columnsCkChoices.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, 1));
        _columnsCkChoices.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCkChoices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCkChoices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCkChoices = new TableInfo("ck_choices", _columnsCkChoices, _foreignKeysCkChoices, _indicesCkChoices);
        // Reads ck_choices as it exists on disk.
        final TableInfo _existingCkChoices = TableInfo.read(_db, "ck_choices");
        if (! _infoCkChoices.equals(_existingCkChoices)) {
          return new RoomOpenHelper.ValidationResult(false, "ck_choices(com.garvirio.database.CKChoicesRoomEntity).\n"
                  + " Expected:\n" + _infoCkChoices + "\n"
                  + " Found:\n" + _existingCkChoices);
        }
        // Reached only when all 21 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "35d5fde4edd08cc009c6892b97e4bf2e", "c161e5afb6dcd565e197c5ca9a4a0cce");
    // The platform helper configuration is built from the Room configuration's context and
    // database name.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    // Registering the RoomOpenHelper as the callback routes the low-level create, upgrade and open
    // events into the delegate above.
    _sqliteConfigBuilder.callback(_openHelper);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the Room configuration, so the actual SQLite implementation is chosen
    // by whoever built the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, because no FTS tables need a shadow-table mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty, because the schema defines no database views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 21 names must match the created tables exactly, and the tracker records which of them
    // change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "asset","chapter","content","cross_ref","glossary_item","glossary_text","intra_ref","item","outline","paragraph","section","home_category","home_section","style","interactive","pf_overview_item","pf_question","pf_reference","ck_topic","ck_question","ck_choices");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes below are blocking disk work.
    super.assertNotMainThread();
    // Getting the writable database opens the file, and runs creation or migration if that has not
    // happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 21 deletes share one transaction, so either every table is emptied or, on failure,
      // none are.
      super.beginTransaction();
      // The order does not matter, because no table declares foreign keys.
      for (String _table : new String[] {"asset","chapter","content","cross_ref","glossary_item","glossary_text","intra_ref","item","outline","paragraph","section","home_category","home_section","style","interactive","pf_overview_item","pf_question","pf_reference","ck_topic","ck_question","ck_choices"}) {
        // The names come from the fixed array, never from callers. Backticks quote each name as in
        // the CREATE statements.
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks success. Without it, endTransaction would roll back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed.
      super.endTransaction();
    }
  }

  @Override
  public LookupDao lookupDao() {
    if (lookupDao != null) {
      return lookupDao;
    } else {
      synchronized(this) {
        if(lookupDao == null) {
          // The implementation receives this database, so it shares its connection and
          // invalidation tracker.
          lookupDao = new ChapterDaoImpl(this);
        }
        return lookupDao;
      }
    }
  }

  @Override
  public CrossRefDao crossRefDao() {
    if (crossRefDao != null) {
      return crossRefDao;
    } else {
      synchronized(this) {
        if(crossRefDao == null) {
          // Created only while holding the lock on this database object.
          crossRefDao = new CrossRefDaoImpl(this);
        }
        return crossRefDao;
      }
    }
  }

  @Override
  public ContentDao contentDao() {
    if (contentDao != null) {
      return contentDao;
    } else {
      synchronized(this) {
        if(contentDao == null) {
          // Created only while holding the lock on this database object.
          contentDao = new GlossaryDaoImpl(this);
        }
        return contentDao;
      }
    }
  }

  @Override
  public IntraRefDao intraRefDao() {
    if (intraRefDao != null) {
      return intraRefDao;
    } else {
      synchronized(this) {
        if(intraRefDao == null) {
          // Created only while holding the lock on this database object.
          intraRefDao = new IntraRefDaoImpl(this);
        }
        return intraRefDao;
      }
    }
  }

  @Override
  public SectionsByCategoryDao sectionsByCategoryDao() {
    if (sectionsByCategoryDao != null) {
      return sectionsByCategoryDao;
    } else {
      synchronized(this) {
        if(sectionsByCategoryDao == null) {
          // Created only while holding the lock on this database object.
          sectionsByCategoryDao = new ItemDaoImpl(this);
        }
        return sectionsByCategoryDao;
      }
    }
  }

  @Override
  public ContentDataSource contentDataSource() {
    if (contentDataSource != null) {
      return contentDataSource;
    } else {
      synchronized(this) {
        if(contentDataSource == null) {
          // Created only while holding the lock on this database object.
          contentDataSource = new BookDaoImpl(this);
        }
        return contentDataSource;
      }
    }
  }

  @Override
  public GlossaryDao glossaryDao() {
    if (glossaryDao != null) {
      return glossaryDao;
    } else {
      synchronized(this) {
        if(glossaryDao == null) {
          // Created only while holding the lock on this database object.
          glossaryDao = new HomeCategoryDaoImpl(this);
        }
        return glossaryDao;
      }
    }
  }

  @Override
  public HomeSectionDao homeSectionDao() {
    if (homeSectionDao != null) {
      return homeSectionDao;
    } else {
      synchronized(this) {
        if(homeSectionDao == null) {
          // Created only while holding the lock on this database object.
          homeSectionDao = new HomeSectionDaoImpl(this);
        }
        return homeSectionDao;
      }
    }
  }

  @Override
  public OverviewDao overviewDao() {
    if (overviewDao != null) {
      return overviewDao;
    } else {
      synchronized(this) {
        if(overviewDao == null) {
          // Created only while holding the lock on this database object.
          overviewDao = new OverviewDaoImpl(this);
        }
        return overviewDao;
      }
    }
  }

  @Override
  public ReferenceDao referenceDao() {
    if (referenceDao != null) {
      return referenceDao;
    } else {
      synchronized(this) {
        if(referenceDao == null) {
          // Created only while holding the lock on this database object.
          referenceDao = new ReferenceDaoImpl(this);
        }
        return referenceDao;
      }
    }
  }

  @Override
  public TopicDao topicDao() {
    if (topicDao != null) {
      return topicDao;
    } else {
      synchronized(this) {
        if(topicDao == null) {
          // Created only while holding the lock on this database object, so later calls return
          // this same object.
          topicDao = new TopicDaoImpl(this);
        }
        return topicDao;
      }
    }
  }
}

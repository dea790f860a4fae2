/*
 * Room's generated database class. Its open helper creates three tables, stamps Room's master
 * table with an identity hash, and on open records the live connection and starts invalidation
 * tracking. Each DAO is created lazily on first request and then reused. clearAllTables empties
 * all three tables in one transaction and refuses to run on the main thread.
 */
package com.velrovan.akbarbirbalstory.Database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velrovan.akbarbirbalstory.Database.Question.dao_category;
import com.velrovan.akbarbirbalstory.Database.Question.dao_category_Impl;
import com.velrovan.akbarbirbalstory.Database.Question.dao_question;
import com.velrovan.akbarbirbalstory.Database.Question.dao_question_Impl;
import com.velrovan.akbarbirbalstory.Database.Question.dao_subcategory;
import com.velrovan.akbarbirbalstory.Database.Question.dao_subcategory_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder finds by name. It creates the three tables with the columns the
 * dao_*_Impl classes read and write, and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class database_Impl extends database {
  // Written into the master table at creation and passed as both the expected and legacy hash, so
  // an existing file stamped with another hash fails Room's schema check on open.
  private static final String IDENTITY_HASH = "akbarbirbalstory-questiondatabase-3";

  // volatile lets the unlocked first check in the getters see a DAO fully published by another
  // thread.
  private volatile dao_category _daoCategory;

  private volatile dao_question _daoQuestion;

  private volatile dao_subcategory _daoSubcategory;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 3 is compared with the file's version. createAllTables runs for a new file,
    // and dropAllTables runs when Room rebuilds the schema instead of migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These column names are the ones the DAO implementations bind. Every column is NOT NULL,
        // and AUTOINCREMENT gives each row inserted with id 0 a new id that is never reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `categoryDescription` TEXT NOT NULL, `categoryImage` TEXT NOT NULL, `is_sub_category_avalilable` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `questionpage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionId` TEXT NOT NULL, `questionName` TEXT NOT NULL, `questionImage` TEXT NOT NULL, `questionDescription` TEXT NOT NULL, `questionShotDescription` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `markasread` INTEGER NOT NULL, `favoriteCreatedat` INTEGER NOT NULL, `markasreadCreatedat` INTEGER NOT NULL, `questionCreatedat` INTEGER NOT NULL, `notificationFilled` INTEGER NOT NULL, `history` INTEGER NOT NULL, `historyCreatedat` INTEGER NOT NULL, `subcatid` TEXT NOT NULL, `questionVersion` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subcategory_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sub_category_id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `sub_category_name` TEXT NOT NULL, `sub_category_image` TEXT NOT NULL, `sub_category_description` TEXT NOT NULL)");
        // The master table keeps the identity hash so that the next open can verify this schema.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `category_table`");
        db.execSQL("DROP TABLE IF EXISTS `questionpage`");
        db.execSQL("DROP TABLE IF EXISTS `subcategory_table`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored before tracking starts, so the tracker and later queries
        // use this same database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration opens the file named in config, and the callback above
    // does the creation and open work.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty. Observers are told about
    // changes to the three named tables.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category_table", "questionpage", "subcategory_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, before any table is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction. endTransaction in finally rolls everything back
      // unless setTransactionSuccessful was reached, so a failure partway leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category_table`");
      _db.execSQL("DELETE FROM `questionpage`");
      _db.execSQL("DELETE FROM `subcategory_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO lists the type converters it needs, and Room checks that every one is supplied when
    // the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(dao_category.class, dao_category_Impl.getRequiredConverters());
    _typeConvertersMap.put(dao_question.class, dao_question_Impl.getRequiredConverters());
    _typeConvertersMap.put(dao_subcategory.class, dao_subcategory_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public dao_category dao_function_category() {
    // The first check avoids locking once the DAO exists. The second check, inside the lock, stops
    // two threads from both creating one.
    if (_daoCategory != null) {
      return _daoCategory;
    }
    synchronized (this) {
      if (_daoCategory == null) {
        _daoCategory = new dao_category_Impl(this);
      }
      return _daoCategory;
    }
  }

  @Override
  public dao_question dao_function_question_page() {
    // Same double-checked creation as for the category DAO, so every caller shares one
    // dao_question_Impl.
    if (_daoQuestion != null) {
      return _daoQuestion;
    }
    synchronized (this) {
      if (_daoQuestion == null) {
        _daoQuestion = new dao_question_Impl(this);
      }
      return _daoQuestion;
    }
  }

  @Override
  public dao_subcategory dao_function_subcategory() {
    // Same double-checked creation again, so only one dao_subcategory_Impl is ever made per
    // database instance.
    if (_daoSubcategory != null) {
      return _daoSubcategory;
    }
    synchronized (this) {
      if (_daoSubcategory == null) {
        _daoSubcategory = new dao_subcategory_Impl(this);
      }
      return _daoSubcategory;
    }
  }
}

/*
 * Stores and reads category_table rows through a Room database. The constructor builds one
 * insertion adapter that holds the INSERT OR REPLACE statement and its value binding.
 * insert_category runs that adapter inside its own transaction, and display_category reads every
 * row back into new category_table objects. Both methods use the RoomDatabase held in __db, and
 * each first checks that it is not called inside a suspending transaction.
 */
package com.velrovan.akbarbirbalstory.Database.Question;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class dao_category_Impl implements dao_category {
  // Database passed in by the caller; every query and transaction in this class runs against it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert; it prepares the statement from
  // createQuery and fills it through bind.
  private final EntityInsertionAdapter<category_table> __insertionAdapterOfCategoryTable;

  public dao_category_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryTable = new EntityInsertionAdapter<category_table>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity whose id is still 0 is written with
        // a NULL id rather than 0; OR REPLACE deletes any existing row that clashes on a key and
        // writes this one in its place.
        return "INSERT OR REPLACE INTO `category_table` (`id`,`categoryId`,`categoryName`,`categoryDescription`,`categoryImage`,`is_sub_category_avalilable`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final category_table value) {
        // Placeholders 1 to 6 follow the column list order in createQuery; changing the order on
        // either side would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent and as text otherwise, so
        // display_category can read the null back through its isNull checks.
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getCategoryDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategoryDescription());
        }
        if (value.getCategoryImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategoryImage());
        }
        if (value.is_sub_category_avalilable() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.is_sub_category_avalilable());
        }
      }
    };
  }

  @Override
  public void insert_category(final category_table category) {
    // Throws before any work starts if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryTable.insert(category);
      // Marking success before endTransaction commits the insert; if insert throws, this line is
      // skipped and endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<category_table> display_category() {
    final String _sql = "select * from category_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor (false) and with no cancellation signal (null).
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // instead of reading a wrong position.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryDescription");
      final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImage");
      final int _cursorIndexOfIsSubCategoryAvalilable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sub_category_avalilable");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<category_table> _result = new ArrayList<category_table>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final category_table _item;
        final int _tmpId;
        // id is read as an int with no null check, unlike the string columns below.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final String _tmpCategoryDescription;
        if (_cursor.isNull(_cursorIndexOfCategoryDescription)) {
          _tmpCategoryDescription = null;
        } else {
          _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
        }
        final String _tmpCategoryImage;
        if (_cursor.isNull(_cursorIndexOfCategoryImage)) {
          _tmpCategoryImage = null;
        } else {
          _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
        }
        final String _tmpIs_sub_category_avalilable;
        if (_cursor.isNull(_cursorIndexOfIsSubCategoryAvalilable)) {
          _tmpIs_sub_category_avalilable = null;
        } else {
          _tmpIs_sub_category_avalilable = _cursor.getString(_cursorIndexOfIsSubCategoryAvalilable);
        }
        // One new object per row, in cursor order; the SQL asks for no ordering, so list order is
        // whatever SQLite returns.
        _item = new category_table(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpCategoryDescription,_tmpCategoryImage,_tmpIs_sub_category_avalilable);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column here maps to int or String, so no type converters are involved.
    return Collections.emptyList();
  }
}

/*
 * Stores subcategory_table rows and reads them back filtered by categoryId through a Room
 * database. The constructor builds one insertion adapter with an INSERT OR REPLACE statement, and
 * insert_subcat runs it inside its own transaction. display_subcategory maps every row whose
 * categoryId equals the given id into new subcategory_table objects. subcatishere runs the same
 * filter but returns only a boolean taken from the first row. All three methods use the database
 * held in __db, and each first checks that it is not called inside a suspending transaction.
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
public final class dao_subcategory_Impl implements dao_subcategory {
  // Caller's database; every query and transaction in this class runs against it.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insert_subcat call.
  private final EntityInsertionAdapter<subcategory_table> __insertionAdapterOfSubcategoryTable;

  public dao_subcategory_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubcategoryTable = new EntityInsertionAdapter<subcategory_table>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif writes an id of 0 as NULL instead of 0; OR REPLACE deletes any row that clashes
        // on a key and stores this one in its place.
        return "INSERT OR REPLACE INTO `subcategory_table` (`id`,`sub_category_id`,`categoryId`,`sub_category_name`,`sub_category_image`,`sub_category_description`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final subcategory_table value) {
        // Placeholder positions follow the column list: here categoryId is third, after
        // sub_category_id, so binding order must match this list.
        stmt.bindLong(1, value.getId());
        // Absent strings become SQL NULL, which the reading methods turn back into null through
        // isNull.
        if (value.getSub_category_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSub_category_id());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryId());
        }
        if (value.getSub_category_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_category_name());
        }
        if (value.getSub_category_image() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSub_category_image());
        }
        if (value.getSub_category_description() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSub_category_description());
        }
      }
    };
  }

  @Override
  public void insert_subcat(final subcategory_table subcategory) {
    // Fails fast if the caller is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubcategoryTable.insert(subcategory);
      // Without this call, endTransaction would roll the insert back; an exception from insert
      // skips it and so undoes the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  @NonNull
  public List<subcategory_table> display_subcategory(final String catid) {
    // The single placeholder is bound at index 1 below.
    final String _sql = "select * from subcategory_table where categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catid binds SQL NULL, and since categoryId = NULL is never true in SQL, the result is
    // then an empty list.
    if (catid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catid);
    }
    __db.assertNotSuspendingTransaction();
    // Plain query with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so their position in the table does not matter; a missing
      // column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_name");
      final int _cursorIndexOfSubCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_image");
      final int _cursorIndexOfSubCategoryDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category_description");
      // Capacity equals the number of matching rows; no match gives an empty list, not null.
      final List<subcategory_table> _result = new ArrayList<subcategory_table>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final subcategory_table _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpSub_category_id;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSub_category_id = null;
        } else {
          _tmpSub_category_id = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpSub_category_name;
        if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
          _tmpSub_category_name = null;
        } else {
          _tmpSub_category_name = _cursor.getString(_cursorIndexOfSubCategoryName);
        }
        final String _tmpSub_category_image;
        if (_cursor.isNull(_cursorIndexOfSubCategoryImage)) {
          _tmpSub_category_image = null;
        } else {
          _tmpSub_category_image = _cursor.getString(_cursorIndexOfSubCategoryImage);
        }
        final String _tmpSub_category_description;
        if (_cursor.isNull(_cursorIndexOfSubCategoryDescription)) {
          _tmpSub_category_description = null;
        } else {
          _tmpSub_category_description = _cursor.getString(_cursorIndexOfSubCategoryDescription);
        }
        // A new subcategory_table is built for each matching row, in the order SQLite returns
        // them.
        _item = new subcategory_table(_tmpId,_tmpSub_category_id,_tmpCategoryId,_tmpSub_category_name,_tmpSub_category_image,_tmpSub_category_description);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The finally block closes the cursor and returns the statement to its pool whatever happens
      // above.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean subcatishere(final String catid) {
    // Same filter as display_subcategory, but only the first row is looked at.
    final String _sql = "SELECT * FROM subcategory_table WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in display_subcategory, a null catid matches no row, so this returns false.
    if (catid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // No matching row gives false; otherwise the first result column of the first row, in table
      // column order, is read as an int, and any nonzero value gives true, e.g. 7 gives true and 0
      // gives false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      // The cursor and statement are freed even if reading the value throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Nothing to convert: every column maps to a plain int or String.
    return Collections.emptyList();
  }
}

/*
 * Stores and reads rows of the questionpage table through Room, turning each sixteen-column row
 * into a questionpage object and back. The constructor builds, once, an insert adapter, a
 * whole-row update adapter and four cached single-column or few-column UPDATE statements, all tied
 * to the same RoomDatabase. Each write method binds its arguments, runs the statement inside a
 * transaction that commits only when no exception escapes, and then returns any borrowed
 * statement. Each read method takes a pooled query, binds its single argument, copies the cursor
 * into objects or a boolean, and closes the cursor and releases the query in a finally block.
 * Booleans are stored as 1 and 0, and null strings are bound as SQL NULL.
 */
package com.velrovan.akbarbirbalstory.Database.Question;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every method that touches the database first calls assertNotSuspendingTransaction, and no field
 * is reassigned after the constructor, so the adapters and statements built there are the only
 * database objects the instance keeps between calls.
 */
public final class dao_question_Impl implements dao_question {
    /**
     * The database that every adapter, shared statement and query here runs against; the write
     * methods open and close their transactions on it, and the read methods pass it to
     * DBUtil.query.
     */
    private final RoomDatabase __db;
    /**
     * Writes a whole questionpage row with INSERT OR REPLACE; insert_question is its only user,
     * and it binds all sixteen columns from the object's getters.
     */
    private final EntityInsertionAdapter<questionpage> __insertionAdapterOfquestionpage;
    /**
     * Compiled once and reused by notificationupdate through acquire and release; it sets
     * notificationFilled for the row matched by id, unlike the three statements below, which match
     * on questionId.
     */
    private final SharedSQLiteStatement __preparedStmtOfNotificationupdate;
    /**
     * Reused by update_favorite to set only the favorite flag of rows with a given questionId,
     * leaving favoriteCreatedat and every other column unchanged.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate_favorite;
    /**
     * Reused by update_markasread to set only the markasread flag of rows with a given questionId,
     * leaving markasreadCreatedat unchanged.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate_markasread;
    /**
     * Reused by update_question to overwrite the four text columns of rows with a given questionId
     * while keeping flags, timestamps, id and subcatid as they are.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate_question;
    /**
     * Rewrites every column of the row whose id equals the object's id; used by update, and it
     * binds seventeen arguments because the id appears both in SET and in WHERE.
     */
    private final EntityDeletionOrUpdateAdapter<questionpage> __updateAdapterOfquestionpage;

    /**
     * Only creates the adapter and statement objects and stores the database; no SQL is run here,
     * since each statement's text is requested from createQuery when it is first needed.
     */
    public dao_question_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfquestionpage = new EntityInsertionAdapter<questionpage>(roomDatabase) {
            @Override
            public String createQuery() {
                // The id placeholder is wrapped in nullif(?, 0), so an object whose id is 0
                // inserts NULL and SQLite assigns a new key, while a nonzero id such as 12 is
                // kept; with OR REPLACE, a row already holding a conflicting key is deleted and
                // replaced by the new one.
                return "INSERT OR REPLACE INTO `questionpage` (`id`,`questionId`,`questionName`,`questionImage`,`questionDescription`,`questionShotDescription`,`favorite`,`markasread`,`favoriteCreatedat`,`markasreadCreatedat`,`questionCreatedat`,`notificationFilled`,`history`,`historyCreatedat`,`subcatid`,`questionVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, questionpage question) {
                // The id is bound as a plain number; the nullif in the SQL, not this code, turns 0
                // into NULL.
                supportSQLiteStatement.bindLong(1, question.getId());
                // Each nullable string is checked first because the Android SQLite binder rejects
                // a null passed to bindString, so a missing value goes through bindNull and is
                // stored as SQL NULL.
                if (question.getQuestionId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, question.getQuestionId());
                }
                if (question.getQuestionName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, question.getQuestionName());
                }
                if (question.getQuestionImage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, question.getQuestionImage());
                }
                if (question.getQuestionDescription() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, question.getQuestionDescription());
                }
                if (question.getQuestionShotDescription() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, question.getQuestionShotDescription());
                }
                // The boolean flags become 1 for true and 0 for false, matching the 0 and non-0
                // test the read methods use when they rebuild the objects.
                supportSQLiteStatement.bindLong(7, question.getFavorite() ? 1L : 0L);
                supportSQLiteStatement.bindLong(8, question.getMarkasread() ? 1L : 0L);
                // The three timestamps and historyCreatedat come from primitive long getters, so
                // they cannot be null and are written exactly as held by the object.
                supportSQLiteStatement.bindLong(9, question.getFavoriteCreatedat());
                supportSQLiteStatement.bindLong(10, question.getMarkasreadCreatedat());
                supportSQLiteStatement.bindLong(11, question.getQuestionCreatedat());
                supportSQLiteStatement.bindLong(12, question.getNotificationFilled() ? 1L : 0L);
                supportSQLiteStatement.bindLong(13, question.getHistory() ? 1L : 0L);
                supportSQLiteStatement.bindLong(14, question.getHistoryCreatedat());
                // subcatid is the value that dispaly_Questionsby_Id and categoryIdIsHere filter
                // on; binding NULL here makes the row unreachable through those two queries,
                // because a comparison with NULL never matches.
                if (question.getSubcatid() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, question.getSubcatid());
                }
                if (question.getQuestionVersion() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, question.getQuestionVersion());
                }
            }
        };
        this.__updateAdapterOfquestionpage = new EntityDeletionOrUpdateAdapter<questionpage>(roomDatabase) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and undoes its change if it would break a
                // constraint; the seventeenth placeholder in the WHERE clause picks the row by its
                // current id, so an object whose id is in no row changes nothing.
                return "UPDATE OR ABORT `questionpage` SET `id` = ?,`questionId` = ?,`questionName` = ?,`questionImage` = ?,`questionDescription` = ?,`questionShotDescription` = ?,`favorite` = ?,`markasread` = ?,`favoriteCreatedat` = ?,`markasreadCreatedat` = ?,`questionCreatedat` = ?,`notificationFilled` = ?,`history` = ?,`historyCreatedat` = ?,`subcatid` = ?,`questionVersion` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, questionpage question) {
                // Setting id to the value it is matched on leaves the key unchanged, so this
                // assignment only fills the first SET slot.
                supportSQLiteStatement.bindLong(1, question.getId());
                if (question.getQuestionId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, question.getQuestionId());
                }
                if (question.getQuestionName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, question.getQuestionName());
                }
                if (question.getQuestionImage() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, question.getQuestionImage());
                }
                if (question.getQuestionDescription() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, question.getQuestionDescription());
                }
                if (question.getQuestionShotDescription() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, question.getQuestionShotDescription());
                }
                supportSQLiteStatement.bindLong(7, question.getFavorite() ? 1L : 0L);
                supportSQLiteStatement.bindLong(8, question.getMarkasread() ? 1L : 0L);
                supportSQLiteStatement.bindLong(9, question.getFavoriteCreatedat());
                supportSQLiteStatement.bindLong(10, question.getMarkasreadCreatedat());
                supportSQLiteStatement.bindLong(11, question.getQuestionCreatedat());
                supportSQLiteStatement.bindLong(12, question.getNotificationFilled() ? 1L : 0L);
                supportSQLiteStatement.bindLong(13, question.getHistory() ? 1L : 0L);
                supportSQLiteStatement.bindLong(14, question.getHistoryCreatedat());
                if (question.getSubcatid() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, question.getSubcatid());
                }
                if (question.getQuestionVersion() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, question.getQuestionVersion());
                }
                // The same id bound again selects the row: for an object with id 12, both position
                // 1 and position 17 receive 12.
                supportSQLiteStatement.bindLong(17, question.getId());
            }
        };
        this.__preparedStmtOfUpdate_question = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The four SET placeholders come first and questionId fifth, so update_question
                // must bind its first parameter last, at position 5.
                return "update questionpage set questionName=?,questionImage=?,questionDescription=?,questionShotDescription=? where questionId=?";
            }
        };
        this.__preparedStmtOfUpdate_favorite = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // A call with true and "q7" binds 1 and "q7", setting favorite to 1 on every row
                // whose questionId is "q7"; with no such row nothing changes.
                return "update questionpage set favorite=? where questionId=?";
            }
        };
        this.__preparedStmtOfUpdate_markasread = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Same shape as the favorite statement: position 1 is the 1 or 0 flag and position
                // 2 the questionId string.
                return "update questionpage set markasread=? where questionId=?";
            }
        };
        this.__preparedStmtOfNotificationupdate = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on id rather than questionId, and the caller supplies that id as a
                // string, which SQLite compares against the column under its type rules.
                return "update questionpage set notificationFilled=? where id=?";
            }
        };
    }

    /**
     * Adds or replaces one row in its own transaction, so a failure inside the insert leaves the
     * table as it was before the call.
     */
    @Override
    public void insert_question(final questionpage question) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws instead of risking a deadlock.
        this.__db.assertNotSuspendingTransaction();
        // The transaction opens before the insert so that the success mark and endTransaction
        // below decide whether the change is kept.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfquestionpage.insert(question);
            // Only reached if insert returned normally; without this mark, endTransaction rolls
            // the insert back.
            this.__db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is always closed, committing when the success
            // mark was set and rolling back when an exception skipped it.
            this.__db.endTransaction();
        }
    }

    /**
     * Rewrites the row with the object's id in one transaction; the count of changed rows from
     * handle is discarded, so the caller cannot tell whether any row matched.
     */
    @Override
    public void update(final questionpage question) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__updateAdapterOfquestionpage.handle(question);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Binds all five arguments before the transaction starts, then runs the cached statement; each
     * null string is stored as NULL, and a null questionId matches no row, so the call then
     * changes nothing.
     */
    @Override
    public void update_question(String questionId, String questionname, String questionImage, String questionDescription, String questionShotDescription) {
        this.__db.assertNotSuspendingTransaction();
        // acquire hands out the statement compiled once for this DAO; it must be returned with
        // release after use, which the finally block below does.
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdate_question.acquire();
        if (questionname == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, questionname);
        }
        if (questionImage == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, questionImage);
        }
        if (questionDescription == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, questionDescription);
        }
        if (questionShotDescription == null) {
            acquire.bindNull(4);
        } else {
            acquire.bindString(4, questionShotDescription);
        }
        // questionId is bound at position 5 because its placeholder sits in the WHERE clause after
        // the four SET values, even though it is the first parameter of the method.
        if (questionId == null) {
            acquire.bindNull(5);
        } else {
            acquire.bindString(5, questionId);
        }
        // Binding happens outside the transaction because it only fills the statement; only the
        // execution itself needs to be covered.
        this.__db.beginTransaction();
        try {
            // Returns the number of rows changed, which is ignored; zero matches are not reported
            // as an error.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Returned to the shared slot only after the transaction has ended, whether it
            // committed or rolled back, so the next caller gets the compiled statement again.
            this.__preparedStmtOfUpdate_question.release(acquire);
        }
    }

    /**
     * Sets or clears the favorite flag for every row with this questionId; favoriteCreatedat is
     * not touched here, so selectedfavorite keeps ordering by whatever timestamp was stored
     * before.
     */
    @Override
    public void update_favorite(boolean favorite, String questionId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdate_favorite.acquire();
        // true binds 1 and false binds 0, the values that getFavoriteStatus later reads back as
        // true and false.
        acquire.bindLong(1, favorite ? 1L : 0L);
        if (questionId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, questionId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdate_favorite.release(acquire);
        }
    }

    /**
     * Same steps as update_favorite for the markasread flag; markasreadCreatedat is left as
     * stored, and a null questionId updates no row.
     */
    @Override
    public void update_markasread(boolean markasread, String questionId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfUpdate_markasread.acquire();
        acquire.bindLong(1, markasread ? 1L : 0L);
        if (questionId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, questionId);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfUpdate_markasread.release(acquire);
        }
    }

    /**
     * Unlike the other flag updates, this one finds its row by id, not questionId; passing "5"
     * sets notificationFilled on the row whose id compares equal to 5.
     */
    @Override
    public void notificationupdate(boolean notificationfilled, String id) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfNotificationupdate.acquire();
        acquire.bindLong(1, notificationfilled ? 1L : 0L);
        if (id == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, id);
        }
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfNotificationupdate.release(acquire);
        }
    }

    /**
     * Returns true only when at least one row has this subcatid and the first column of the first
     * such row reads as a nonzero integer; no matching row, or a null categoryId, gives false.
     */
    @Override
    public boolean categoryIdIsHere(String categoryId) {
        // Takes a pooled query sized for one argument; the SELECT * means column 0 of the cursor
        // is the table's first column, not a count or existence flag.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM questionpage WHERE subcatid = ?", 1);
        if (categoryId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, categoryId);
        }
        this.__db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor into memory first, and null means
        // the query cannot be cancelled; the cursor reads directly from the database.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // moveToFirst fails on an empty result, so the ternary returns false without reading a
            // column; otherwise the first column of the first row is compared with 0.
            return query.moveToFirst() ? query.getInt(0) != 0 : false;
        } finally {
            // The cursor is closed before the query object goes back to the pool, and both happen
            // even when reading the cursor throws.
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns every row of the table as questionpage objects, in whatever order SQLite yields
     * them, since the query has no ORDER BY; an empty table gives an empty list, not null.
     */
    @Override
    public List<questionpage> Display() {
        // Acquired with zero arguments because the SQL has no placeholder; it is still released in
        // finally so the pooled object can be reused.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM questionpage ", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Each column position is looked up by name once before the loop and reused for every
            // row; a column missing from the result makes getColumnIndexOrThrow throw and aborts
            // the whole read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "questionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "questionName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "questionImage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "questionDescription");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "questionShotDescription");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "markasread");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "favoriteCreatedat");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "markasreadCreatedat");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "questionCreatedat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "notificationFilled");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "historyCreatedat");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "subcatid");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "questionVersion");
            // getCount gives the row total up front, so the list is created large enough to hold
            // every object without growing.
            ArrayList<questionpage> arrayList = new ArrayList<>(query.getCount());
            // A fresh cursor starts before the first row, so moveToNext both advances and tells
            // the loop when the rows run out.
            while (query.moveToNext()) {
                int rowId = query.getInt(columnIndexOrThrow);
                // Text columns are tested with isNull first so a stored NULL becomes a Java null
                // rather than whatever getString would produce for it.
                String rowQuestionId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String rowName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String rowImage = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String rowDescription = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String rowShotDescription = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                // Stored flags become true for any nonzero integer and false for 0, the inverse of
                // the 1 and 0 the binders write.
                boolean rowFavorite = query.getInt(columnIndexOrThrow7) != 0;
                boolean rowMarkasread = query.getInt(columnIndexOrThrow8) != 0;
                long rowFavoriteCreatedat = query.getLong(columnIndexOrThrow9);
                long rowMarkasreadCreatedat = query.getLong(columnIndexOrThrow10);
                long rowQuestionCreatedat = query.getLong(columnIndexOrThrow11);
                boolean rowNotificationFilled = query.getInt(columnIndexOrThrow12) != 0;
                boolean rowHistory = query.getInt(columnIndexOrThrow13) != 0;
                long rowHistoryCreatedat = query.getLong(columnIndexOrThrow14);
                String rowSubcatid = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String rowQuestionVersion = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                // The constructor arguments follow the table's column order, id first and
                // questionVersion last; the same order is used in every list-returning read below.
                arrayList.add(new questionpage(rowId, rowQuestionId, rowName, rowImage, rowDescription, rowShotDescription, rowFavorite, rowMarkasread, rowFavoriteCreatedat, rowMarkasreadCreatedat, rowQuestionCreatedat, rowNotificationFilled, rowHistory, rowHistoryCreatedat, rowSubcatid, rowQuestionVersion));
            }
            // Returning from inside try still runs the finally block, so the cursor is closed and
            // the query released after the list is built.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Builds objects the same way as Display but only for rows whose subcatid equals the argument;
     * a null categoryId matches no row, because subcatid = NULL is never true, and yields an empty
     * list.
     */
    @Override
    public List<questionpage> dispaly_Questionsby_Id(String categoryId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM questionpage WHERE subcatid = ?", 1);
        // The pooled query binds arguments the same way as a statement: null goes through bindNull
        // and any other string through bindString.
        if (categoryId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, categoryId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "questionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "questionName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "questionImage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "questionDescription");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "questionShotDescription");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "markasread");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "favoriteCreatedat");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "markasreadCreatedat");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "questionCreatedat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "notificationFilled");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "historyCreatedat");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "subcatid");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "questionVersion");
            ArrayList<questionpage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int rowId = query.getInt(columnIndexOrThrow);
                String rowQuestionId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String rowName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String rowImage = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String rowDescription = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String rowShotDescription = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                boolean rowFavorite = query.getInt(columnIndexOrThrow7) != 0;
                boolean rowMarkasread = query.getInt(columnIndexOrThrow8) != 0;
                long rowFavoriteCreatedat = query.getLong(columnIndexOrThrow9);
                long rowMarkasreadCreatedat = query.getLong(columnIndexOrThrow10);
                long rowQuestionCreatedat = query.getLong(columnIndexOrThrow11);
                boolean rowNotificationFilled = query.getInt(columnIndexOrThrow12) != 0;
                boolean rowHistory = query.getInt(columnIndexOrThrow13) != 0;
                long rowHistoryCreatedat = query.getLong(columnIndexOrThrow14);
                String rowSubcatid = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String rowQuestionVersion = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                arrayList.add(new questionpage(rowId, rowQuestionId, rowName, rowImage, rowDescription, rowShotDescription, rowFavorite, rowMarkasread, rowFavoriteCreatedat, rowMarkasreadCreatedat, rowQuestionCreatedat, rowNotificationFilled, rowHistory, rowHistoryCreatedat, rowSubcatid, rowQuestionVersion));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns every row with the given questionId as a list; the query does not limit the count,
     * so duplicates of a questionId would all appear, and an unknown id gives an empty list.
     */
    @Override
    public List<questionpage> get_question_id(String questionId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("Select * from questionpage where questionId=?", 1);
        if (questionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, questionId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "questionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "questionName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "questionImage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "questionDescription");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "questionShotDescription");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "markasread");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "favoriteCreatedat");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "markasreadCreatedat");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "questionCreatedat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "notificationFilled");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "historyCreatedat");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "subcatid");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "questionVersion");
            ArrayList<questionpage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int rowId = query.getInt(columnIndexOrThrow);
                String rowQuestionId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String rowName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String rowImage = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String rowDescription = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String rowShotDescription = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                boolean rowFavorite = query.getInt(columnIndexOrThrow7) != 0;
                boolean rowMarkasread = query.getInt(columnIndexOrThrow8) != 0;
                long rowFavoriteCreatedat = query.getLong(columnIndexOrThrow9);
                long rowMarkasreadCreatedat = query.getLong(columnIndexOrThrow10);
                long rowQuestionCreatedat = query.getLong(columnIndexOrThrow11);
                boolean rowNotificationFilled = query.getInt(columnIndexOrThrow12) != 0;
                boolean rowHistory = query.getInt(columnIndexOrThrow13) != 0;
                long rowHistoryCreatedat = query.getLong(columnIndexOrThrow14);
                String rowSubcatid = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String rowQuestionVersion = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                arrayList.add(new questionpage(rowId, rowQuestionId, rowName, rowImage, rowDescription, rowShotDescription, rowFavorite, rowMarkasread, rowFavoriteCreatedat, rowMarkasreadCreatedat, rowQuestionCreatedat, rowNotificationFilled, rowHistory, rowHistoryCreatedat, rowSubcatid, rowQuestionVersion));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Reads only the favorite column for this questionId and returns the first row's value as a
     * boolean; with no matching row, or a null questionId, the result is false.
     */
    @Override
    public boolean getFavoriteStatus(String questionId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT favorite FROM questionpage WHERE questionId = ?", 1);
        if (questionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, questionId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column 0 is favorite here because it is the only column selected, so a stored 1
            // returns true and 0 returns false.
            return query.moveToFirst() ? query.getInt(0) != 0 : false;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same steps as getFavoriteStatus for the markasread column; with several rows sharing a
     * questionId, only the first row the cursor returns is consulted.
     */
    @Override
    public boolean getMarkasReadStatus(String questionId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select markasread from questionpage where questionId = ? ", 1);
        if (questionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, questionId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) != 0 : false;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Looks rows up by id, bound from a string argument, and returns them in a list that is empty
     * when no id matches or when id is null.
     */
    @Override
    public List<questionpage> getrandamid(String id) {
        // Unlike the questionId lookups, this query compares against the id column that the insert
        // adapter's nullif(?, 0) fills.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from questionpage where id=?", 1);
        if (id == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "questionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "questionName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "questionImage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "questionDescription");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "questionShotDescription");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "markasread");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "favoriteCreatedat");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "markasreadCreatedat");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "questionCreatedat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "notificationFilled");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "historyCreatedat");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "subcatid");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "questionVersion");
            ArrayList<questionpage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int rowId = query.getInt(columnIndexOrThrow);
                String rowQuestionId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String rowName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String rowImage = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String rowDescription = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String rowShotDescription = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                boolean rowFavorite = query.getInt(columnIndexOrThrow7) != 0;
                boolean rowMarkasread = query.getInt(columnIndexOrThrow8) != 0;
                long rowFavoriteCreatedat = query.getLong(columnIndexOrThrow9);
                long rowMarkasreadCreatedat = query.getLong(columnIndexOrThrow10);
                long rowQuestionCreatedat = query.getLong(columnIndexOrThrow11);
                boolean rowNotificationFilled = query.getInt(columnIndexOrThrow12) != 0;
                boolean rowHistory = query.getInt(columnIndexOrThrow13) != 0;
                long rowHistoryCreatedat = query.getLong(columnIndexOrThrow14);
                String rowSubcatid = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String rowQuestionVersion = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                arrayList.add(new questionpage(rowId, rowQuestionId, rowName, rowImage, rowDescription, rowShotDescription, rowFavorite, rowMarkasread, rowFavoriteCreatedat, rowMarkasreadCreatedat, rowQuestionCreatedat, rowNotificationFilled, rowHistory, rowHistoryCreatedat, rowSubcatid, rowQuestionVersion));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns all rows whose notificationFilled flag equals the argument, so false lists rows not
     * yet marked by notificationupdate and true lists those already marked.
     */
    @Override
    public List<questionpage> checknotificationupdate(boolean notificationfilled) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from questionpage where notificationFilled=?", 1);
        // The flag is bound as 1 or 0 to match the integer form the binders store.
        acquire.bindLong(1, notificationfilled ? 1L : 0L);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "questionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "questionName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "questionImage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "questionDescription");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "questionShotDescription");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "markasread");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "favoriteCreatedat");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "markasreadCreatedat");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "questionCreatedat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "notificationFilled");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "historyCreatedat");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "subcatid");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "questionVersion");
            ArrayList<questionpage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int rowId = query.getInt(columnIndexOrThrow);
                String rowQuestionId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String rowName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String rowImage = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String rowDescription = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String rowShotDescription = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                boolean rowFavorite = query.getInt(columnIndexOrThrow7) != 0;
                boolean rowMarkasread = query.getInt(columnIndexOrThrow8) != 0;
                long rowFavoriteCreatedat = query.getLong(columnIndexOrThrow9);
                long rowMarkasreadCreatedat = query.getLong(columnIndexOrThrow10);
                long rowQuestionCreatedat = query.getLong(columnIndexOrThrow11);
                boolean rowNotificationFilled = query.getInt(columnIndexOrThrow12) != 0;
                boolean rowHistory = query.getInt(columnIndexOrThrow13) != 0;
                long rowHistoryCreatedat = query.getLong(columnIndexOrThrow14);
                String rowSubcatid = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String rowQuestionVersion = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                arrayList.add(new questionpage(rowId, rowQuestionId, rowName, rowImage, rowDescription, rowShotDescription, rowFavorite, rowMarkasread, rowFavoriteCreatedat, rowMarkasreadCreatedat, rowQuestionCreatedat, rowNotificationFilled, rowHistory, rowHistoryCreatedat, rowSubcatid, rowQuestionVersion));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns rows whose favorite flag equals the argument, sorted so the largest
     * favoriteCreatedat comes first; rows with equal timestamps have no defined order between
     * them.
     */
    @Override
    public List<questionpage> selectedfavorite(boolean favorite) {
        // The sort uses the stored timestamp only, which update_favorite never changes; the order
        // therefore depends on whatever value was written by insert or the whole-row update.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from questionpage where favorite=? order by favoriteCreatedat DESC", 1);
        acquire.bindLong(1, favorite ? 1L : 0L);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "questionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "questionName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "questionImage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "questionDescription");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "questionShotDescription");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "markasread");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "favoriteCreatedat");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "markasreadCreatedat");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "questionCreatedat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "notificationFilled");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "historyCreatedat");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "subcatid");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "questionVersion");
            ArrayList<questionpage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int rowId = query.getInt(columnIndexOrThrow);
                String rowQuestionId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String rowName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String rowImage = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String rowDescription = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String rowShotDescription = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                boolean rowFavorite = query.getInt(columnIndexOrThrow7) != 0;
                boolean rowMarkasread = query.getInt(columnIndexOrThrow8) != 0;
                long rowFavoriteCreatedat = query.getLong(columnIndexOrThrow9);
                long rowMarkasreadCreatedat = query.getLong(columnIndexOrThrow10);
                long rowQuestionCreatedat = query.getLong(columnIndexOrThrow11);
                boolean rowNotificationFilled = query.getInt(columnIndexOrThrow12) != 0;
                boolean rowHistory = query.getInt(columnIndexOrThrow13) != 0;
                long rowHistoryCreatedat = query.getLong(columnIndexOrThrow14);
                String rowSubcatid = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String rowQuestionVersion = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                arrayList.add(new questionpage(rowId, rowQuestionId, rowName, rowImage, rowDescription, rowShotDescription, rowFavorite, rowMarkasread, rowFavoriteCreatedat, rowMarkasreadCreatedat, rowQuestionCreatedat, rowNotificationFilled, rowHistory, rowHistoryCreatedat, rowSubcatid, rowQuestionVersion));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Same as selectedfavorite for the markasread flag, ordered by markasreadCreatedat from
     * largest to smallest.
     */
    @Override
    public List<questionpage> selectmarkasread(boolean markasread) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from questionpage where markasread=? order by markasreadCreatedat DESC", 1);
        acquire.bindLong(1, markasread ? 1L : 0L);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "questionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "questionName");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "questionImage");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "questionDescription");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "questionShotDescription");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "favorite");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "markasread");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "favoriteCreatedat");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "markasreadCreatedat");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "questionCreatedat");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "notificationFilled");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "history");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "historyCreatedat");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "subcatid");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "questionVersion");
            ArrayList<questionpage> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int rowId = query.getInt(columnIndexOrThrow);
                String rowQuestionId = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String rowName = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String rowImage = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String rowDescription = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                String rowShotDescription = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                boolean rowFavorite = query.getInt(columnIndexOrThrow7) != 0;
                boolean rowMarkasread = query.getInt(columnIndexOrThrow8) != 0;
                long rowFavoriteCreatedat = query.getLong(columnIndexOrThrow9);
                long rowMarkasreadCreatedat = query.getLong(columnIndexOrThrow10);
                long rowQuestionCreatedat = query.getLong(columnIndexOrThrow11);
                boolean rowNotificationFilled = query.getInt(columnIndexOrThrow12) != 0;
                boolean rowHistory = query.getInt(columnIndexOrThrow13) != 0;
                long rowHistoryCreatedat = query.getLong(columnIndexOrThrow14);
                String rowSubcatid = query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15);
                String rowQuestionVersion = query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16);
                arrayList.add(new questionpage(rowId, rowQuestionId, rowName, rowImage, rowDescription, rowShotDescription, rowFavorite, rowMarkasread, rowFavoriteCreatedat, rowMarkasreadCreatedat, rowQuestionCreatedat, rowNotificationFilled, rowHistory, rowHistoryCreatedat, rowSubcatid, rowQuestionVersion));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns true only when a row with this questionId exists and the first column of the first
     * such row reads as nonzero; because of SELECT *, that column is the table's first one, not
     * favorite.
     */
    @Override
    public boolean checkfav(String questionId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from questionpage where questionId=?", 1);
        if (questionId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, questionId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // An empty result gives false without touching any column; otherwise the value in
            // column 0 of the first row decides the result.
            return query.moveToFirst() ? query.getInt(0) != 0 : false;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * The DAO needs no custom type converters, since every column is bound and read as a string,
     * long, int or 1 and 0 flag, so an empty list is returned.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

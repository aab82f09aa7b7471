/*
 * Runs the RoomDao operations as SQL on one RoomDatabase, over the cartSelected, search,
 * ListUmumNotification, ListUmumNotificationCount, RemoteKeyNotification, RemoteKeyBlockAccount
 * and BlockAccount tables. The constructor builds the insertion adapters and the reusable update
 * and delete statements once. Write methods bind their arguments, run inside a database
 * transaction and hand the shared statement back in a finally block. Blocking reads acquire a
 * pooled RoomSQLiteQuery, copy each cursor row into an entity, and close the cursor and release
 * the query in finally. Some reads stay live instead: getSearch returns a Flow that reruns when
 * the search table changes, and two methods return LimitOffsetPagingSource instances that page
 * through their table.
 */
package com.selrizo.lorneto.core.data.local.room;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selrizo.lorneto.core.data.local.entity.CartSelected;
import com.selrizo.lorneto.core.data.local.entity.ListBlockAccount;
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotification;
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotificationCount;
import com.selrizo.lorneto.core.data.local.entity.RemoteKeyBlockAccount;
import com.selrizo.lorneto.core.data.local.entity.RemoteKeyNotification;
import com.selrizo.lorneto.core.data.local.entity.Search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Warnings are suppressed for the whole class; among the code they cover is the finalize override
 * inside getSearch, which the JDK marks as deprecated.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDao_Impl implements RoomDao {

    // Database that every adapter, shared statement, query and transaction in this class runs
    // against; the constructor hands the same instance to each adapter and statement it builds.
    private final RoomDatabase __db;

    // Writes whole CartSelected rows with INSERT OR REPLACE, so when a row with the same key
    // already exists it is deleted and the new one written, rather than the insert failing.
    private final EntityInsertionAdapter<CartSelected> __insertionAdapterOfCartSelected;

    // Writes Search rows with INSERT OR ABORT, so a key or constraint conflict throws and undoes
    // that statement instead of overwriting the existing row.
    private final EntityInsertionAdapter<Search> __insertionAdapterOfSearch;

    // Upserts ListUmumNotificationCount rows across all twenty columns; both the single-row and
    // the list insert methods go through this adapter.
    private final EntityInsertionAdapter<ListUmumNotificationCount> __insertionAdapterOfListUmumNotificationCount;

    // Upserts RemoteKeyNotification rows; either of the two numeric key columns is written as NULL
    // when the entity holds no value for it.
    private final EntityInsertionAdapter<RemoteKeyNotification> __insertionAdapterOfRemoteKeyNotification;

    // Upserts RemoteKeyBlockAccount rows, binding the same way as the notification key adapter but
    // into its own table.
    private final EntityInsertionAdapter<RemoteKeyBlockAccount> __insertionAdapterOfRemoteKeyBlockAccount;

    // One compiled UPDATE shared by all calls to updateCartSelected; each call acquires it, binds
    // fresh values and releases it so that the next call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfUpdateCartSelected;

    // Shared UPDATE for updateCartHeaderSelected, which sets the flag on a whole user and merchant
    // group rather than on a single product row.
    private final SharedSQLiteStatement __preparedStmtOfUpdateCartHeaderSelected;

    // Shared DELETE for deleteCartById; each call acquires it and releases it in finally.
    private final SharedSQLiteStatement __preparedStmtOfDeleteCartById;

    // Shared DELETE for deleteSearch.
    private final SharedSQLiteStatement __preparedStmtOfDeleteSearch;

    // Shared DELETE that clears the unflagged rows of ListUmumNotification, used by
    // clearAllNotification.
    private final SharedSQLiteStatement __preparedStmtOfClearAllNotification;

    // Shared DELETE with no WHERE clause, used by clearRemoteKeyNotif.
    private final SharedSQLiteStatement __preparedStmtOfClearRemoteKeyNotif;

    // Shared UPDATE that marks every notification of one user as read.
    private final SharedSQLiteStatement __preparedStmtOfUpdateReadAllNotificationUmum;

    // Shared UPDATE used by the two-argument deleteNotificationUmum; it changes a flag and does
    // not remove any row.
    private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationUmum;

    // Shared DELETE used by the one-argument deleteNotificationUmum overload; the suffix only
    // keeps it apart from the flag statement above.
    private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationUmum_1;

    // Shared UPDATE that resets the isSelected flag to 0 for one notification.
    private final SharedSQLiteStatement __preparedStmtOfAddBackNotificationUmum;

    // Shared UPDATE that writes isBlock in the BlockAccount table.
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatusBlock;

    // Builds every adapter and shared statement once against __db. Each one only supplies its SQL
    // text and, for the adapters, how an entity maps onto the placeholders. Nothing runs against
    // the database until a DAO method uses them.
    public RoomDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCartSelected = new EntityInsertionAdapter<CartSelected>(__db) {
            @Override
            public String createQuery() {
                // The column list and the bind indexes below must stay in the same order, because
                // placeholder n receives whatever is bound at index n.
                return "INSERT OR REPLACE INTO `cartSelected` (`cartId`,`userId`,`merchantId`,`productId`,`productName`,`isSelected`) VALUES (?,?,?,?,?,?)";
            }

            // Maps one entity onto six placeholders. The ids are bound as longs, a missing
            // productName as NULL and isSelected as 1 or 0; for example, a selected row binds 1 at
            // index 6.
            @Override
            public void bind(SupportSQLiteStatement statement, CartSelected entity) {
                statement.bindLong(1, entity.getCartId());
                statement.bindLong(2, entity.getUserId());
                statement.bindLong(3, entity.getMerchantId());
                statement.bindLong(4, entity.getProductId());
                // The null branch exists because bindString does not accept null; a null
                // productName is stored as SQL NULL instead.
                if (entity.getProductName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProductName());
                }
                statement.bindLong(6, entity.isSelected() ? 1 : 0);
            }
        };
        this.__insertionAdapterOfSearch = new EntityInsertionAdapter<Search>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a searchId of 0 into NULL. When searchId is the table's
                // integer primary key, SQLite then assigns the next rowid, so Search(0, text) gets
                // a fresh id while Search(7, text) is written with id 7.
                return "INSERT OR ABORT INTO `search` (`searchId`,`search`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Search entity) {
                // Bound as a plain long; the nullif in the SQL, not this line, decides whether 0
                // becomes NULL.
                statement.bindLong(1, entity.getSearchId());
                if (entity.getSearch() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSearch());
                }
            }
        };
        this.__insertionAdapterOfListUmumNotificationCount = new EntityInsertionAdapter<ListUmumNotificationCount>(__db) {
            @Override
            public String createQuery() {
                // Twenty columns and twenty placeholders. id_user comes last, and it is the column
                // that the per-user update and the per-user queries filter on.
                return "INSERT OR REPLACE INTO `ListUmumNotificationCount` (`id_notif`,`subject`,`content`,`sent_at`,`content_html`,`image_url`,`icon`,`type`,`order_id`,`id_transaksi`,`status_transaksi`,`nominal_penarikan`,`nominal_admin`,`bank_tujuan`,`nomor_rekening`,`nama_rekening`,`metode_pembayaran`,`isSelected`,`isRead`,`id_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    ListUmumNotificationCount entity) {
                // The numeric id is bound unconditionally; only the text columns that follow get a
                // NULL branch.
                statement.bindLong(1, entity.getId_notif());
                if (entity.getSubject() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSubject());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getContent());
                }
                if (entity.getSent_at() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSent_at());
                }
                if (entity.getContent_html() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getContent_html());
                }
                if (entity.getImage_url() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getImage_url());
                }
                if (entity.getIcon() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getIcon());
                }
                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }
                // order_id, id_transaksi and status_transaksi are bound without a null check, and
                // the reads below take them back with getInt.
                statement.bindLong(9, entity.getOrder_id());
                statement.bindLong(10, entity.getId_transaksi());
                statement.bindLong(11, entity.getStatus_transaksi());
                if (entity.getNominal_penarikan() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getNominal_penarikan());
                }
                if (entity.getNominal_admin() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getNominal_admin());
                }
                if (entity.getBank_tujuan() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getBank_tujuan());
                }
                if (entity.getNomor_rekening() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getNomor_rekening());
                }
                if (entity.getNama_rekening() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getNama_rekening());
                }
                if (entity.getMetode_pembayaran() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, entity.getMetode_pembayaran());
                }
                // Both flags are stored as the integers 1 and 0; every read in this class turns
                // them back into booleans with != 0.
                statement.bindLong(18, entity.isSelected() ? 1 : 0);
                statement.bindLong(19, entity.isRead() ? 1 : 0);
                statement.bindLong(20, entity.getId_user());
            }
        };
        this.__insertionAdapterOfRemoteKeyNotification = new EntityInsertionAdapter<RemoteKeyNotification>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RemoteKeyNotification` (`repoNotifId`,`prefKey`,`nextKey`) VALUES (?,?,?)";
            }

            // prefKey and nextKey are boxed values checked for null, so an absent key is stored as
            // NULL rather than as 0 and reads back as absent.
            @Override
            public void bind(SupportSQLiteStatement statement, RemoteKeyNotification entity) {
                if (entity.getRepoNotifId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRepoNotifId());
                }
                if (entity.getPrefKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getPrefKey());
                }
                if (entity.getNextKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getNextKey());
                }
            }
        };
        this.__insertionAdapterOfRemoteKeyBlockAccount = new EntityInsertionAdapter<RemoteKeyBlockAccount>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `RemoteKeyBlockAccount` (`repoBlockId`,`prefKey`,`nextKey`) VALUES (?,?,?)";
            }

            // Same binding as the notification key adapter: a string id, then two nullable longs,
            // each written as NULL when absent.
            @Override
            public void bind(SupportSQLiteStatement statement,
                    RemoteKeyBlockAccount entity) {
                if (entity.getRepoBlockId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRepoBlockId());
                }
                if (entity.getPrefKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getPrefKey());
                }
                if (entity.getNextKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getNextKey());
                }
            }
        };
        this.__preparedStmtOfUpdateCartSelected = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders in order are the new flag, then userId, cartId and productId;
                // updateCartSelected binds them in exactly that sequence.
                final String _query = "Update cartSelected Set isSelected = ? where userId = ? and cartId = ? and productId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateCartHeaderSelected = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the flag on every row of one user and merchant at once; for example, userId
                // 12 and merchantId 5 update all of that user's rows for merchant 5.
                final String _query = "Update cartSelected Set isSelected = ? where userId = ? and merchantId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteCartById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // cartId is the first placeholder and userId the second, matching the argument
                // order of deleteCartById.
                final String _query = "Delete From cartSelected where cartId=? and userId=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteSearch = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every search row whose searchId equals the bound value.
                final String _query = "Delete from search where searchId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfClearAllNotification = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes only rows whose isSelected is 0; rows flagged 1 stay in
                // ListUmumNotification.
                final String _query = "Delete from ListUmumNotification where isSelected = 0";
                return _query;
            }
        };
        this.__preparedStmtOfClearRemoteKeyNotif = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this empties RemoteKeyNotification completely.
                final String _query = "Delete from RemoteKeyNotification";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateReadAllNotificationUmum = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Only isRead changes; isSelected and every other column are left as they were.
                final String _query = "Update ListUmumNotificationCount Set isRead = 1 WHERE id_user = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNotificationUmum = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The value bound first is written into isSelected; the row itself stays in the
                // table.
                final String _query = "Update ListUmumNotificationCount Set isSelected = ? where id_notif=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteNotificationUmum_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the row outright, unlike the flag update above that shares the method
                // name.
                final String _query = "Delete From ListUmumNotificationCount where id_notif=?";
                return _query;
            }
        };
        this.__preparedStmtOfAddBackNotificationUmum = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Resets isSelected to 0, which reverses a flag of 1 that was set through the
                // two-argument deleteNotificationUmum.
                final String _query = "Update ListUmumNotificationCount Set isSelected = 0 where id_notif=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatusBlock = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // status is the first placeholder and id_user_reported the second, which is the
                // reverse of the parameter order of updateStatusBlock.
                final String _query = "Update BlockAccount set isBlock = ? where id_user_reported=?";
                return _query;
            }
        };
    }

    // Inserts or replaces one cart row in its own transaction and returns the SQLite row id of the
    // row written. With REPLACE, an existing row with the same key is removed first, so the id
    // returned belongs to the newly written row.
    @Override
    public long addCart(final CartSelected cartSelected) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it throws rather than run the insert there.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The insert runs inside try, so if it throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the write back.
            final long _result = __insertionAdapterOfCartSelected.insertAndReturnId(cartSelected);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Always ends the transaction: it commits when the success mark was set and otherwise
            // rolls back, and any exception from the insert still propagates.
            __db.endTransaction();
        }
    }

    // Writes the whole list inside one transaction, so either every row is upserted or, if any row
    // fails, none are. An empty list commits without writing anything.
    @Override
    public void addSyncCartSelected(final List<CartSelected> carts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCartSelected.insert(carts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the row id of the inserted search row. If a key conflict makes INSERT OR ABORT
    // throw, the success mark is skipped and the transaction rolls back.
    @Override
    public long insertSearch(final Search search) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfSearch.insertAndReturnId(search);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Upserts all given rows in one transaction. Rows in the list are written in order, so if two
    // share a key, the later one is what remains.
    @Override
    public void insertAllNotificationCount(final List<ListUmumNotificationCount> notificationCount) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfListUmumNotificationCount.insert(notificationCount);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The same upsert for a single row; unlike addCart, no row id is returned.
    @Override
    public void insertNotificationCount(final ListUmumNotificationCount notificationCount) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfListUmumNotificationCount.insert(notificationCount);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Upserts the given key rows in one transaction; a failure on any row rolls back the whole
    // list.
    @Override
    public void insertAllRemoteNotification(
            final List<RemoteKeyNotification> remoteKeyNotification) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRemoteKeyNotification.insert(remoteKeyNotification);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Upserts the block-account key rows in one transaction, with the same all-or-nothing
    // behaviour as the notification keys.
    @Override
    public void insertAllRemoteBlockAccount(
            final List<RemoteKeyBlockAccount> remoteKeyBlockAccount) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRemoteKeyBlockAccount.insert(remoteKeyBlockAccount);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Sets the flag on the one product row identified by userId, cartId and productId. For
    // example, (3, 9, 40, true) runs isSelected = 1 where userId = 3, cartId = 9 and productId =
    // 40, and if nothing matches no row changes.
    @Override
    public void updateCartSelected(final long userId, final long cartId, final long productId,
            final boolean isSelected) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCartSelected.acquire();
        int _argIndex = 1;
        // The boolean is bound as 1 or 0, the same encoding the adapters use and the reads expect.
        _stmt.bindLong(_argIndex, isSelected ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, cartId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, productId);
        // Binding happens before the transaction opens; only the execution needs to run inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after endTransaction and inside finally, so a failed
            // update still hands the compiled statement back for the next caller.
            __preparedStmtOfUpdateCartSelected.release(_stmt);
        }
    }

    // Applies one flag to every row of a user and merchant pair; rows of other merchants keep
    // their current value.
    @Override
    public void updateCartHeaderSelected(final long userId, final long merchantId,
            final boolean isSelected) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCartHeaderSelected.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isSelected ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, merchantId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCartHeaderSelected.release(_stmt);
        }
    }

    // Removes rows that match both cartId and userId, so the same cartId under another user is
    // left alone; a call that matches nothing is not an error.
    @Override
    public void deleteCartById(final long cartId, final long userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCartById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, cartId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteCartById.release(_stmt);
        }
    }

    // Deletes by searchId inside a transaction and releases the shared statement in finally
    // whether or not the delete succeeds.
    @Override
    public void deleteSearch(final long searchId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearch.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, searchId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSearch.release(_stmt);
        }
    }

    // Deletes only the unflagged rows (isSelected = 0), keeping the rows flagged 1 that
    // getAllNotificationListDeleted reads.
    @Override
    public void clearAllNotification() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllNotification.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearAllNotification.release(_stmt);
        }
    }

    // Empties the RemoteKeyNotification table inside a transaction; there are no arguments to
    // bind.
    @Override
    public void clearRemoteKeyNotif() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearRemoteKeyNotif.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfClearRemoteKeyNotif.release(_stmt);
        }
    }

    // Sets isRead to 1 on every ListUmumNotificationCount row of idUser, after which
    // getCountAllNotification returns an empty list for that user.
    @Override
    public void updateReadAllNotificationUmum(final int idUser) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadAllNotificationUmum.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idUser);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateReadAllNotificationUmum.release(_stmt);
        }
    }

    // Stores isDeleted in isSelected as 1 or 0 for one id. After a call with true,
    // getNotificationUmumById no longer finds that id and returns 0.
    @Override
    public void deleteNotificationUmum(final long idNotif, final boolean isDeleted) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationUmum.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isDeleted ? 1 : 0);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, idNotif);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNotificationUmum.release(_stmt);
        }
    }

    // Removes the row itself, so afterwards getNotificationById returns an empty list for that id.
    @Override
    public void deleteNotificationUmum(final long idNotif) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotificationUmum_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idNotif);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNotificationUmum_1.release(_stmt);
        }
    }

    // Puts isSelected back to 0 for one id, so getNotificationUmumById finds that id again.
    @Override
    public void addBackNotificationUmum(final long idNotif) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfAddBackNotificationUmum.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, idNotif);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfAddBackNotificationUmum.release(_stmt);
        }
    }

    // Writes status unchanged into isBlock for rows of the reported user. getAllBlockAccount reads
    // any nonzero isBlock as true, so a status of 2 would read back as true.
    @Override
    public void updateStatusBlock(final long idUserReported, final int status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusBlock.acquire();
        int _argIndex = 1;
        // status takes the first placeholder because SET comes before WHERE in the SQL.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, idUserReported);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStatusBlock.release(_stmt);
        }
    }

    // Returns a Flow that runs the query when it is collected and again each time Room reports a
    // change to the search table. Each emission holds at most the 10 rows with the highest
    // searchId.
    @Override
    public Flow<List<Search>> getSearch() {
        final String _sql = "Select * from search order by searchId desc limit 10";
        // One query object is shared by every rerun of the Callable below, so it cannot be
        // released at the end of a single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query does not run inside a transaction; the table array names the
        // tables whose changes trigger a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"search"}, new Callable<List<Search>>() {
            @Override
            public List<Search> call() throws Exception {
                // Each emission opens its own cursor and closes it in finally, even if mapping a
                // row throws.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSearchId = CursorUtil.getColumnIndexOrThrow(_cursor, "searchId");
                    final int _cursorIndexOfSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "search");
                    // Sized from the cursor's row count, which the LIMIT caps at 10.
                    final List<Search> _result = new ArrayList<Search>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Search _item;
                        final long _tmpSearchId;
                        _tmpSearchId = _cursor.getLong(_cursorIndexOfSearchId);
                        final String _tmpSearch;
                        // The search column can hold NULL; it maps to a null String rather than to
                        // an empty one.
                        if (_cursor.isNull(_cursorIndexOfSearch)) {
                            _tmpSearch = null;
                        } else {
                            _tmpSearch = _cursor.getString(_cursorIndexOfSearch);
                        }
                        _item = new Search(_tmpSearchId,_tmpSearch);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query goes back to the pool only when this Callable is garbage-collected,
            // since until then the Flow may rerun it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Pages through all BlockAccount rows. With no ORDER BY, the row order is whatever SQLite
    // returns. The paging source adds LIMIT and OFFSET for each page and becomes invalid when
    // BlockAccount changes.
    @Override
    public PagingSource<Integer, ListBlockAccount> getAllBlockAccount() {
        final String _sql = "Select * from BlockAccount";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new LimitOffsetPagingSource<ListBlockAccount>(_statement, __db, "BlockAccount") {
            @Override
            protected List<ListBlockAccount> convertRows(Cursor cursor) {
                // Column indexes are looked up by name once per page; a missing column throws
                // before any row is read.
                final int _cursorIndexOfIdUserReported = CursorUtil.getColumnIndexOrThrow(cursor, "id_user_reported");
                final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(cursor, "username");
                final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "photo");
                final int _cursorIndexOfNama = CursorUtil.getColumnIndexOrThrow(cursor, "nama");
                final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count_content");
                final int _cursorIndexOfCountFollower = CursorUtil.getColumnIndexOrThrow(cursor, "count_follower");
                final int _cursorIndexOfIsBlock = CursorUtil.getColumnIndexOrThrow(cursor, "isBlock");
                // Each call sees only the rows of one page, so this count is the page size, not
                // the size of the table.
                final List<ListBlockAccount> _result = new ArrayList<ListBlockAccount>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final ListBlockAccount _item;
                    final Long _tmpIdUserReported;
                    // id_user_reported maps to a nullable Long, so a NULL stays null instead of
                    // being read as 0.
                    if (cursor.isNull(_cursorIndexOfIdUserReported)) {
                        _tmpIdUserReported = null;
                    } else {
                        _tmpIdUserReported = cursor.getLong(_cursorIndexOfIdUserReported);
                    }
                    final String _tmpUsername;
                    if (cursor.isNull(_cursorIndexOfUsername)) {
                        _tmpUsername = null;
                    } else {
                        _tmpUsername = cursor.getString(_cursorIndexOfUsername);
                    }
                    final String _tmpPhoto;
                    if (cursor.isNull(_cursorIndexOfPhoto)) {
                        _tmpPhoto = null;
                    } else {
                        _tmpPhoto = cursor.getString(_cursorIndexOfPhoto);
                    }
                    final String _tmpNama;
                    if (cursor.isNull(_cursorIndexOfNama)) {
                        _tmpNama = null;
                    } else {
                        _tmpNama = cursor.getString(_cursorIndexOfNama);
                    }
                    final int _tmpCount;
                    // The two count columns are read with getInt and no null check, unlike the
                    // text columns above.
                    _tmpCount = cursor.getInt(_cursorIndexOfCount);
                    final int _tmpCountFollower;
                    _tmpCountFollower = cursor.getInt(_cursorIndexOfCountFollower);
                    final boolean _tmpIsBlock;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfIsBlock);
                    // Any nonzero stored value reads as blocked, not only 1.
                    _tmpIsBlock = _tmp != 0;
                    _item = new ListBlockAccount(_tmpIdUserReported,_tmpUsername,_tmpPhoto,_tmpNama,_tmpCount,_tmpCountFollower,_tmpIsBlock);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    // Runs the interface's default body for this entity inside a transaction on this DAO. If that
    // body throws, the success mark is skipped and all of its writes roll back; any transactional
    // DAO call it makes nests inside this transaction and commits only when this one does.
    @Override
    public void addCartSelected(final CartSelected cartSelected) {
        __db.beginTransaction();
        try {
            RoomDao.DefaultImpls.addCartSelected(RoomDao_Impl.this, cartSelected);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The same transaction wrapper around the default body of the single-entity
    // addSyncCartSelected overload.
    @Override
    public void addSyncCartSelected(final CartSelected cartSelected) {
        __db.beginTransaction();
        try {
            RoomDao.DefaultImpls.addSyncCartSelected(RoomDao_Impl.this, cartSelected);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // The same transaction wrapper around the default body of addSearch.
    @Override
    public void addSearch(final Search search) {
        __db.beginTransaction();
        try {
            RoomDao.DefaultImpls.addSearch(RoomDao_Impl.this, search);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the searchId of the first row whose text equals search, or 0 when no row matches. A
    // null argument binds NULL, and search = NULL is never true in SQL, so null always returns 0.
    @Override
    public long getSearch(final String search) {
        final String _sql = "Select searchId from search Where search = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // bindString cannot take null, hence the explicit NULL branch.
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // moveToFirst is false on an empty result; that is the only way to reach the 0
            // fallback. If several rows match, the query does not fix which one comes first.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                // 0 doubles as "not found", so a caller cannot tell a missing row from a row whose
                // searchId is 0.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the pooled query is released, and both happen even when
            // the read throws.
            _statement.release();
        }
    }

    // Pages through ListUmumNotification rows with isSelected = 0, newest sent_at first. sent_at
    // is read as text, so the order comes from string comparison and is chronological only when
    // the stored strings sort that way.
    @Override
    public PagingSource<Integer, ListUmumNotification> getAllNotification() {
        final String _sql = "Select * from ListUmumNotification WHERE isSelected = 0 order by sent_at DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The paging source wraps this query with LIMIT and OFFSET for each page and is
        // invalidated when ListUmumNotification changes.
        return new LimitOffsetPagingSource<ListUmumNotification>(_statement, __db, "ListUmumNotification") {
            @Override
            protected List<ListUmumNotification> convertRows(Cursor cursor) {
                // The indexes are resolved once per page; the mapping below relies on all nineteen
                // columns being present.
                final int _cursorIndexOfIdNotif = CursorUtil.getColumnIndexOrThrow(cursor, "id_notif");
                final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(cursor, "subject");
                final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(cursor, "sent_at");
                final int _cursorIndexOfContentHtml = CursorUtil.getColumnIndexOrThrow(cursor, "content_html");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(cursor, "order_id");
                final int _cursorIndexOfIdTransaksi = CursorUtil.getColumnIndexOrThrow(cursor, "id_transaksi");
                final int _cursorIndexOfStatusTransaksi = CursorUtil.getColumnIndexOrThrow(cursor, "status_transaksi");
                final int _cursorIndexOfNominalPenarikan = CursorUtil.getColumnIndexOrThrow(cursor, "nominal_penarikan");
                final int _cursorIndexOfNominalAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "nominal_admin");
                final int _cursorIndexOfBankTujuan = CursorUtil.getColumnIndexOrThrow(cursor, "bank_tujuan");
                final int _cursorIndexOfNomorRekening = CursorUtil.getColumnIndexOrThrow(cursor, "nomor_rekening");
                final int _cursorIndexOfNamaRekening = CursorUtil.getColumnIndexOrThrow(cursor, "nama_rekening");
                final int _cursorIndexOfMetodePembayaran = CursorUtil.getColumnIndexOrThrow(cursor, "metode_pembayaran");
                final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(cursor, "isSelected");
                final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(cursor, "isRead");
                final List<ListUmumNotification> _result = new ArrayList<ListUmumNotification>(cursor.getCount());
                while(cursor.moveToNext()) {
                    final ListUmumNotification _item;
                    final long _tmpId_notif;
                    // id_notif is read with getLong and no null check.
                    _tmpId_notif = cursor.getLong(_cursorIndexOfIdNotif);
                    final String _tmpSubject;
                    if (cursor.isNull(_cursorIndexOfSubject)) {
                        _tmpSubject = null;
                    } else {
                        _tmpSubject = cursor.getString(_cursorIndexOfSubject);
                    }
                    final String _tmpContent;
                    if (cursor.isNull(_cursorIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = cursor.getString(_cursorIndexOfContent);
                    }
                    final String _tmpSent_at;
                    if (cursor.isNull(_cursorIndexOfSentAt)) {
                        _tmpSent_at = null;
                    } else {
                        _tmpSent_at = cursor.getString(_cursorIndexOfSentAt);
                    }
                    final String _tmpContent_html;
                    if (cursor.isNull(_cursorIndexOfContentHtml)) {
                        _tmpContent_html = null;
                    } else {
                        _tmpContent_html = cursor.getString(_cursorIndexOfContentHtml);
                    }
                    final String _tmpImage_url;
                    if (cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImage_url = null;
                    } else {
                        _tmpImage_url = cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpIcon;
                    if (cursor.isNull(_cursorIndexOfIcon)) {
                        _tmpIcon = null;
                    } else {
                        _tmpIcon = cursor.getString(_cursorIndexOfIcon);
                    }
                    final String _tmpType;
                    if (cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = cursor.getString(_cursorIndexOfType);
                    }
                    final int _tmpOrder_id;
                    // These three ints are read without a null check, unlike the text columns
                    // around them.
                    _tmpOrder_id = cursor.getInt(_cursorIndexOfOrderId);
                    final int _tmpId_transaksi;
                    _tmpId_transaksi = cursor.getInt(_cursorIndexOfIdTransaksi);
                    final int _tmpStatus_transaksi;
                    _tmpStatus_transaksi = cursor.getInt(_cursorIndexOfStatusTransaksi);
                    final String _tmpNominal_penarikan;
                    if (cursor.isNull(_cursorIndexOfNominalPenarikan)) {
                        _tmpNominal_penarikan = null;
                    } else {
                        _tmpNominal_penarikan = cursor.getString(_cursorIndexOfNominalPenarikan);
                    }
                    final String _tmpNominal_admin;
                    if (cursor.isNull(_cursorIndexOfNominalAdmin)) {
                        _tmpNominal_admin = null;
                    } else {
                        _tmpNominal_admin = cursor.getString(_cursorIndexOfNominalAdmin);
                    }
                    final String _tmpBank_tujuan;
                    if (cursor.isNull(_cursorIndexOfBankTujuan)) {
                        _tmpBank_tujuan = null;
                    } else {
                        _tmpBank_tujuan = cursor.getString(_cursorIndexOfBankTujuan);
                    }
                    final String _tmpNomor_rekening;
                    if (cursor.isNull(_cursorIndexOfNomorRekening)) {
                        _tmpNomor_rekening = null;
                    } else {
                        _tmpNomor_rekening = cursor.getString(_cursorIndexOfNomorRekening);
                    }
                    final String _tmpNama_rekening;
                    if (cursor.isNull(_cursorIndexOfNamaRekening)) {
                        _tmpNama_rekening = null;
                    } else {
                        _tmpNama_rekening = cursor.getString(_cursorIndexOfNamaRekening);
                    }
                    final String _tmpMetode_pembayaran;
                    if (cursor.isNull(_cursorIndexOfMetodePembayaran)) {
                        _tmpMetode_pembayaran = null;
                    } else {
                        _tmpMetode_pembayaran = cursor.getString(_cursorIndexOfMetodePembayaran);
                    }
                    final boolean _tmpIsSelected;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfIsSelected);
                    // Both flags decode with != 0, matching the 1/0 encoding used by the writes.
                    _tmpIsSelected = _tmp != 0;
                    final boolean _tmpIsRead;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsRead);
                    _tmpIsRead = _tmp_1 != 0;
                    // Constructor arguments must follow the entity's parameter order; a swapped
                    // pair of same-typed fields would compile but store values in the wrong
                    // places.
                    _item = new ListUmumNotification(_tmpId_notif,_tmpSubject,_tmpContent,_tmpSent_at,_tmpContent_html,_tmpImage_url,_tmpIcon,_tmpType,_tmpOrder_id,_tmpId_transaksi,_tmpStatus_transaksi,_tmpNominal_penarikan,_tmpNominal_admin,_tmpBank_tujuan,_tmpNomor_rekening,_tmpNama_rekening,_tmpMetode_pembayaran,_tmpIsSelected,_tmpIsRead);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    // Runs the default body of removeNotificationUmum inside one transaction, so its writes commit
    // or roll back together.
    @Override
    public void removeNotificationUmum(final long id_notif) {
        __db.beginTransaction();
        try {
            RoomDao.DefaultImpls.removeNotificationUmum(RoomDao_Impl.this, id_notif);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns the ids of ListUmumNotification rows flagged isSelected = 1, or an empty list when
    // there are none.
    @Override
    public List<Long> getAllNotificationListDeleted() {
        final String _sql = "Select id_notif from ListUmumNotification where isSelected = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final long _item;
                // Column 0 is id_notif, since the query selects only that column.
                _item = _cursor.getLong(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one page of a user's ListUmumNotificationCount rows, newest sent_at first. For
    // example, limit 10 with offset 20 returns rows 21 to 30 of that order, fewer near the end and
    // none past it; in SQLite a negative limit means no upper bound.
    @Override
    public List<ListUmumNotification> getAllNotificationListCount(final int idUser, final int limit,
            final int offset) {
        // The three placeholders are the user, the limit and the offset, bound at indexes 1 to 3
        // in that order.
        final String _sql = "Select * from ListUmumNotificationCount where id_user =? order by sent_at DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idUser);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 3;
        _statement.bindLong(_argIndex, offset);
        __db.assertNotSuspendingTransaction();
        // A plain blocking query; the cursor and the pooled query are both freed in the finally
        // below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "id_notif");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_at");
            final int _cursorIndexOfContentHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "content_html");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
            final int _cursorIndexOfIdTransaksi = CursorUtil.getColumnIndexOrThrow(_cursor, "id_transaksi");
            final int _cursorIndexOfStatusTransaksi = CursorUtil.getColumnIndexOrThrow(_cursor, "status_transaksi");
            final int _cursorIndexOfNominalPenarikan = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_penarikan");
            final int _cursorIndexOfNominalAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_admin");
            final int _cursorIndexOfBankTujuan = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_tujuan");
            final int _cursorIndexOfNomorRekening = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_rekening");
            final int _cursorIndexOfNamaRekening = CursorUtil.getColumnIndexOrThrow(_cursor, "nama_rekening");
            final int _cursorIndexOfMetodePembayaran = CursorUtil.getColumnIndexOrThrow(_cursor, "metode_pembayaran");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            // Rows are mapped to ListUmumNotification, so id_user is used only for filtering and
            // is never read into the result.
            final List<ListUmumNotification> _result = new ArrayList<ListUmumNotification>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ListUmumNotification _item;
                final long _tmpId_notif;
                _tmpId_notif = _cursor.getLong(_cursorIndexOfIdNotif);
                final String _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpSent_at;
                if (_cursor.isNull(_cursorIndexOfSentAt)) {
                    _tmpSent_at = null;
                } else {
                    _tmpSent_at = _cursor.getString(_cursorIndexOfSentAt);
                }
                final String _tmpContent_html;
                if (_cursor.isNull(_cursorIndexOfContentHtml)) {
                    _tmpContent_html = null;
                } else {
                    _tmpContent_html = _cursor.getString(_cursorIndexOfContentHtml);
                }
                final String _tmpImage_url;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImage_url = null;
                } else {
                    _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final int _tmpOrder_id;
                _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
                final int _tmpId_transaksi;
                _tmpId_transaksi = _cursor.getInt(_cursorIndexOfIdTransaksi);
                final int _tmpStatus_transaksi;
                _tmpStatus_transaksi = _cursor.getInt(_cursorIndexOfStatusTransaksi);
                final String _tmpNominal_penarikan;
                if (_cursor.isNull(_cursorIndexOfNominalPenarikan)) {
                    _tmpNominal_penarikan = null;
                } else {
                    _tmpNominal_penarikan = _cursor.getString(_cursorIndexOfNominalPenarikan);
                }
                final String _tmpNominal_admin;
                if (_cursor.isNull(_cursorIndexOfNominalAdmin)) {
                    _tmpNominal_admin = null;
                } else {
                    _tmpNominal_admin = _cursor.getString(_cursorIndexOfNominalAdmin);
                }
                final String _tmpBank_tujuan;
                if (_cursor.isNull(_cursorIndexOfBankTujuan)) {
                    _tmpBank_tujuan = null;
                } else {
                    _tmpBank_tujuan = _cursor.getString(_cursorIndexOfBankTujuan);
                }
                final String _tmpNomor_rekening;
                if (_cursor.isNull(_cursorIndexOfNomorRekening)) {
                    _tmpNomor_rekening = null;
                } else {
                    _tmpNomor_rekening = _cursor.getString(_cursorIndexOfNomorRekening);
                }
                final String _tmpNama_rekening;
                if (_cursor.isNull(_cursorIndexOfNamaRekening)) {
                    _tmpNama_rekening = null;
                } else {
                    _tmpNama_rekening = _cursor.getString(_cursorIndexOfNamaRekening);
                }
                final String _tmpMetode_pembayaran;
                if (_cursor.isNull(_cursorIndexOfMetodePembayaran)) {
                    _tmpMetode_pembayaran = null;
                } else {
                    _tmpMetode_pembayaran = _cursor.getString(_cursorIndexOfMetodePembayaran);
                }
                final boolean _tmpIsSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp != 0;
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                // The same nineteen-field mapping as the paging source above, applied to rows of
                // the Count table.
                _item = new ListUmumNotification(_tmpId_notif,_tmpSubject,_tmpContent,_tmpSent_at,_tmpContent_html,_tmpImage_url,_tmpIcon,_tmpType,_tmpOrder_id,_tmpId_transaksi,_tmpStatus_transaksi,_tmpNominal_penarikan,_tmpNominal_admin,_tmpBank_tujuan,_tmpNomor_rekening,_tmpNama_rekening,_tmpMetode_pembayaran,_tmpIsSelected,_tmpIsRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the unread (isRead = 0) rows of one user as entities rather than as a number. There
    // is no ORDER BY, so the row order is not fixed.
    @Override
    public List<ListUmumNotification> getCountAllNotification(final int idUser) {
        // updateReadAllNotificationUmum sets isRead to 1 for the same user, which empties this
        // result.
        final String _sql = "Select * from ListUmumNotificationCount where isRead = 0 and id_user = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idUser);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "id_notif");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_at");
            final int _cursorIndexOfContentHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "content_html");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
            final int _cursorIndexOfIdTransaksi = CursorUtil.getColumnIndexOrThrow(_cursor, "id_transaksi");
            final int _cursorIndexOfStatusTransaksi = CursorUtil.getColumnIndexOrThrow(_cursor, "status_transaksi");
            final int _cursorIndexOfNominalPenarikan = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_penarikan");
            final int _cursorIndexOfNominalAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_admin");
            final int _cursorIndexOfBankTujuan = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_tujuan");
            final int _cursorIndexOfNomorRekening = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_rekening");
            final int _cursorIndexOfNamaRekening = CursorUtil.getColumnIndexOrThrow(_cursor, "nama_rekening");
            final int _cursorIndexOfMetodePembayaran = CursorUtil.getColumnIndexOrThrow(_cursor, "metode_pembayaran");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final List<ListUmumNotification> _result = new ArrayList<ListUmumNotification>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ListUmumNotification _item;
                final long _tmpId_notif;
                _tmpId_notif = _cursor.getLong(_cursorIndexOfIdNotif);
                final String _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpSent_at;
                if (_cursor.isNull(_cursorIndexOfSentAt)) {
                    _tmpSent_at = null;
                } else {
                    _tmpSent_at = _cursor.getString(_cursorIndexOfSentAt);
                }
                final String _tmpContent_html;
                if (_cursor.isNull(_cursorIndexOfContentHtml)) {
                    _tmpContent_html = null;
                } else {
                    _tmpContent_html = _cursor.getString(_cursorIndexOfContentHtml);
                }
                final String _tmpImage_url;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImage_url = null;
                } else {
                    _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final int _tmpOrder_id;
                _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
                final int _tmpId_transaksi;
                _tmpId_transaksi = _cursor.getInt(_cursorIndexOfIdTransaksi);
                final int _tmpStatus_transaksi;
                _tmpStatus_transaksi = _cursor.getInt(_cursorIndexOfStatusTransaksi);
                final String _tmpNominal_penarikan;
                if (_cursor.isNull(_cursorIndexOfNominalPenarikan)) {
                    _tmpNominal_penarikan = null;
                } else {
                    _tmpNominal_penarikan = _cursor.getString(_cursorIndexOfNominalPenarikan);
                }
                final String _tmpNominal_admin;
                if (_cursor.isNull(_cursorIndexOfNominalAdmin)) {
                    _tmpNominal_admin = null;
                } else {
                    _tmpNominal_admin = _cursor.getString(_cursorIndexOfNominalAdmin);
                }
                final String _tmpBank_tujuan;
                if (_cursor.isNull(_cursorIndexOfBankTujuan)) {
                    _tmpBank_tujuan = null;
                } else {
                    _tmpBank_tujuan = _cursor.getString(_cursorIndexOfBankTujuan);
                }
                final String _tmpNomor_rekening;
                if (_cursor.isNull(_cursorIndexOfNomorRekening)) {
                    _tmpNomor_rekening = null;
                } else {
                    _tmpNomor_rekening = _cursor.getString(_cursorIndexOfNomorRekening);
                }
                final String _tmpNama_rekening;
                if (_cursor.isNull(_cursorIndexOfNamaRekening)) {
                    _tmpNama_rekening = null;
                } else {
                    _tmpNama_rekening = _cursor.getString(_cursorIndexOfNamaRekening);
                }
                final String _tmpMetode_pembayaran;
                if (_cursor.isNull(_cursorIndexOfMetodePembayaran)) {
                    _tmpMetode_pembayaran = null;
                } else {
                    _tmpMetode_pembayaran = _cursor.getString(_cursorIndexOfMetodePembayaran);
                }
                final boolean _tmpIsSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp != 0;
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                _item = new ListUmumNotification(_tmpId_notif,_tmpSubject,_tmpContent,_tmpSent_at,_tmpContent_html,_tmpImage_url,_tmpIcon,_tmpType,_tmpOrder_id,_tmpId_transaksi,_tmpStatus_transaksi,_tmpNominal_penarikan,_tmpNominal_admin,_tmpBank_tujuan,_tmpNomor_rekening,_tmpNama_rekening,_tmpMetode_pembayaran,_tmpIsSelected,_tmpIsRead);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns idNotif when a row with that id exists and is not flagged, and 0 otherwise, so an id
    // of 0 cannot be told apart from a miss.
    @Override
    public long getNotificationUmumById(final long idNotif) {
        // Rows with isSelected set to 1 are treated here as absent, even though they remain in the
        // table.
        final String _sql = "SELECT id_notif From ListUmumNotificationCount WHERE id_notif = ? and isSelected = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, idNotif);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                // 0 is the fallback for an empty cursor, whether the row is missing or only
                // flagged.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every ListUmumNotificationCount row with this id as full entities, including
    // id_user, or an empty list when there are none.
    @Override
    public List<ListUmumNotificationCount> getNotificationById(final long id) {
        final String _sql = "Select * from ListUmumNotificationCount WHERE id_notif = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIdNotif = CursorUtil.getColumnIndexOrThrow(_cursor, "id_notif");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_at");
            final int _cursorIndexOfContentHtml = CursorUtil.getColumnIndexOrThrow(_cursor, "content_html");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
            final int _cursorIndexOfIdTransaksi = CursorUtil.getColumnIndexOrThrow(_cursor, "id_transaksi");
            final int _cursorIndexOfStatusTransaksi = CursorUtil.getColumnIndexOrThrow(_cursor, "status_transaksi");
            final int _cursorIndexOfNominalPenarikan = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_penarikan");
            final int _cursorIndexOfNominalAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "nominal_admin");
            final int _cursorIndexOfBankTujuan = CursorUtil.getColumnIndexOrThrow(_cursor, "bank_tujuan");
            final int _cursorIndexOfNomorRekening = CursorUtil.getColumnIndexOrThrow(_cursor, "nomor_rekening");
            final int _cursorIndexOfNamaRekening = CursorUtil.getColumnIndexOrThrow(_cursor, "nama_rekening");
            final int _cursorIndexOfMetodePembayaran = CursorUtil.getColumnIndexOrThrow(_cursor, "metode_pembayaran");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            // This is the only read that resolves id_user; the other notification reads map into
            // the smaller ListUmumNotification type.
            final int _cursorIndexOfIdUser = CursorUtil.getColumnIndexOrThrow(_cursor, "id_user");
            final List<ListUmumNotificationCount> _result = new ArrayList<ListUmumNotificationCount>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ListUmumNotificationCount _item;
                final long _tmpId_notif;
                _tmpId_notif = _cursor.getLong(_cursorIndexOfIdNotif);
                final String _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                }
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                final String _tmpSent_at;
                if (_cursor.isNull(_cursorIndexOfSentAt)) {
                    _tmpSent_at = null;
                } else {
                    _tmpSent_at = _cursor.getString(_cursorIndexOfSentAt);
                }
                final String _tmpContent_html;
                if (_cursor.isNull(_cursorIndexOfContentHtml)) {
                    _tmpContent_html = null;
                } else {
                    _tmpContent_html = _cursor.getString(_cursorIndexOfContentHtml);
                }
                final String _tmpImage_url;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImage_url = null;
                } else {
                    _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final int _tmpOrder_id;
                _tmpOrder_id = _cursor.getInt(_cursorIndexOfOrderId);
                final int _tmpId_transaksi;
                _tmpId_transaksi = _cursor.getInt(_cursorIndexOfIdTransaksi);
                final int _tmpStatus_transaksi;
                _tmpStatus_transaksi = _cursor.getInt(_cursorIndexOfStatusTransaksi);
                final String _tmpNominal_penarikan;
                if (_cursor.isNull(_cursorIndexOfNominalPenarikan)) {
                    _tmpNominal_penarikan = null;
                } else {
                    _tmpNominal_penarikan = _cursor.getString(_cursorIndexOfNominalPenarikan);
                }
                final String _tmpNominal_admin;
                if (_cursor.isNull(_cursorIndexOfNominalAdmin)) {
                    _tmpNominal_admin = null;
                } else {
                    _tmpNominal_admin = _cursor.getString(_cursorIndexOfNominalAdmin);
                }
                final String _tmpBank_tujuan;
                if (_cursor.isNull(_cursorIndexOfBankTujuan)) {
                    _tmpBank_tujuan = null;
                } else {
                    _tmpBank_tujuan = _cursor.getString(_cursorIndexOfBankTujuan);
                }
                final String _tmpNomor_rekening;
                if (_cursor.isNull(_cursorIndexOfNomorRekening)) {
                    _tmpNomor_rekening = null;
                } else {
                    _tmpNomor_rekening = _cursor.getString(_cursorIndexOfNomorRekening);
                }
                final String _tmpNama_rekening;
                if (_cursor.isNull(_cursorIndexOfNamaRekening)) {
                    _tmpNama_rekening = null;
                } else {
                    _tmpNama_rekening = _cursor.getString(_cursorIndexOfNamaRekening);
                }
                final String _tmpMetode_pembayaran;
                if (_cursor.isNull(_cursorIndexOfMetodePembayaran)) {
                    _tmpMetode_pembayaran = null;
                } else {
                    _tmpMetode_pembayaran = _cursor.getString(_cursorIndexOfMetodePembayaran);
                }
                final boolean _tmpIsSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                _tmpIsSelected = _tmp != 0;
                final boolean _tmpIsRead;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp_1 != 0;
                final int _tmpId_user;
                // id_user is read as an int, and the adapter writes the same value back with
                // bindLong.
                _tmpId_user = _cursor.getInt(_cursorIndexOfIdUser);
                _item = new ListUmumNotificationCount(_tmpId_notif,_tmpSubject,_tmpContent,_tmpSent_at,_tmpContent_html,_tmpImage_url,_tmpIcon,_tmpType,_tmpOrder_id,_tmpId_transaksi,_tmpStatus_transaksi,_tmpNominal_penarikan,_tmpNominal_admin,_tmpBank_tujuan,_tmpNomor_rekening,_tmpNama_rekening,_tmpMetode_pembayaran,_tmpIsSelected,_tmpIsRead,_tmpId_user);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the rows of userId that have isSelected = 1; unflagged rows are left out, and an
    // empty list means nothing is selected.
    @Override
    public List<CartSelected> getCartSelected(final long userId) {
        final String _sql = "Select * from cartSelected where userId = ? and isSelected = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantId");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
            final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final List<CartSelected> _result = new ArrayList<CartSelected>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CartSelected _item;
                final long _tmpCartId;
                _tmpCartId = _cursor.getLong(_cursorIndexOfCartId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final long _tmpMerchantId;
                _tmpMerchantId = _cursor.getLong(_cursorIndexOfMerchantId);
                final long _tmpProductId;
                _tmpProductId = _cursor.getLong(_cursorIndexOfProductId);
                final String _tmpProductName;
                if (_cursor.isNull(_cursorIndexOfProductName)) {
                    _tmpProductName = null;
                } else {
                    _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                }
                final boolean _tmpIsSelected;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
                // Any nonzero flag reads as selected, although the query itself only matches rows
                // equal to 1.
                _tmpIsSelected = _tmp != 0;
                _item = new CartSelected(_tmpCartId,_tmpUserId,_tmpMerchantId,_tmpProductId,_tmpProductName,_tmpIsSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the first column of the first row that matches userId, cartId and productId
    // together, or 0 when none does. With SELECT *, that value comes from whichever column the
    // table declares first.
    @Override
    public long getCartSelectedById(final long userId, final long cartId, final long productId) {
        final String _sql = "Select * from cartSelected where userId = ? and cartId = ? and productId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, cartId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, productId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if(_cursor.moveToFirst()) {
                // getLong(0) reads by position, not by name, so the result follows the table's
                // column order.
                _result = _cursor.getLong(0);
            } else {
                // 0 stands for "no matching row".
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Reports an empty list of type converters, because every column in this class is read and
    // written directly as a string, long, int or boolean.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

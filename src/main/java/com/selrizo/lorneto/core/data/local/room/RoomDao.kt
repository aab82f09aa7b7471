/*
 * Declares the Room data-access interface for the local database, covering cart selection state,
 * general notifications and their paging remote keys, recent search terms and blocked accounts.
 * Several default methods marked @Transaction pair a lookup query with an insert or update, so the
 * check and the write run in one transaction. Notifications are soft-deleted by setting isSelected
 * to 1 instead of removing the row, and the read queries filter on that flag.
 */
package com.selrizo.lorneto.core.data.local.room

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.selrizo.lorneto.core.data.local.entity.CartSelected
import com.selrizo.lorneto.core.data.local.entity.ListBlockAccount
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotification
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotificationCount
import com.selrizo.lorneto.core.data.local.entity.RemoteKeyBlockAccount
import com.selrizo.lorneto.core.data.local.entity.RemoteKeyNotification
import com.selrizo.lorneto.core.data.local.entity.Search
import kotlinx.coroutines.flow.Flow

@Dao
interface RoomDao {
    /**
     * Upsert keyed on userId, cartId and productId. If a row exists, only its isSelected flag
     * changes and other columns stay as stored. If the lookup returns 0 or less, the whole entity
     * is inserted.
     */
    @Transaction
    fun addCartSelected(cart: CartSelected){
        if (getCartSelectedById(cart.userId, cart.cartId, cart.productId) > 0)
            updateCartSelected(cart.userId, cart.cartId, cart.productId, cart.isSelected)
        else
            addCart(cart)
    }

    /**
     * Insert-only variant. An existing row is left untouched, so a selection already stored
     * survives a sync.
     */
    @Transaction
    fun addSyncCartSelected(cart: CartSelected){
        if (getCartSelectedById(cart.userId, cart.cartId, cart.productId) <= 0){
            addCart(cart)
        }
    }

    @Query("Select * from cartSelected where userId = :userId and isSelected = 1")
    fun getCartSelected(userId: Long): List<CartSelected>

    @Query("Select * from cartSelected where userId = :userId and cartId = :cartId and " +
            "productId = :produkId")
    /**
     * Returns a Long from a Select *. Both callers treat a value of 0 or less as no matching row.
     */
    fun getCartSelectedById(userId: Long, cartId: Long, produkId: Long): Long

    @Query("Update cartSelected Set isSelected = :selected where userId = :userId and " +
            "cartId = :cartId and productId = :produkId")
    fun updateCartSelected(userId: Long, cartId: Long, produkId: Long, selected: Boolean)

    @Query("Update cartSelected Set isSelected = :selected where userId = :userId and " +
            "merchantId = :merchantId")
    /**
     * Sets the flag on every row of this user that has the given merchantId.
     */
    fun updateCartHeaderSelected(userId: Long, merchantId: Long, selected: Boolean)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCart(cart: CartSelected): Long

    /**
     * Batch insert. Unlike the single-item addSyncCartSelected, REPLACE here overwrites existing
     * rows, including their selection state.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSyncCartSelected(cart: List<CartSelected>)

    @Query("Delete From cartSelected where cartId=:id and userId=:userId")
    fun deleteCartById(id: Long, userId: Long)

    /**
     * Notification Umum
     */
    @Query("Delete from ListUmumNotification where isSelected = 0")
    fun clearAllNotification()

    /**
     * Paged source of notifications not marked as deleted, with the newest sent_at first.
     */
    @Query("Select * from ListUmumNotification WHERE isSelected = 0 order by sent_at DESC")
    fun getAllNotification(): PagingSource<Int, ListUmumNotification>

    @Query("Select id_notif from ListUmumNotification where isSelected = 1")
    fun getAllNotificationListDeleted(): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllNotificationCount(notifList: List<ListUmumNotificationCount>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotificationCount(notifList: ListUmumNotificationCount)

    /**
     * Toggles the soft-delete mark. If an unmarked row with this id exists (lookup above 0),
     * isSelected becomes true. Otherwise isSelected is reset to 0. Example: unmarked id 5 becomes
     * marked, and a second call finds no unmarked row and restores it.
     */
    @Transaction
    fun removeNotificationUmum(id_notif: Long){
        if (getNotificationUmumById(id_notif) <= 0){
            addBackNotificationUmum(id_notif)
        }else{
            deleteNotificationUmum(id_notif, true)
        }
    }

    /**
     * Offset paging over one user's rows, newest first. For example, limit 20 with offset 40
     * returns the third page of 20.
     */
    @Query("SELECT * From ListUmumNotificationCount where id_user =:idUser order by sent_at DESC LIMIT :limit OFFSET :offset")
    fun getAllNotificationListCount(idUser:Int, limit:Int, offset:Int): List<ListUmumNotification>

    /**
     * Returns the unread rows themselves for the user, so callers receive a list rather than a
     * number.
     */
    @Query("SELECT *From ListUmumNotificationCount WHERE isRead = 0 and id_user = :idUser")
    fun getCountAllNotification(idUser:Int) : List<ListUmumNotification>

    @Query("DELETE From RemoteKeyNotification")
    fun clearRemoteKeyNotif()

    @Query("Update ListUmumNotificationCount Set isRead = 1 WHERE id_user = :idUser")
    fun updateReadAllNotificationUmum(idUser:Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllRemoteNotification(remoteKey: List<RemoteKeyNotification>)

    /**
     * Hard delete. The overload that takes isSelected only sets the mark.
     */
    @Query("Delete From ListUmumNotificationCount where id_notif=:id")
    fun deleteNotificationUmum(id: Long)

    @Query("Update ListUmumNotificationCount Set isSelected = 0 where id_notif=:id")
    fun addBackNotificationUmum(id: Long)

    @Query("Update ListUmumNotificationCount Set isSelected = :isSelected where id_notif=:id")
    fun deleteNotificationUmum(id: Long, isSelected: Boolean)

    /**
     * Yields the id only while the row is unmarked, which is what removeNotificationUmum branches
     * on.
     */
    @Query("SELECT id_notif From ListUmumNotificationCount WHERE id_notif = :id and isSelected = 0")
    fun getNotificationUmumById(id:Long) :Long

    @Insert
    fun insertSearch(newCart: Search): Long

    /**
     * Stores a term only when no row has the same search text, so repeated searches add no
     * duplicates.
     */
    @Transaction
    fun addSearch(newSearch: Search){
        if (getSearch(newSearch.search) <= 0){
            insertSearch(newSearch)
        }
    }

    /**
     * Emits the ten rows with the highest searchId, and emits again whenever the search table
     * changes.
     */
    @Query("Select * from search order by searchId desc limit 10")
    fun getSearch() : Flow<List<Search>>

    @Query("Select searchId from search Where search = :search")
    fun getSearch(search: String): Long

    @Query("Delete from search where searchId = :searchId")
    fun deleteSearch(searchId: Long)

    @Query("Select * from ListUmumNotificationCount WHERE id_notif = :id")
    fun getNotificationById(id: Long): List<ListUmumNotificationCount>

    /**
     * Block Account
     */
    @Query("Select * from BlockAccount")
    fun getAllBlockAccount(): PagingSource<Int, ListBlockAccount>

    /**
     * Writes isBlock on every row whose id_user_reported equals id.
     */
    @Query("Update BlockAccount set isBlock = :isBlock where id_user_reported=:id")
    fun updateStatusBlock(id: Long, isBlock: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllRemoteBlockAccount(remoteKey: List<RemoteKeyBlockAccount>)

}

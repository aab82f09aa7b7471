/*
 * Forwards cart, notification and search operations to a RoomDao, adding no logic of its own
 * beyond one background launch. Suspend methods run in the caller's coroutine context, and plain
 * methods call the DAO synchronously on the caller's thread. getSearch returns the DAO's Flow for
 * observation.
 */
package com.selrizo.lorneto.core.data.repository

import com.selrizo.lorneto.core.data.local.entity.CartSelected
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotification
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotificationCount
import com.selrizo.lorneto.core.data.local.entity.Search
import com.selrizo.lorneto.core.data.local.room.RoomDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class LocalRepository(private val roomDao: RoomDao) {


    fun getCartSelected(userId : Long) : List<CartSelected> {
        return roomDao.getCartSelected(userId)
    }

    /**
     * Both insertNewCartSelected overloads go to addSyncCartSelected; this one takes a list and is
     * not suspend, while the one below takes a single item and is.
     */
    fun insertNewCartSelected(cart: List<CartSelected>) {
        return roomDao.addSyncCartSelected(cart)
    }

    suspend fun insertCartSelected(cartSelected: CartSelected) {
        return roomDao.addCartSelected(cartSelected)
    }

    suspend fun insertNewCartSelected(cartSelected: CartSelected) {
        return roomDao.addSyncCartSelected(cartSelected)
    }

    fun updateCartHeaderSelected(userId: Long, merchantId : Long, selected : Boolean) {
        // Fire-and-forget: each call makes a new IO-dispatcher scope, so the method returns before
        // the update runs. Nothing orders it against later calls or reports its failure to the
        // caller.
        CoroutineScope(Dispatchers.IO).launch {
            roomDao.updateCartHeaderSelected(userId, merchantId, selected)
        }
    }

    suspend fun removeCartById(idUser: Long, isCart: Long) {
        // The DAO takes the cart id first and the user id second, the reverse of this method's
        // parameter order.
        return roomDao.deleteCartById(isCart, idUser)
    }

    suspend fun getNotificationById(id: Long):List<ListUmumNotificationCount> {
        return roomDao.getNotificationById(id)
    }


    suspend fun insertNotificationCount(listUmumNotificationCount: ListUmumNotificationCount) {

        roomDao.insertNotificationCount(listUmumNotificationCount)
    }


    suspend fun getCountAll(idUser: Int) :List<ListUmumNotification> {
        return roomDao.getCountAllNotification(idUser)
    }

    suspend fun clearLocalNotif() {
        return roomDao.clearAllNotification()
    }

    suspend fun clearRemoteKey() {
        return roomDao.clearRemoteKeyNotif()
    }


    /**
     * removeNotificationUmum and deleteNotificationUmum call different DAO methods with the same
     * id argument; which rows each one affects is decided in the DAO.
     */
    fun removeNotificationUmum(id: Long) {
        return roomDao.removeNotificationUmum(id)
    }

    fun deleteNotificationUmum(id: Long) {
        return roomDao.deleteNotificationUmum(id)
    }

    fun setReadAllUmum(idUser: Int) {
        return roomDao.updateReadAllNotificationUmum(idUser)
    }

    suspend fun deleteSearch(idSearch: Long) {
        return roomDao.deleteSearch(idSearch)
    }

    fun getSearch() : Flow<List<Search>> {
        return roomDao.getSearch()
    }
    fun insertSearch(search: Search) {
        roomDao.addSearch(search)
    }

    fun updateStatusBlock(id: Long, statusBlock: Int) {
        roomDao.updateStatusBlock(id, statusBlock)
    }

}

/*
 * Gives the UI access to local cart, search and notification storage by delegating each call to
 * LocalRepository, and keeps no state of its own. Only the list overload of insertNewCartSelected
 * and removeNotificationUmum switch to Dispatchers.IO. The other suspend and plain methods run on
 * the caller's thread or context.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.selrizo.lorneto.core.data.local.entity.CartSelected
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotification
import com.selrizo.lorneto.core.data.local.entity.ListUmumNotificationCount
import com.selrizo.lorneto.core.data.local.entity.Search
import com.selrizo.lorneto.core.data.repository.LocalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalViewModel(
    private val localRepository: LocalRepository,
) : ViewModel() {

    /**
     * Returns whatever getCartSelected yields for this user, without mapping it.
     */
    fun fetchCartSelected(userId: Long) = localRepository.getCartSelected(userId)
    suspend fun insertCartSelected(cart: CartSelected) {
        localRepository.insertCartSelected(cart)
    }

    suspend fun insertNewCartSelected(cart: CartSelected) {
        localRepository.insertNewCartSelected(cart)
    }

    /**
     * The repository's result comes back as the value of withContext. The single-item overload
     * above does not change dispatcher.
     */
    suspend fun insertNewCartSelected(carts: List<CartSelected>) = withContext(Dispatchers.IO) {
        localRepository.insertNewCartSelected(carts)
    }

    suspend fun clearLocalNotif() {
        localRepository.clearLocalNotif()
    }

    suspend fun clearRemoteKey() {
        localRepository.clearRemoteKey()
    }

    fun updateCartHeaderSelected(userId: Long, merchantId: Long, selected: Boolean) {
        localRepository.updateCartHeaderSelected(userId, merchantId, selected)
    }

    /**
     * The second argument is passed to removeCartById under the name isCart.
     */
    suspend fun removeCartById(idUser: Long, isCart: Long) = localRepository.removeCartById(idUser, isCart)

    /**
     * Calls updateStatusBlock, not a delete. The repository decides what each isBlock value means.
     */
    fun removeBlock(idUser : Long, isBlock: Int) {
        localRepository.updateStatusBlock(idUser, isBlock)
    }

    fun fetchSearch() = localRepository.getSearch()

    fun insertSearch(search: Search){
        localRepository.insertSearch(search)
    }

    suspend fun deleteSearch(searchId: Long){
        localRepository.deleteSearch(searchId)
    }

    suspend fun insertNotificationCount(notif: ListUmumNotificationCount){
        localRepository.insertNotificationCount(notif)
    }

    /**
     * toMutableList builds a new list, so the caller's edits do not reach the list the repository
     * returned.
     */
    suspend fun getNotificationById(id : Long):MutableList<ListUmumNotificationCount>{
        return localRepository.getNotificationById(id).toMutableList()
    }

    suspend fun getCountAll(idUser:Int) : List<ListUmumNotification>{
        return localRepository.getCountAll(idUser)
    }

    fun setReadAllUmum(idUser:Int){
        localRepository.setReadAllUmum(idUser)
    }

    fun deleteNotificationUmum(idNotif: Long){
        localRepository.deleteNotificationUmum(idNotif)
    }

    /**
     * Runs the removal on Dispatchers.IO and returns the repository's result.
     */
    suspend fun removeNotificationUmum(notificationId : Long) = withContext(Dispatchers.IO) {
        localRepository.removeNotificationUmum(notificationId)
    }

}

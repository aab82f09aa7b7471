/*
 * Holds the state of a restaurant detail screen in three flows: merchant details, the product list
 * grouped by category, and a Resource that wraps the raw detail response with a status. Product
 * changes go through productsState.update and rebuild the category list with copy, so collectors
 * get a new list, while the product items inside are changed in place. Paging works in two calls:
 * loadMore marks a category as loading and returns true, and the fetched page is then handed to
 * setInsertProduct. Detail data arrives either by setData or from repo.postDetailResto3 in the two
 * setupDetailMerchant variants.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.DetailRestoForm
import com.selrizo.lorneto.core.data.repository.MainRepository
import com.selrizo.lorneto.core.data.response.lorneto.DataDetailRestoV3
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoV3Response
import com.selrizo.lorneto.core.data.response.lorneto.ProdukDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.PromoDetailResto
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.selrizo.lorneto.utils.Status

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import retrofit2.HttpException

class RestoViewModel(val context: Context, val repo: MainRepository) : ViewModel(){

    /**
     * The promo starts as an empty PromoDetailResto, not null, so observers can read it before any
     * detail load.
     */
    private val detailState = MutableStateFlow(DataDetailRestoV3(promo = PromoDetailResto()))
    val data = detailState.asStateFlow()

    private val productsState = MutableStateFlow(emptyList<DataProdukResto>())
    val product: StateFlow<List<DataProdukResto>> = productsState.asStateFlow()

    /**
     * The response state starts as LOADING with no data and code 0, until setupDetailMerchant2
     * replaces it.
     */
    private val detailsState = MutableStateFlow(Resource<DetailRestoV3Response>(Status.LOADING, null, "", 0, null))
    val details = detailsState.asStateFlow()

    fun setProduct(listProduct: List<DataProdukResto>) {
        productsState.value = listProduct
    }

    /**
     * Every product from every category in list is flattened into one list and appended to the
     * category whose id_kategori equals category. Other categories are returned untouched.
     */
    fun setInsertProduct(category: Int, list: List<DataProdukResto>) {
        val listProduct = arrayListOf<ProdukDetailResto>()
        list.map {
            listProduct.addAll(it.produk)
        }

        productsState.update { response ->
            response.map {
                if (it.id_kategori == category) {

                    val json = it
                    // json is the same object as it, so the flag is set on the existing element
                    // before copy. An empty page leaves isLoading true, and loadMore then returns
                    // false for that category.
                    json.isLoading = list.isEmpty()

                    val newList = arrayListOf<ProdukDetailResto>()
                    newList.addAll(json.produk.map { it.copy() })
                    newList.addAll(listProduct)
                    json.copy(produk = newList)
                } else {
                    it
                }
            }
        }

    }

    /**
     * Example: a category with jumlah_produk 25 and 10 loaded products returns true on the first
     * call and sets isLoading. Calls after that return false until isLoading is cleared. A fully
     * loaded category returns false.
     */
    fun loadMore(position: Int): Boolean {
        val item = getProduct(position)
        if (item.jumlah_produk > item.produk.size) {
            if (!item.isLoading) {
                item.isLoading = true
                return true
            }
        }
        return false

    }

    /**
     * Throws IndexOutOfBoundsException when index is outside the current list.
     */
    fun getProduct(index: Int): DataProdukResto {
        return product.value[index]
    }

    /**
     * Matches by category id only and returns -1 when no category matches.
     */
    fun getIndexByProduct(data: DataProdukResto): Int {
        return product.value.indexOfFirst {
            it.id_kategori == data.id_kategori
        }
    }

    /**
     * Returns the index of the first category that holds the product. It also returns 0 when no
     * category holds it, which is the same result as a match in the first category.
     */
    fun getIndexByProduct(idProduct: Int): Int {
        product.value.forEachIndexed { index, dataProdukResto ->
            val find = dataProdukResto.produk.filter {
                it.id_produk == idProduct
            }
            if (find.isNotEmpty()) {
                return index
            }
        }
        return 0

    }

    /**
     * Returns null when either the category or the product within it is missing.
     */
    fun getProductByIdProduct(idCategory: Int, idProduct: Int): ProdukDetailResto? {
        val find = product.value.find { it.id_kategori == idCategory }
        find?.let {
            return it.produk.find { it.id_produk == idProduct }
        }
        return null

    }

    fun setEditQtyProduct(idCategory: Int, idProduct: Int, isPlus: Boolean) {

        val oldProduct = getProductByIdProduct(idCategory, idProduct)
        // A missing product counts as quantity 0. Plus then gives 1, and minus leaves it at 0.
        var qty = oldProduct?.qty_purchase ?: 0

        // Quantity stays between 1 and 99
        val qty_purchase =
            if (isPlus) {
                // Example: 99 stays 99 on plus. On minus, 1 stays 1 and 5 becomes 4.
                if (qty < 99)
                    qty + 1
                else
                    qty
            } else {
                if (qty > 1) qty - 1 else qty
            }

        productsState.update { products ->

            products.map {

                if (it.id_kategori == idCategory){
                    // The matching product is changed in place. The copy only gives the category a
                    // new outer object, so the updated list is emitted again.
                    it.produk.forEach {
                        if (it.id_produk == idProduct) {
                            it.qty_purchase = qty_purchase
                        }
                    }
                    it.copy(produk = it.produk)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Sets is_wishlist on the matching product inside the category of data, using the same
     * in-place change and copy as setEditQtyProduct.
     */
    fun setWishlist(wishlist: Int, data: DataProdukResto, detail: ProdukDetailResto) {


        productsState.update { products ->

            products.map {

                if (it.id_kategori == data.id_kategori){
                    it.produk.forEach {
                        if (it.id_produk == detail.id_produk) {
                            it.is_wishlist = wishlist
                        }
                    }

                    it.copy(produk = it.produk)
                } else {
                    it
                }
            }
        }

    }

    fun setUpdateAddProduct(json: String) {
        val map = jsonToMap(json)

        // A value that is missing or not a String falls back to "0". A non-numeric string makes
        // toInt throw.
        val idProduct = map["id_produk"] as? String ?: "0"
        val qtyPurchase = map["qty_purchase"] as? String ?: "0"
        val idCart = map["id_cart"] as? String ?: "0"

        productsState.update { products ->

            products.map {
                // Unlike the category-scoped setters, this checks every category. Each category
                // that holds the product gets the update.
                val filter = it.produk.filter {
                    it.id_produk == idProduct.toInt()
                }

                if (filter.isNotEmpty()){
                    it.produk.forEach {
                        if (it.id_produk == idProduct.toInt()) {
                            it.qty_purchase = qtyPurchase.toInt()
                            // A quantity of 0 marks the product as not purchased. Any other
                            // quantity marks it as purchased.
                            it.is_purchase = if (qtyPurchase.toInt() == 0) 0 else 1
                            it.id_cart = idCart.toDouble().toInt()
                        }
                    }
                    it.copy(produk = it.produk)
                } else {
                    it
                }
            }
        }


    }

    /**
     * Copies every listed field but id_merchant, so an id set earlier by setIdMerchant is kept.
     */
    fun setData(dataDetailResto: DataDetailRestoV3) {
        detailState.update { state ->

            state.copy(
                nama_merchant = dataDetailResto.nama_merchant,
                username = dataDetailResto.username,
                alamat_merchant = dataDetailResto.alamat_merchant,
                image_resto = dataDetailResto.image_resto,
                is_new_resto = dataDetailResto.is_new_resto,
                jam_buka = dataDetailResto.jam_buka,
                jam_tutup = dataDetailResto.jam_tutup,
                is_open = dataDetailResto.is_open,
                lokasi = dataDetailResto.lokasi,
                is_available = dataDetailResto.is_available,
                jarak = dataDetailResto.jarak,
                rating = dataDetailResto.rating,
                count_reviews = dataDetailResto.count_reviews,
                is_jastip = dataDetailResto.is_jastip,
                promo = dataDetailResto.promo,
                kategori_menu = dataDetailResto.kategori_menu,
                kategori_produk = dataDetailResto.kategori_produk,
                info_campaign = dataDetailResto.info_campaign
            )
        }
    }

    fun setupProductMerchant() {}

    fun setupDetailMerchant(token: String, form: DetailRestoForm) {
        // The result is applied only on SUCCESS with non-null data. Any other status leaves
        // detailState unchanged.
        viewModelScope.launch(Dispatchers.Main) {

            val response = repo.postDetailResto3(token,form)

            when(response.status){
                Status.SUCCESS->{
                    response.data?.let{data ->
                        detailState.update { state ->

                            state.copy(
                                id_merchant = data.data.id_merchant,
                                nama_merchant = data.data.nama_merchant,
                                username = data.data.username,
                                alamat_merchant = data.data.alamat_merchant,
                                image_resto = data.data.image_resto,
                                is_new_resto = data.data.is_new_resto,
                                jam_buka = data.data.jam_buka,
                                jam_tutup = data.data.jam_tutup,
                                is_open = data.data.is_open,
                                lokasi = data.data.lokasi,
                                is_available = data.data.is_available,
                                jarak = data.data.jarak,
                                rating = data.data.rating,
                                is_jastip = data.data.is_jastip,
                                promo = data.data.promo,
                                kategori_menu = data.data.kategori_menu

                            )
                        }
                    }

                }
                else->{

                }
            }

        }
    }

    fun setupDetailMerchant2(token: String, form: DetailRestoForm) {

        // The state is reset to LOADING with no data before the request starts, so observers drop
        // the previous result while it runs.
        detailsState.update { state-> state.copy(Status.LOADING, null, "Loading", null, null) }
        viewModelScope.launch(Dispatchers.Main) {

            try {
                val response = repo.postDetailResto3(token,form)

                // Logs the whole response serialized to JSON.
                logError(this,"Detail ${response.toJson()}")
                when(response.status){
                    Status.SUCCESS->{

                        response.data?.let{data ->

                            if (data.data.id_merchant > 0){
                                detailsState.update { state->
                                    state.copy(
                                        Status.SUCCESS,
                                        data,
                                        "Sukses",
                                        RC().SUCCESS,
                                        null
                                    )
                                }

                            } else {
                                // An empty result is reported as ERROR but keeps the success code
                                // from RC, which tells it apart from a server error carrying
                                // response.code.
                                detailsState.update { state->
                                    state.copy(
                                        Status.ERROR,
                                        null,
                                        "Data Null",
                                        RC().SUCCESS,
                                        null
                                    )
                                }
                            }

                        }

                    }
                    // On SUCCESS with null data, nothing happens and the state stays LOADING.
                    Status.ERROR->{
                        detailsState.update { state->
                            state.copy(
                                Status.ERROR,
                                null,
                                "Data Null",
                                response.code,
                                null
                            )
                        }
                    }
                    else->{
                        // Any status other than SUCCESS or ERROR leaves the state in LOADING.
                        detailsState.update { state->
                            state.copy(
                                Status.LOADING,
                                null,
                                "Loading",
                                null,
                                null
                            )
                        }
                    }
                }

            } catch (e: HttpException){
                // Only HttpException is caught here. Other exceptions thrown by the repository
                // call are not handled in this block.
                e.printStackTrace()

                detailsState.update { state->
                    state.copy(
                        Status.ERROR,
                        null,
                        "Error ${e.message()}",
                        e.code(),
                        null
                    )
                }
            }

        }
    }

    /**
     * Changes only id_merchant and keeps the rest of the loaded details.
     */
    fun setIdMerchant(idMerchant: Int) {

        detailState.update { state ->

            state.copy(
                id_merchant = idMerchant
            )
        }
    }

}

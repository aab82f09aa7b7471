/*
 * Fetches restaurant menus, merchant lists and related menus from a remote HTTP service and turns
 * the loosely typed response maps into model objects. Each fetch method builds its request,
 * enqueues it through an HttpResponse subclass and hands the parsed list to the `then` callback.
 * An unsuccessful result, a parsing exception or an exception while building the call all deliver
 * an empty list instead. Each HttpResponse is also given a lambda that repeats the same request
 * with the same arguments. parseMenu and processFriend read rows that Gson decoded into maps,
 * where JSON numbers arrive as Double.
 */
package com.selrizo.eatline_resto.repos

import android.app.Activity
import android.content.Context
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.HttpResponse
import com.selrizo.eatline_resto.interfaces.RestoHttpInterface
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.eatline_resto.models.RelatedMenuMainResponse
import com.selrizo.eatline_resto.models.RelatedMenuRequest
import com.selrizo.eatline_resto.models.RestoMenu
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import timber.log.Timber

class RestoRepo {

    /**
     * Sends the caller's query keys plus lat, long and id_merchant, and reads the menu rows from
     * the "search_menu" key of the result.
     */
    fun getMenuByMerchantId(context: Context, businessId:String, lat:Double, longitude:Double, primary:Map<String,String>, then:(List<RestoMenu>)-> Unit){
        // Copying keeps the caller's map unchanged while the location and merchant keys are added.
        val map = primary.toMutableMap()
        map["lat"] = lat.toString()
        map["long"] = longitude.toString()
        map["id_merchant"] = businessId
        try{
            // Exceptions thrown while building the service, the header or the call are caught
            // below, so the caller still gets an empty list.
            val pg = HttpHelper.getService2(RestoHttpInterface::class.java).getMenuListByResto(HttpHelper.buildHeader(context),
                map)
            // The repeat lambda passes the already filled map as the new base. Setting the same
            // keys again with the same values leaves the query unchanged.
            pg.enqueue(object : HttpResponse(context, func = { ->
                getMenuByMerchantId(context, businessId,lat,longitude, map, then)
            }) {

                override fun onResult(result: Map<String, Any>) {
                    try {

                        if (success) {
                            // The cast is unchecked. A missing key yields null, so the cast throws
                            // and the catch below delivers an empty list.
                            val data =
                                result["search_menu"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer " + data.size)
                            val list = ArrayList<RestoMenu>(data.size)

                            // If a single row fails in parseMenu, the whole page is dropped and
                            // the callback receives an empty list.
                            for(map in data){
                                list.add(parseMenu(map))
                            }
                            then(list)
                        }
                        else
                            then(ArrayList())
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then(ArrayList())
                    }

                }
            })
        }
        catch (e:Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(ArrayList())
        }
    }

    /**
     * Paging values are sent as text. For example, offset 20 and limit 10 become "20" and "10",
     * next to the keyword under "search".
     */
    fun getMerchantList(context: Context, offset:Int, limit:Int, lat:Double, longitude:Double, keyword: String, primary:Map<String,String>, then:(List<MerchantModel>)->Unit){
        val map = primary.toMutableMap()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["lat"] = lat.toString()
        map["long"] = longitude.toString()
        map["search"] = keyword
        try{
            val pg = HttpHelper.getService2(RestoHttpInterface::class.java).getMerchantList(HttpHelper.buildHeader(context),
                map)
            pg.enqueue(object : HttpResponse(context, func = { ->
                getMerchantList(context, offset,limit,lat,longitude, keyword, map, then)
            }) {

                override fun onResult(result: Map<String, Any>) {
                    try {

                        if (success) {
                            val data =
                                result["search_user"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer " + data.size)
                            val list = ArrayList<MerchantModel>(data.size)
                            for(i in data){
                                list.add(processFriend(i))
                            }
                            then(list)
                        }
                        else
                            then(ArrayList())
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        e.printStackTrace()
                        then(ArrayList())
                    }

                }
            })
        }
        catch (e:Exception){
            FirebaseHelper.sendCrashlytics(e)
            e.printStackTrace()
            then(ArrayList())
        }
    }

    /**
     * Maps one merchant row to a MerchantModel. id_user is required: a missing or non-numeric
     * value throws and aborts the caller's whole list. Gson numbers are Double, so 42.0 becomes
     * "42" after toInt and toString. A null name falls back to "Tidak tersedia", and a null
     * username or photo falls back to "".
     */
    fun processFriend(data: Map<String, Any>): MerchantModel {
        val obj = MerchantModel()
        obj.serverId = (data["id_user"] as Double).toInt().toString()
        obj.merchant_name = (data["nama"] as String?) ?: "Tidak tersedia"
        obj.merchant_username = (data["username"] as String?) ?: ""
        obj.merchant_photo = (data["photo"] as String?) ?: ""
        // Both checks are needed because casting null to the non-null String type would throw.
        if (data.containsKey("address") && data["address"] != null) {
            obj.location_name = data["address"] as String
        }
        if (data.containsKey("id_merchant")) {
            obj.business_id = (data["id_merchant"] as Double).toInt().toString()
        }
        if (data.containsKey("is_follow")) {
            obj.following = data["is_follow"] as Boolean
        }
        // location is a "lat,long" string. For example, "-6.2,106.8" gives latitude -6.2 and
        // longitude 106.8. A blank value or a bare "," leaves the coordinates unset.
        if (data.containsKey("location") && data["location"] != null) {
            val loc = data["location"] as String
            if (!loc.isNullOrBlank() && loc != ",") {
                val coord = loc.split(",")
                obj.latitude = coord[0].toDouble()
                obj.longitude = coord[1].toDouble()
            }
        }
        // The nullable cast with the 0.0 default turns a null into false, and only a value of 1
        // gives true.
        if (data.containsKey("is_jastip")) {
            obj.no_app_owned = (data["is_jastip"] as Double?
                ?: 0.0).toInt() == 1
        }
        if (data.containsKey("jarak")) {
            // toLong truncates the distance, so 1.9 becomes 1.
            obj.distance = (data["jarak"] as Double).toLong()
        }
        if (data.containsKey("is_open")) {
            obj.is_open = (data["is_open"] as Double?
                ?: 0.0).toInt()==1
        }
        if (data.containsKey("rating")) {
            obj.rate = (data["rating"] as String?) ?: ""
        }
        // Set on every merchant built here, whatever the row contains.
        obj.flag_post = 12
        return obj
    }


    /**
     * Same query shape as getMerchantList, but it calls the menu search endpoint and parses rows
     * with parseMenu.
     */
    fun searchMenu(context: Context, offset:Int, limit:Int, lat:Double, longitude:Double, keyword: String, primary:Map<String,String>, then:(List<RestoMenu>)->Unit){
        val map = primary.toMutableMap()
        map["offset"] = offset.toString()
        map["limit"] = limit.toString()
        map["lat"] = lat.toString()
        map["long"] = longitude.toString()
        map["search"] = keyword
        try{
            val pg = HttpHelper.getService2(RestoHttpInterface::class.java).getMenuList(HttpHelper.buildHeader(context),
                map)
            pg.enqueue(object : HttpResponse(context, func = { ->
                searchMenu(context, offset, limit, lat, longitude, keyword, map, then)
            }) {

                override fun onResult(result: Map<String, Any>) {
                    try {

                        if (success) {
                            val data =
                                result["search_menu"] as ArrayList<LinkedTreeMap<String, Any>>
                            Timber.e("soundListServer " + data.size)
                            val list = ArrayList<RestoMenu>(data.size)

                            for(map in data){
                                list.add(parseMenu(map))
                            }
                            then(list)
                        }
                        else
                            then(ArrayList())
                    } catch (e: Exception) {
                        FirebaseHelper.sendCrashlytics(e)
                        then(ArrayList())
                    }

                }
            })
        }
        catch (e:Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(ArrayList())
        }
    }

    /**
     * Unlike the other fetch methods, this one sends a RelatedMenuRequest body instead of a query
     * map. The location in the header comes from the stored user, or 0.0 when no user is stored.
     * The callback receives the flattened products and the merchant built from the same response.
     */
    fun getRelatedMenuList(act: Activity, merchantSosmedId:String, sosmedId:String, menuIds:ArrayList<String>, then:(List<RelatedMenu>, MerchantModel)->Unit){
        val user = DataStoreHelper.getEatlineUserAwait(act)
        try{
            val pg = HttpHelper.getService2(RestoHttpInterface::class.java).getRelatedMenuByPost(HttpHelper.buildHeader(act, user?.location_latitude?:0.0, user?.location_longitude ?:0.0),
                RelatedMenuRequest().apply {
                    id_user_merchant = merchantSosmedId
                    id_produk = menuIds
                    // A blank id such as "" or "  " is sent as "0".
                    id_user = sosmedId.ifBlank { "0" }
                })
            pg.enqueue(object : HttpResponse(act, func = { ->
                getRelatedMenuList(act, merchantSosmedId,sosmedId,menuIds,then)
            }) {

                override fun onResult(result: Map<String, Any>) {
                    try{
                        if(success){
                            val list = ArrayList<RelatedMenu>()
                            val gson = Gson()

                            // The Gson map tree is re-serialised to a JSON tree and decoded into
                            // the typed RelatedMenuMainResponse, so the fields below are read
                            // without manual casts.
                            val res = gson.fromJson(gson.toJsonTree(result["search_menu"]), RelatedMenuMainResponse::class.java)
                                // Flattens categories into products. Each product becomes one
                                // RelatedMenu, and its category's active flag is copied into
                                // isAvailable.
                                for(i in 0 until res.menu.size){
                                        for(j in 0 until res.menu[i].produk.size){
                                            val prod = res.menu[i].produk[j]
                                            val item = RelatedMenu()
                                            item.serverId = prod.id_produk.toDouble().toInt().toString()
                                            item.photo = prod.image_produk
                                            item.name = prod.nama_produk
                                            item.description = prod.deskripsi_produk
                                            item.currentPrice = prod.harga_publish.toDouble()
                                            // The strike price is truncated to Int, so 15000.5
                                            // becomes 15000.
                                            item.strikePrice = prod.harga_coret.toDouble().toInt()
                                            // A simple product counts as one variant. Any other
                                            // value of is_simple_produk is recorded as 2.
                                            item.countVarian = if(prod.is_simple_produk == 1) 1 else 2
                                            // A positive strike price becomes the original price.
                                            // For example, a strike price of 20000 gives 20000.0,
                                            // while 0 falls back to currentPrice.
                                            item.oriPrice = if(item.strikePrice.toDouble()>0) item.strikePrice.toDouble() else item.currentPrice
                                            item.countStory = prod.jumlah_video_story
                                            item.countInCart = prod.qty_purchase
                                            item.cartId = prod.id_cart
                                            item.isAvailable = res.menu[i].is_active_kategori_produk
                                            item.isNotEmpty = prod.is_active_produk
                                            list.add(item)
                                        }
                            }
                            // The merchant is filled from the top-level response fields, not from
                            // any product.
                            val merchant = MerchantModel()
                            merchant.business_id = res.id_merchant
                            merchant.merchant_photo = res.photo_merchant
                            merchant.merchant_name = res.nama_merchant
                            merchant.distance = res.jarak
                            merchant.is_open = res.is_open==1
                            merchant.no_app_owned = res.is_jastip==1
                            merchant.merchant_category = res.kategori_merchant

                            then(list, merchant)
                        }
                        else{
                            // On failure, the server's message is shown before the empty list and
                            // blank MerchantModel are returned.
                            Utility.showSnackBar(act, message)
                            then(ArrayList(), MerchantModel())
                        }
                    }
                    catch (e:Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        then(ArrayList(), MerchantModel())
                    }

                }
            })
        }
        catch (e:Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(ArrayList(), MerchantModel())
        }
    }

    companion object{
        /**
         * Lives in the companion so it can be called without a RestoRepo instance. id_produk,
         * nama_produk, nama_merchant, id_merchant, jarak_merchant and rating_merchant are
         * required. A missing one throws, and the callers catch that.
         */
        fun parseMenu(map:LinkedTreeMap<String,Any>):RestoMenu{
            val obj = RestoMenu()
            obj.serverId = (map["id_produk"] as Double).toInt().toString()
            obj.photo = (map["image_produk"] as String?) ?: ""
            obj.name = map["nama_produk"] as String
            // prices may arrive either as strings or as numbers
            try{
                // A numeric value makes the String cast throw ClassCastException, and the catch
                // then reads it as Double. For example, "15000" gives 15000.0 here, while 15000.0
                // is read in the catch.
                obj.currentPrice = (map["harga_publish"] as String).toDouble()
            }
            catch (e:Exception){
                obj.currentPrice = map["harga_publish"] as Double
            }

            try{
                // Prefers harga_coret when it is above zero. For example, "20000" with a publish
                // price of "15000" gives 20000.0, and "0" gives 15000.0.
                obj.oriPrice = if((map["harga_coret"] as String).toDouble()>0) (map["harga_coret"] as String).toDouble()
                else (map["harga_publish"] as String).toDouble()
            }
            catch (e:Exception){
                obj.oriPrice = if((map["harga_coret"] as Double)>0.0) (map["harga_coret"] as Double)
                else (map["harga_publish"] as Double)
            }

            obj.merchant_name = map["nama_merchant"] as String
            obj.merchant_business_id = (map["id_merchant"] as Double).toInt().toString()
            // Unlike the price fields, distance and rating are only accepted as strings. For
            // example, "1.5" becomes 1.5.
            obj.distance = (map["jarak_merchant"] as String).toDouble()
            obj.rating = (map["rating_merchant"] as String).toFloat()
            return obj
        }
    }

}

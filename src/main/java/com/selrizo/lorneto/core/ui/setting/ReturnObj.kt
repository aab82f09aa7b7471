/*
 * Builds fresh model objects for the UI layer by copying fields from cart, address, checkout,
 * voucher, payment, fare and order models, often overriding one or two fields. It also converts
 * between the voucher shapes DataVoucherFromNft, DataListNftItem and DataRideListNftItem. It
 * merges cached user data from ApiHelper with a server User response, and groups active orders
 * under state headers. Every function is stateless and depends only on its arguments. Lists passed
 * straight through, such as item or syarat_ketentuan, are shared references rather than copies.
 * Arguments passed by position follow the parameter order of the target constructors.
 */
package com.selrizo.lorneto.core.ui.setting

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.DataCartShopItem
import com.selrizo.lorneto.core.data.form.DataItemShop
import com.selrizo.lorneto.core.data.form.ProfileUpdateForm
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.DataItemCourier
import com.selrizo.lorneto.core.data.local.entity.HeadOrderActive
import com.selrizo.lorneto.core.data.response.nft.DataListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.nft.DataVoucherFromNft
import com.selrizo.lorneto.core.data.response.ride.CarOngkir
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.core.data.response.ride.RideOngkir
import com.selrizo.lorneto.core.data.response.lorneto.DataCheckoutShop
import com.selrizo.lorneto.core.data.response.lorneto.DataDetailPesanan
import com.selrizo.lorneto.core.data.response.lorneto.DataListjourney
import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.DataRutePerjalanan
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.utils.STATE_ORDER
import com.google.android.gms.maps.model.LatLng

/**
 * Holds no state, so calls can be made in any order from any screen. Every function except
 * itemListShop builds a new top-level object. Constructor parameters that a function leaves out
 * take the target class's default values.
 */
object ReturnObj {
    /**
     * Points every cart entry at one shared destination while keeping each entry's own
     * starting_point, place and items. titik_tujuan becomes "lat,lon" of the destination, for
     * example "-6.2" and "106.8" give "-6.2,106.8". urutan_tujuan is forced to 1 for every entry.
     * An empty originList returns an empty list.
     */
    fun itemLocationItemShop(originList: List<DataCartShopItem>, destination: ListAddressItem, ): List<DataCartShopItem>{
        val list = mutableListOf<DataCartShopItem>()
        if (originList.size > 0){
            for (pred in originList){
                list.add(
                    DataCartShopItem(
                        pred.alamat_tujuan,
                        pred.detail_lokasi_tujuan,
                        pred.nama_tempat_tujuan,
                        pred.id_kota,
                        pred.starting_point,
                        destination.latitude+","+destination.longitude,
                        1,
                        pred.place_id_destination,
                        pred.item
                    )
                )
            }
        }else{
            mutableListOf(DataCartShopItem())
        }
        return list
    }
    /**
     * Same as the overload above, but every entry's detail_lokasi_tujuan is replaced by
     * locationDetail. Entries therefore lose their own location notes and all carry the same text.
     */
    fun itemLocationItemShop(originList: List<DataCartShopItem>, destination: ListAddressItem, locationDetail: String): List<DataCartShopItem>{
        val list = mutableListOf<DataCartShopItem>()
        if (originList.size > 0){
            for (pred in originList){
                list.add(
                    DataCartShopItem(
                        pred.alamat_tujuan,
                        locationDetail,
                        pred.nama_tempat_tujuan,
                        pred.id_kota,
                        pred.starting_point,
                        destination.latitude+","+destination.longitude,
                        1,
                        pred.place_id_destination,
                        pred.item
                    )
                )
            }
        }else{
            mutableListOf(DataCartShopItem())
        }
        return list
    }
    /**
     * Copies every field one to one. The item list is passed by reference, so the copy and pred
     * share the same List<DataItemShop>.
     */
    fun itemLocationItemShop(pred: DataCartShopItem): DataCartShopItem {
        return DataCartShopItem(pred.alamat_tujuan, pred.detail_lokasi_tujuan, pred.nama_tempat_tujuan,
            pred.id_kota,
            pred.starting_point,
            pred.titik_tujuan,
            pred.urutan_tujuan,
            pred.place_id_destination,
            pred.item
        )
    }

    /**
     * Keeps the address, city, points and urutan_tujuan of pred, but replaces the location detail
     * and the item list with the given values.
     */
    fun itemLocationItemShop(pred: DataCartShopItem, locationDetail: String, items: List<DataItemShop>): DataCartShopItem {
        return DataCartShopItem(pred.alamat_tujuan, locationDetail, pred.nama_tempat_tujuan,
            pred.id_kota,
            pred.starting_point,
            pred.titik_tujuan,
            pred.urutan_tujuan,
            pred.place_id_destination,
            items
        )
    }

    /**
     * Rebuilds a cart entry from a checkout response. All cart lines of every order in items are
     * flattened, in order, into one DataItemShop list. Address and point data come from the
     * journey whose urutan_pengiriman is 1. place_id_destination is left as an empty string, and
     * id_kota comes from the checkout, not from the journey.
     */
    fun itemLocationItemShop(pred: DataCheckoutShop, locationDetail: String, items: List<DataDetailPesanan>): DataCartShopItem {
        val itemShop: MutableList<DataItemShop> = mutableListOf()
        for (pesanan in items){
            // Each cart line keeps only its name, note, price and quantity. Orders with an empty
            // cart add nothing.
            pesanan.cart.forEach { item ->
                itemShop.add(
                    DataItemShop(
                        item.nama_item,
                        item.catatan_item,
                        item.harga_item,
                        item.jumlah_item
                    )
                )
            }
        }

        // The journey list decides the address fields. If it is empty, a default DataListjourney
        // supplies them, so the result carries whatever defaults that class has.
        val list = pred.detail_journey.list_journey
        var dataJourney: DataListjourney
        if (list.size > 0){
            // Precondition: a non-empty journey list must contain an entry with urutan_pengiriman
            // 1. Otherwise the filter result is empty and indexing [0] throws
            // IndexOutOfBoundsException. If several entries match, the first in list order wins.
            dataJourney = list.filter { it.urutan_pengiriman == 1 }[0]
        }else{
            dataJourney = DataListjourney()
        }

        val data = DataCartShopItem(
            dataJourney.alamat_lokasi,
            locationDetail,
            dataJourney.nama_lokasi,
            pred.id_kota,
            dataJourney.starting_point,
            dataJourney.titik_perjalanan,
            dataJourney.urutan_pengiriman,
            "",
            itemShop
        )
        return data
    }

    /**
     * Builds a cart entry from a saved origin address. starting_point is the origin's "lat,lon"
     * and titik_tujuan is the destination's "lat,lon", both joined with a comma and no space. The
     * order is fixed at 1, and place_id comes from the origin.
     */
    fun itemLocationItemShop(origin: ListAddressItem, locationDetail: String, destination: ListAddressItem, items: List<DataItemShop>): DataCartShopItem {
        return DataCartShopItem(origin.address, locationDetail, origin.title_address,
            origin.id_kota,
            origin.latitude+","+origin.longitude,
            destination.latitude+","+destination.longitude,
            1,
            origin.place_id,
            items
        )
    }
    /**
     * Builds a cart entry from a place prediction, whose location must be a "lat,lon" string. Only
     * the first two comma parts are rejoined. "1.5,2.5" stays "1.5,2.5", while "1.5,2.5,9" becomes
     * "1.5,2.5". A value with no comma makes loc[1] throw IndexOutOfBoundsException.
     */
    fun itemLocationItemShop(pred: PredictionsItem, locationDetail: String, destination: ListAddressItem, items: List<DataItemShop>): DataCartShopItem {
        val loc = pred.location.split(",")
        return DataCartShopItem(pred.address, locationDetail, pred.location_name, pred.id_kota,
            loc[0]+","+loc[1],
            destination.latitude+","+destination.longitude,
            1,
            pred.place_id,
            items
        )
    }

    /**
     * Returns the entry's own list without copying it, so callers that hold it see later changes
     * made through pred.
     */
    fun itemListShop(pred: DataCartShopItem): List<DataItemShop> {
        return pred.item
    }

    /**
     * Copies a voucher list item and changes only is_checked. A list adapter can then toggle a
     * selection by swapping in a new instance rather than editing the old one.
     */
    fun itemNft(data: DataListNftItem, isChecked: Boolean): DataListNftItem {
        return DataListNftItem(
            id_promo = data.id_promo,
            nama = data.nama,
            photo = data.photo,
            discount = data.discount,
            discount_belanja = data.discount_belanja,
            discount_ongkir = data.discount_ongkir,
            is_available = data.is_available,
            max_usage_per_user = data.max_usage_per_user,
            promo_diskon_user = data.promo_diskon_user,
            promo_min_belanja = data.promo_min_belanja,
            promo_max_belanja = data.promo_max_belanja,
            max_nominal_diskon_layanan = data.max_nominal_diskon_layanan,
            id_jenis_layanan = data.id_jenis_layanan,
            id_user = data.id_user,
            owner_nft = data.owner_nft,
            title = data.title,
            claimable = data.claimable,
            diskon_user = data.diskon_user,
            min_belanja = data.min_belanja,
            min_jarak = data.min_jarak,
            max_diskon_belanja = data.max_diskon_belanja,
            max_diskon_ongkir = data.max_diskon_ongkir,
            start_period = data.start_period,
            end_period = data.end_period,
            is_forever = data.is_forever,
            token = data.token,
            is_checked = isChecked,
            is_search = data.is_search,
            payment_method = data.payment_method,
            syarat_ketentuan = data.syarat_ketentuan
        )
    }

    /**
     * Converts a voucher from the NFT response into the list-item shape. The voucher code becomes
     * token, owner_nft fills both nama and owner_nft, is_available becomes claimable, and
     * is_selected becomes is_checked. id_user is turned into a String. Discount fields for
     * shopping and delivery are not passed here, so they stay at their defaults.
     */
    fun itemParseNft(data: DataVoucherFromNft): DataListNftItem {
        return DataListNftItem(
            id_promo = data.id_promo,
            token = data.code,
            nama = data.owner_nft,
            photo = data.photo,
            id_user = data.id_user.toString(),
            owner_nft = data.owner_nft,
            title = data.title,
            discount = data.discount,
            max_usage_per_user = data.max_usage_per_user,
            promo_diskon_user = data.promo_diskon_user,
            promo_min_belanja = data.promo_min_belanja,
            promo_max_belanja = data.promo_max_belanja,
            max_nominal_diskon_layanan = data.max_nominal_diskon_layanan,
            id_jenis_layanan = data.id_jenis_layanan,
            claimable = data.is_available,
            min_belanja = data.min_belanja,
            min_jarak = data.min_jarak,
            start_period = data.start_period,
            end_period = data.end_period,
            is_forever = data.is_forever,
            is_checked = data.is_selected,
            payment_method = data.payment_method,
            syarat_ketentuan = data.syarat_ketentuan,

        )
    }
    /**
     * Converts a ride voucher back into the list-item shape. asset_banner_url becomes photo, and
     * nama_promo is turned into the title through toString. The two casts require payment_method
     * and syarat_ketentuan to be ArrayList instances at runtime, or a ClassCastException is
     * thrown.
     */
    fun itemParseNftDetail(data: DataRideListNftItem): DataListNftItem {
        return DataListNftItem(
            id_promo = data.id_promo,
            token = data.token,
            photo = data.asset_banner_url,
            id_user = data.id_user,
            title = data.nama_promo.toString(),
            discount = data.discount,
            max_usage_per_user = data.max_usage_per_user,
            promo_diskon_user = data.promo_diskon_user,
            promo_min_belanja = data.promo_min_belanja,
            promo_max_belanja = data.promo_max_belanja,
            max_nominal_diskon_layanan = data.max_nominal_diskon_layanan,
            id_jenis_layanan = data.id_jenis_layanan,
            claimable = data.claimable,
            min_belanja = data.min_belanja,
            min_jarak = data.min_jarak,
            start_period = data.start_period,
            end_period = data.end_period,
            is_forever = data.is_forever,
            is_checked = data.is_checked,
            is_search = data.is_search,
            payment_method = data.payment_method as ArrayList<Int>,
            syarat_ketentuan = data.syarat_ketentuan as ArrayList<String>,

        )
    }

    /**
     * Converts an NFT voucher into the ride voucher shape, keeping is_selected as is_checked. The
     * first seven arguments are positional: id_promo, title, the stringified id_user,
     * asset_banner_url, code, is_available and discount. Their meaning therefore depends on
     * DataRideListNftItem's parameter order, and reordering that constructor silently changes this
     * mapping.
     */
    fun itemRideDetail(raw: DataVoucherFromNft): DataRideListNftItem {
        return DataRideListNftItem(
            raw.id_promo,
            raw.title,
            raw.id_user.toString(),
            raw.asset_banner_url,
            raw.code,
            raw.is_available,
            raw.discount,
            discount_belanja = raw.discount_belanja,
            discount_ongkir = raw.discount_ongkir,
            min_belanja = raw.min_belanja,
            min_jarak = raw.min_jarak,
            max_diskon_belanja = raw.max_diskon_belanja,
            max_diskon_ongkir = raw.max_diskon_ongkir,
            max_nominal_diskon = raw.max_nominal_diskon,
            max_nominal_diskon_layanan = raw.max_nominal_diskon_layanan,
            start_period = raw.start_period,
            end_period = raw.end_period,
            is_filter_promo = raw.is_filter_promo,
            is_forever = raw.is_forever,
            promo_komisi = raw.promo_komisi,
            promo_diskon_user = raw.promo_diskon_user,
            promo_min_belanja = raw.promo_min_belanja,
            promo_max_belanja = raw.promo_max_belanja,
            promo_end_period = raw.promo_end_period,
            id_jenis_layanan = raw.id_jenis_layanan,
            syarat_ketentuan = raw.syarat_ketentuan,
            payment_method = raw.payment_method,
            is_checked = raw.is_selected
        )
    }

    /**
     * The reverse of itemParseNftDetail for list items coming from search or video screens. photo
     * is used as the banner, and both is_checked and is_search are carried over. The first seven
     * arguments follow the same positional order as in itemRideDetail.
     */
    fun itemSearchOrVideoDetail(raw: DataListNftItem): DataRideListNftItem {
        return DataRideListNftItem(
            raw.id_promo,
            raw.title,
            raw.id_user,
            raw.photo,
            raw.code,
            raw.is_available,
            raw.discount,
            discount_belanja = raw.discount_belanja,
            discount_ongkir = raw.discount_ongkir,
            min_belanja = raw.min_belanja,
            min_jarak = raw.min_jarak,
            max_diskon_belanja = raw.max_diskon_belanja,
            max_diskon_ongkir = raw.max_diskon_ongkir,
            max_nominal_diskon = raw.max_nominal_diskon,
            max_nominal_diskon_layanan = raw.max_nominal_diskon_layanan,
            start_period = raw.start_period,
            end_period = raw.end_period,
            is_filter_promo = raw.is_filter_promo,
            is_forever = raw.is_forever,
            promo_komisi = raw.promo_komisi,
            promo_diskon_user = raw.promo_diskon_user,
            promo_min_belanja = raw.promo_min_belanja,
            promo_max_belanja = raw.promo_max_belanja,
            promo_end_period = raw.promo_end_period,
            id_jenis_layanan = raw.id_jenis_layanan,
            syarat_ketentuan = raw.syarat_ketentuan,
            payment_method = raw.payment_method,
            is_checked = raw.is_checked,
            is_search = raw.is_search
        )
    }

    /**
     * Copies an NFT voucher and changes only is_selected. The first fifteen arguments are
     * positional and must keep matching DataVoucherFromNft's constructor order.
     */
    fun itemVoucherNft(raw: DataVoucherFromNft, isSelect: Boolean): DataVoucherFromNft {
        return DataVoucherFromNft(
            raw.id_promo,
            raw.id_user,
            raw.owner_nft,
            raw.photo,
            raw.asset_banner_url,
            raw.title,
            raw.code,
            raw.discount,
            raw.discount_belanja,
            raw.discount_ongkir,
            raw.min_belanja,
            raw.min_jarak,
            raw.max_diskon_belanja,
            raw.max_diskon_ongkir,
            raw.is_available,
            is_forever = raw.is_forever,
            max_nominal_diskon = raw.max_nominal_diskon,
            promo_komisi = raw.promo_komisi,
            promo_min_belanja = raw.promo_min_belanja,
            promo_max_belanja = raw.promo_max_belanja,
            promo_max_ongkir = raw.promo_max_ongkir,
            promo_max_jarak_tempuh = raw.promo_max_jarak_tempuh,
            start_period = raw.start_period,
            max_nominal_diskon_layanan = raw.max_nominal_diskon_layanan,
            promo_diskon_user = raw.promo_diskon_user,
            id_jenis_layanan = raw.id_jenis_layanan,
            id_jenis_promo = raw.id_jenis_promo,
            is_selected = isSelect,
            end_period = raw.end_period,
            syarat_ketentuan = raw.syarat_ketentuan,
            payment_method = raw.payment_method
        )
    }

    /**
     * Copies an address, sets whether it is the origin, and overwrites note_address with
     * locationDetail. The same address can then appear once as an origin and once as a
     * destination, each with its own note.
     */
    fun objLocationItem(isLocaOrigin: Boolean, loc: ListAddressItem, locationDetail: String): ListAddressItem {
        return ListAddressItem(
            place_id = loc.place_id,
            title_address = loc.title_address,
            address = loc.address,
            latitude = loc.latitude,
            longitude = loc.longitude,
            nama_kota = loc.nama_kota,
            id_kota = loc.id_kota,
            is_location_origin = isLocaOrigin,
            note_address = locationDetail
        )
    }

    /**
     * Builds the profile update request. Device spec, clone and root checks and the app version
     * come from Device and ApiHelper at call time. Identity and social fields come from the cached
     * apiHelper.dataUser. The phone and the address fields (province, city, address, zip) come
     * from the caller. Argument order is positional and must match ProfileUpdateForm.
     */
    fun formUpdateProfile(act: Activity, apiHelper: ApiHelper, idProv: Int, idKota: Int,
                          phone: String, kota: String, provinsi: String,
                          alamat: String, zip: String
    ): ProfileUpdateForm{
        return ProfileUpdateForm(
            "App User",
            apiHelper.versionName,
            apiHelper.versionCode.toInt(),
            Device.getFullSpec(act),
            Device.isCloner(act),
            Device.isDeviceRooted(),
            apiHelper.dataUser.id_user,
            apiHelper.dataUser.name,
            apiHelper.dataUser.email,
            phone,
            apiHelper.dataUser.username,
            apiHelper.dataUser.photo,
            apiHelper.dataUser.ig,
            apiHelper.dataUser.ig,
            apiHelper.dataUser.fb,
            apiHelper.dataUser.youtube,
            apiHelper.dataUser.twt,
            apiHelper.dataUser.tiktok,
            apiHelper.dataUser.bio,
            apiHelper.dataUser.nickname,
            apiHelper.dataUser.gender,
            apiHelper.dataUser.birth_date,
            idProv,
            idKota,
            kota,
            provinsi,
            alamat,
            zip
        )
    }

    /**
     * Merges the cached user with a fresh server response. Identity, contact, social and location
     * fields are kept from apiHelper.dataUser. Points, balance, personal details, referral,
     * activation and region fields are taken from res. This means a response can refresh balances
     * without overwriting locally held profile data.
     */
    fun userObj(apiHelper: ApiHelper, res: User): User {
        return User(
            id_user = apiHelper.dataUser.id_user,
            name = apiHelper.dataUser.name,
            phone = apiHelper.dataUser.phone,
            email = apiHelper.dataUser.email,
            username = apiHelper.dataUser.username,
            photo = apiHelper.dataUser.photo,
            bio = apiHelper.dataUser.bio,
            social_media = apiHelper.dataUser.social_media,
            ig = apiHelper.dataUser.ig,
            fb = apiHelper.dataUser.fb,
            youtube = apiHelper.dataUser.youtube,
            twt = apiHelper.dataUser.twt,
            follower = apiHelper.dataUser.follower,
            following = apiHelper.dataUser.following,
            poin = regexOnlyNumber(res.poin),
            bonus_poin = regexOnlyNumber(res.bonus_poin),
            lat = apiHelper.dataUser.lat,
            long = apiHelper.dataUser.long,
            alamat = apiHelper.dataUser.alamat,
            content = apiHelper.dataUser.content,
            flag_new_post = apiHelper.dataUser.flag_new_post,
            registered_from = apiHelper.dataUser.registered_from,
            interest = apiHelper.dataUser.interest,
            nickname = res.nickname,
            gender = res.gender,
            birth_date = res.birth_date,
            type_user = apiHelper.dataUser.type_user,
            saldo_jk = regexOnlyNumber(res.saldo_jk),
            refferal_info = res.refferal_info,
            users_activation_jk = res.users_activation_jk,
            auto_claim_bonus = res.auto_claim_bonus,
            id_kota = res.id_kota,
            nama_kota = res.nama_kota,
            kode_pos = res.kode_pos,
            id_provinsi = res.id_provinsi,
            nama_provinsi = res.nama_provinsi,
            is_redeem = res.is_redeem
        )
    }

    /**
     * Wraps an address with contact details for a courier order. Only this path passes the phone
     * through UIExtensions.normalizationPhone, while objLocCourierItem stores the phone as given.
     */
    fun objDataItemCourier(loc: ListAddressItem, phone: String, name: String, detailItem: String, note: String, checkId: Int): DataItemCourier {
        return DataItemCourier(
            loc, UIExtensions.normalizationPhone(phone), name, detailItem, note, checkId
        )
    }

    /**
     * Builds a courier stop straight from map or geocoder values. locality becomes title_address.
     * The contact fields default to empty strings and checkId defaults to 0, so a location-only
     * stop can be created first and given contact details later.
     */
    fun objLocCourierItem(
        isOrigin: Boolean, placeId: String, addrs: String, locality: String,
        namaKota: String, idKota: Int, noteAddr: String, latLon: LatLng,
        phone: String = "", name: String = "", itemDetail: String = "",
        note: String = "", checkId: Int = 0
    ): DataItemCourier {
        // Latitude and longitude are stored as Double.toString text, for example 6.2 becomes
        // "6.2". This matches the String coordinates used elsewhere in ListAddressItem.
        val loc = ListAddressItem(
            place_id = placeId,
            title_address = locality,
            address = addrs,
            latitude = latLon.latitude.toString(),
            longitude = latLon.longitude.toString(),
            nama_kota = namaKota,
            id_kota = idKota,
            is_location_origin = isOrigin,
            note_address = noteAddr
        )
        return DataItemCourier(loc, phone, name, itemDetail, note, checkId)
    }

    /**
     * Same as the other objLocationItem, but the existing note_address is kept. Only the origin
     * flag changes.
     */
    fun objLocationItem(isLocaOrigin: Boolean, loc: ListAddressItem): ListAddressItem {
        return ListAddressItem(
            place_id = loc.place_id,
            title_address = loc.title_address,
            address = loc.address,
            latitude = loc.latitude,
            longitude = loc.longitude,
            note_address = loc.note_address,
            nama_kota = loc.nama_kota,
            id_kota = loc.id_kota,
            is_location_origin = isLocaOrigin
        )
    }

    /**
     * Copies a payment method field by field with nothing changed, giving a separate top-level
     * instance to edit.
     */
    fun paymentByDefault(data: CustomePaymentEntity): CustomePaymentEntity {
        return CustomePaymentEntity(
            name = data.name,
            desc = data.desc,
            app_name = data.app_name,
            image = data.image,
            is_active = data.is_active,
            is_open = data.is_open,
            value = data.value,
            is_inbrowser = data.is_inbrowser,
            is_cash = data.is_cash,
            is_poin = data.is_poin,
            is_new = data.is_new,
            package_app = data.package_app,
            deeplink_inapp = data.deeplink_inapp,
            is_selectable = data.is_selectable,
            is_checked = data.is_checked,
            is_first = data.is_first,
            plan_payment = data.plan_payment,
            status_active = data.status_active
        )
    }

    /**
     * Marks the method as checked only when its value equals paymentId. Mapping a whole list
     * through this leaves exactly the matching entries checked, for example paymentId 3 over
     * values 1, 3 and 5 checks only the second. If no value matches, nothing is checked.
     */
    fun paymentByIdBayar(paymentId: Int, data: CustomePaymentEntity): CustomePaymentEntity {
        return CustomePaymentEntity(
            name = data.name,
            desc = data.desc,
            app_name = data.app_name,
            image = data.image,
            is_active = data.is_active,
            is_open = data.is_open,
            value = data.value,
            is_inbrowser = data.is_inbrowser,
            is_cash = data.is_cash,
            is_poin = data.is_poin,
            is_new = data.is_new,
            package_app = data.package_app,
            deeplink_inapp = data.deeplink_inapp,
            is_selectable = data.is_selectable,
            is_checked = data.value == paymentId,
            is_first = data.is_first,
            plan_payment = data.plan_payment,
            status_active = data.status_active
        )
    }

    /**
     * Numeric ids, discount and bonus points are turned into Strings.
     */
    fun rideOngkirObj(ride: RideOngkir): RideCekOngkir {
        // ongkos_kirim_spesial and is_selected are copied here but not in carOngkirObj, so car
        // fares keep those two at the RideCekOngkir defaults.
        return RideCekOngkir(
            id_jenis_layanan = ride.id_jenis_layanan,
            nama_layanan = ride.nama_layanan,
            ongkos_kirim = ride.ongkos_kirim,
            ongkos_kirim_spesial = ride.ongkos_kirim_spesial,
            grand_total = ride.grand_total,
            ongkos_kirim_normal = ride.ongkos_kirim_normal,
            ongkos_kirim_coret = ride.ongkos_kirim_coret,
            biaya_payment_gateway = ride.biaya_payment_gateway,
            raw_biaya_payment_gateway = ride.raw_biaya_payment_gateway,
            jarak_tempuh_normal = ride.jarak_tempuh_normal,
            jarak_tempuh_optimal = ride.jarak_tempuh_optimal,
            waktu_tempuh_normal = ride.waktu_tempuh_normal,
            waktu_tempuh_optimal = ride.waktu_tempuh_optimal,
            nama_kota = ride.nama_kota,
            id_kota = ride.id_kota,
            id_nft = ride.id_nft.toString(),
            id_transaksi = ride.id_transaksi.toString(),
            kode_nft = ride.kode_nft,
            komisi_nft = ride.komisi_nft,
            diskon_potongan_user = ride.diskon_potongan_user.toString(),
            biaya_layanan = ride.biaya_layanan,
            pendapatan_platform = ride.pendapatan_platform,
            revenue_bersih = ride.revenue_bersih,
            fee_map = ride.fee_map,
            id_setting_fee = ride.id_setting_fee,
            total_komisi = ride.total_komisi,
            komisi_driver = ride.komisi_driver,
            detail_ongkos_kirim = ride.detail_ongkos_kirim,
            id_ongkir = ride.id_ongkir,
            bonus_poin = ride.bonus_poin.toString(),
            is_redeem = ride.is_redeem,
            mode_order = ride.mode_order,
            is_available = ride.is_available,
            auto_redeem_promo = ride.auto_redeem_promo,
            kategori_biaya = ride.kategori_biaya,
            label_layanan = ride.label_layanan,
            is_selected = ride.is_selected,
        )

    }

    /**
     * Converts a car fare into the shared RideCekOngkir shape so that ride and car options can be
     * listed together. The id_nft, id_transaksi, diskon_potongan_user and bonus_poin fields are
     * stringified the same way as in rideOngkirObj.
     */
    fun carOngkirObj(car: CarOngkir): RideCekOngkir {
        return RideCekOngkir(
            id_jenis_layanan = car.id_jenis_layanan,
            nama_layanan = car.nama_layanan,
            ongkos_kirim = car.ongkos_kirim,
            grand_total = car.grand_total,
            ongkos_kirim_normal = car.ongkos_kirim_normal,
            ongkos_kirim_coret = car.ongkos_kirim_coret,
            biaya_payment_gateway = car.biaya_payment_gateway,
            raw_biaya_payment_gateway = car.raw_biaya_payment_gateway,
            jarak_tempuh_normal = car.jarak_tempuh_normal,
            jarak_tempuh_optimal = car.jarak_tempuh_optimal,
            waktu_tempuh_normal = car.waktu_tempuh_normal,
            waktu_tempuh_optimal = car.waktu_tempuh_optimal,
            nama_kota = car.nama_kota,
            id_kota = car.id_kota,
            id_nft = car.id_nft.toString(),
            id_transaksi = car.id_transaksi.toString(),
            kode_nft = car.kode_nft,
            komisi_nft = car.komisi_nft,
            diskon_potongan_user = car.diskon_potongan_user.toString(),
            biaya_layanan = car.biaya_layanan,
            pendapatan_platform = car.pendapatan_platform,
            revenue_bersih = car.revenue_bersih,
            fee_map = car.fee_map,
            id_setting_fee = car.id_setting_fee,
            total_komisi = car.total_komisi,
            komisi_driver = car.komisi_driver,
            detail_ongkos_kirim = car.detail_ongkos_kirim,
            id_ongkir = car.id_ongkir,
            bonus_poin = car.bonus_poin.toString(),
            is_redeem = car.is_redeem,
            mode_order = car.mode_order,
            is_available = car.is_available,
            auto_redeem_promo = car.auto_redeem_promo,
            kategori_biaya = car.kategori_biaya,
            label_layanan = car.label_layanan
        )
    }

    /**
     * Maps shop journey points to route points one for one, keeping both size and order.
     * urutan_pengiriman becomes urutan_perjalanan. The normal distance and duration feed the
     * *_normal fields, while jarak_tempuh and durasi_tempuh feed the *_optimal fields.
     */
    fun rutePerjalananShop(rutes: List<DataListjourney>): List<DataRutePerjalanan> {
        val list = mutableListOf<DataRutePerjalanan>()
        for (rute in rutes){
            list.add(
                DataRutePerjalanan(
                    titik_perjalanan = rute.titik_perjalanan,
                    id_perjalanan =  rute.id_perjalanan,
                    tipe = rute.tipe,
                    id_lokasi =  rute.id_perjalanan,
                    nama_lokasi = rute.nama_lokasi,
                    alamat_lokasi =  rute.alamat_lokasi,
                    urutan_perjalanan = rute.urutan_pengiriman,
                    jarak_tempuh_normal =  rute.jarak_tempuh_normal,
                    waktu_tempuh_normal = rute.durasi_tempuh_normal,
                    jarak_tempuh_optimal = rute.jarak_tempuh,
                    waktu_tempuh_optimal = rute.durasi_tempuh,
                )
            )
        }
        return list
    }

    /**
     * Groups active orders under at most two headers, ON_WAITING_PAYMENT and ALL_STATE. Each
     * header is created the first time an order of its kind appears, so header order follows input
     * order. For example, orders A (waiting), B (other) and C (waiting) give [waiting: A, C] then
     * [all: B]. Within a header, orders keep their input order.
     */
    fun listItemHeadOrderActive(list: List<PesananAktifItem>): List<HeadOrderActive>{
        val li = mutableListOf<HeadOrderActive>()
        for (item in list){
            // An order is classified only by the state of its first entry in data_pesanan. An
            // empty data_pesanan throws IndexOutOfBoundsException, and the cast requires that
            // first entry to be a DataPesananItem.
            val zeroItem = item.data_pesanan[0] as DataPesananItem
            if (zeroItem.state_order == STATE_ORDER().ON_WAITING_PAYMENT) {
                // The header list holds at most two entries, so this linear scan over their states
                // is cheap.
                if (!li.map { it.state_order }
                        .contains(STATE_ORDER().ON_WAITING_PAYMENT)) {
                    li.add(
                        HeadOrderActive(
                            state_order = STATE_ORDER().ON_WAITING_PAYMENT,
                            pesanan_aktif = mutableListOf()
                        ).apply {
                            pesanan_aktif.add(item)
                        })
                } else {
                    // Indexing [0] cannot fail here, because the check above proved a waiting
                    // header exists. The same reasoning applies to the ALL_STATE branch.
                    li.filter { it.state_order == STATE_ORDER().ON_WAITING_PAYMENT }[0].pesanan_aktif.add(item)
                }

            }else{
                // Any state other than ON_WAITING_PAYMENT, including states this code does not
                // name, falls into the ALL_STATE header.
                if (!li.map { it.state_order }.contains(STATE_ORDER().ALL_STATE)){
                    li.add(
                        HeadOrderActive(
                            state_order = STATE_ORDER().ALL_STATE,
                            pesanan_aktif = mutableListOf()
                        ).apply {
                            pesanan_aktif.add(item)
                        })
                }else{
                    li.filter { it.state_order == STATE_ORDER().ALL_STATE }[0].pesanan_aktif.add(item)
                }

            }
        }
        // An empty input list returns an empty list, with no headers.
        return li
    }

}

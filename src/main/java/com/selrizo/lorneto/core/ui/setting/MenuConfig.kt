/*
 * Holds fixed home-menu entries and star-rating rows shared by the UI. Title constants are wrapped
 * into MenuSettingEntity values with a drawable, a HomeType value and a key string, and two
 * functions put those entities into ordered lists. Rating rows are built from CustomeEmojiRate
 * values: listEmojiRate0 to listEmojiRate5 each return five entries, where the first n use the
 * drawable for level n and the rest use the unselected star. Every list getter or function builds
 * a new mutable list on each call, but the entries inside are the same shared objects, so changing
 * an entry affects every list that holds it.
 */
package com.selrizo.lorneto.core.ui.setting

import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.local.entity.CustomeEmojiRate
import com.selrizo.lorneto.core.data.local.entity.MenuSettingEntity
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.utils.HomeType

object MenuConfig {

    /**
     * These constants serve as the titles of the menu entities below; only boxMenu shares a title
     * with another entity, reusing car.
     */
    const val ride = "Ride"
    const val food = "Food"
    const val kurir = "Kurir"
    const val shop = "Shop"
    const val car = "Car"
    const val pay = "Pay"
    const val service = "Service"
    const val misi = "Misi"
    const val health = "Apotek"
    const val kurir2 = "Courier"
    const val jastip = "Belanja"
    const val referral = "Referral"

    const val untukmu = "Resto Populer"
    const val lagiPromo = "Lagi Promo"
    const val wishlist = "Disimpan"
    const val terdekat = "Terdekat"
    const val riwayat = "Riwayat"
    const val all = "Lihat Semua"

    /**
     * Among the positional arguments, the third is a drawable resource, the seventh a HomeType
     * value and the eighth a key string; entries from rideMenu onward add a ninth argument of 1,
     * which serviceMenu and misiMenu leave out.
     */
    val popularRestoMenu = MenuSettingEntity(untukmu, "", R.drawable.ic_home_foryou, "", "", true, HomeType.NEW.value, "")
    val promoMenu = MenuSettingEntity(lagiPromo, "", R.drawable.ic_home_promo, "", "", true, HomeType.HIDE.value, "")
    val wishlistMenu = MenuSettingEntity(wishlist, "", R.drawable.ic_home_wishlist, "", "", true, HomeType.HIDE.value, "")
    val nearbyMenu = MenuSettingEntity(terdekat, "", R.drawable.ic_home_nearby, "", "", true, HomeType.HIDE.value, "")
    val jastipMenu = MenuSettingEntity(jastip, "", R.drawable.ic_shop_icon, "", "", true, HomeType.NEW.value, "belanja")
    /**
     * Passes 0 where every other entry passes a drawable resource.
     */
    val riwayatMenu = MenuSettingEntity(riwayat, "", 0, "", "", true, HomeType.HIDE.value, "")
    val allMenu = MenuSettingEntity(all, "", R.drawable.ic_home_all, "", "", true, HomeType.HIDE.value, "")

    val rideMenu = MenuSettingEntity(ride, "", R.drawable.ic_home_ride, "", "", true, HomeType.HIDE.value, "ride", 1)
    val foodMenu = MenuSettingEntity(food, "", R.drawable.ic_home_food, "", "", true, HomeType.HIDE.value, "food", 1)
    val kurirMenu = MenuSettingEntity(kurir, "", R.drawable.ic_home_kurir_on, "", "", true, HomeType.SOON.value, "courier", 1)
    val shopMenu = MenuSettingEntity(shop, "", R.drawable.ic_home_shop, "", "", true, HomeType.DISABLED.value, "shop", 1)
    val carMenu = MenuSettingEntity(car, "", R.drawable.ic_home_car, "", "", true, HomeType.DISABLED.value, "car", 1)
    val payMenu = MenuSettingEntity(pay, "", R.drawable.ic_home_pay, "", "", true, HomeType.NEW.value, "pay", 1)
    val serviceMenu = MenuSettingEntity(service, "", R.drawable.ic_home_service, "", "", true, HomeType.DISABLED.value, "service")
    val misiMenu = MenuSettingEntity(misi, "", R.drawable.ic_home_misi, "", "", true, HomeType.DISABLED.value, "misi")
    /**
     * Differs from carMenu only in its HomeType value and its key "box"; the title and icon are
     * the same.
     */
    val boxMenu = MenuSettingEntity(car, "", R.drawable.ic_home_car, "", "", true, HomeType.HIDE.value, "box", 1)
    val healthMenu = MenuSettingEntity(health, "", R.drawable.ic_home_health, "", "", true, HomeType.DISABLED.value, "apotek", 1)

    // Emoji
    val awfulRate = CustomeEmojiRate(1f, R.drawable.ic_star_1, "Awful")
    /**
     * The rate value matches the star level, 1f to 5f, and each level has its own drawable and
     * label.
     */
    val badRate = CustomeEmojiRate(2f, R.drawable.ic_star_2, "Bad")
    val okayRate = CustomeEmojiRate(3f, R.drawable.ic_star_3, "Okay")
    val goodRate = CustomeEmojiRate(4f, R.drawable.ic_star_4, "Good")
    val amazingRate = CustomeEmojiRate(5f, R.drawable.ic_star_5, "Amazing")

    // Empty
    val emptyRateOne = CustomeEmojiRate(1f, R.drawable.ic_star_rounded_unselected, "Empty")
    val emptyRateTwo = CustomeEmojiRate(2f, R.drawable.ic_star_rounded_unselected, "Empty")
    val emptyRateThree = CustomeEmojiRate(3f, R.drawable.ic_star_rounded_unselected, "Empty")
    val emptyRateFour = CustomeEmojiRate(4f, R.drawable.ic_star_rounded_unselected, "Empty")
    val emptyRateFive = CustomeEmojiRate(5f, R.drawable.ic_star_rounded_unselected, "Empty")

    // Bad
    val badRateOne = CustomeEmojiRate(1f, R.drawable.ic_star_2, "Bad")

    // Okay
    val okayRateOne = CustomeEmojiRate(1f, R.drawable.ic_star_3, "Okay")
    val okayRateTwo = CustomeEmojiRate(2f, R.drawable.ic_star_3, "Okay")

    // Good
    val goodRateOne = CustomeEmojiRate(1f, R.drawable.ic_star_4, "Good")
    val goodRateTwo = CustomeEmojiRate(2f, R.drawable.ic_star_4, "Good")
    val goodRateThree = CustomeEmojiRate(3f, R.drawable.ic_star_4, "Good")

    // Amazing
    val amazingRateOne = CustomeEmojiRate(1f, R.drawable.ic_star_5, "Amazing")
    val amazingRateTwo = CustomeEmojiRate(2f, R.drawable.ic_star_5, "Amazing")
    val amazingRateThree = CustomeEmojiRate(3f, R.drawable.ic_star_5, "Amazing")
    val amazingRateFour = CustomeEmojiRate(4f, R.drawable.ic_star_5, "Amazing")

    /**
     * A five-entry row with nothing selected, rate values 1f to 5f in order.
     */
    val listEmojiRate0: List<CustomeEmojiRate> get() {
        val list = mutableListOf<CustomeEmojiRate>()
        list.add(emptyRateOne)
        list.add(emptyRateTwo)
        list.add(emptyRateThree)
        list.add(emptyRateFour)
        list.add(emptyRateFive)
        return list
    }

    val listEmojiRate1: List<CustomeEmojiRate> get() {
        val list = mutableListOf<CustomeEmojiRate>()
        list.add(awfulRate)
        list.add(emptyRateTwo)
        list.add(emptyRateThree)
        list.add(emptyRateFour)
        list.add(emptyRateFive)
        return list
    }

    val listEmojiRate2: List<CustomeEmojiRate> get() {
        val list = mutableListOf<CustomeEmojiRate>()
        list.add(badRateOne)
        list.add(badRate)
        list.add(emptyRateThree)
        list.add(emptyRateFour)
        list.add(emptyRateFive)
        return list
    }

    /**
     * For example, this yields rate values 1f to 5f with ic_star_3 at the first three positions
     * and the unselected star at the last two.
     */
    val listEmojiRate3: List<CustomeEmojiRate> get() {
        val list = mutableListOf<CustomeEmojiRate>()
        list.add(okayRateOne)
        list.add(okayRateTwo)
        list.add(okayRate)
        list.add(emptyRateFour)
        list.add(emptyRateFive)
        return list
    }

    val listEmojiRate4: List<CustomeEmojiRate> get() {
        val list = mutableListOf<CustomeEmojiRate>()
        list.add(goodRateOne)
        list.add(goodRateTwo)
        list.add(goodRateThree)
        list.add(goodRate)
        list.add(emptyRateFive)
        return list
    }

    /**
     * Every position uses ic_star_5, with rate values 1f to 5f.
     */
    val listEmojiRate5: List<CustomeEmojiRate> get() {
        val list = mutableListOf<CustomeEmojiRate>()
        list.add(amazingRateOne)
        list.add(amazingRateTwo)
        list.add(amazingRateThree)
        list.add(amazingRateFour)
        list.add(amazingRate)
        return list
    }

    /**
     * Returns eight entries in this fixed order; jastipMenu also appears in the bottom list, and
     * serviceMenu, payMenu and boxMenu appear in neither.
     */
    fun getListFeaturedMenu(): List<MenuSettingEntity> {
        val list = mutableListOf<MenuSettingEntity>()
        list.add(rideMenu)
        list.add(foodMenu)
        list.add(kurirMenu)
        list.add(jastipMenu)
        list.add(shopMenu)
        list.add(misiMenu)
        list.add(healthMenu)
        list.add(carMenu)
        return list
    }

    /**
     * The result has five entries, or six when Device.isLorneto adds jastipMenu after
     * popularRestoMenu. allMenu is always last.
     */
    fun getListFeaturedMenuBottom(): List<MenuSettingEntity> {
        val list = mutableListOf<MenuSettingEntity>()
        list.add(nearbyMenu)
        list.add(promoMenu)
        list.add(popularRestoMenu)
        // Device.isLorneto() is checked on every call, so two calls can give lists of different
        // length if its result changes.
        if (Device.isLorneto()) list.add(jastipMenu)
        list.add(wishlistMenu)
        list.add(allMenu)
        return list
    }
}

/*
 * Builds the settings screen menus as a fixed tree of SettingEntity items held in one singleton.
 * Each entry gets a string key, a list of child entries, an icon drawable and a visible title, and
 * group entries nest leaf entries through that list. The public getters build a new list of
 * top-level groups on every call. Callers therefore receive their own list, while the entries
 * inside it are shared instances.
 */
package com.selrizo.profile.domain

import com.selrizo.profile.R
import com.selrizo.profile.domain.entity.SettingEntity

/**
 * Properties are initialized top to bottom when the object is first accessed, so a child entry
 * must be declared above any group that lists it; otherwise the group would capture null at
 * runtime.
 */
object SettingMenu {

    private val changeNumber = SettingEntity("change_number", listOf(), R.drawable.ic_edit_phone,"Ganti No. hp")

    private val editProfile = SettingEntity("edit_profile", listOf(), R.drawable.ic_edit_profile,"Sunting Profil")

    private val shareProfile = SettingEntity("share", listOf(), R.drawable.ic_share_outlined,"Bagikan Profil")

    /**
     * Callers receive these children in this order: edit profile, then change number, then share.
     */
    private val account = SettingEntity(
        "account", listOf(editProfile, changeNumber, shareProfile),
        R.drawable.ic_account_circle_outlined, "Akun"
    )

    private val stickyPromo = SettingEntity(
        "sticky_promo", listOf(), R.drawable.ic_puzzle, "Sticky Promo"
    )

    private val nftPromo = SettingEntity(
        "nft", listOf(), R.drawable.ic_promo_code, "Misi Istimewamu"
    )

    private val showIstimewamu = SettingEntity(
        "tunjukkan_istimewamu", listOf(), R.drawable.ic_true_love, "Tunjukkan Istimewamu"
    )

    private val special = SettingEntity(
        "special", listOf(showIstimewamu, nftPromo), R.drawable.ic_share_outlined, "Jogja Istimewa"
    )

    private val businessRegister = SettingEntity(
        "business_register", listOf(), R.drawable.ic_outline_store_mall_directory, "Daftarkan Bisnismu"
    )

    private val driverPartner = SettingEntity(
        "driver_partner", listOf(), R.drawable.ic_outline_sports_motorsports, "Jadi Mitra Driver"
    )

    private val becomePartner = SettingEntity(
        "become_partner", listOf(businessRegister, driverPartner), R.drawable.ic_puzzle, "Jadi Mitra"
    )

    private val recomLocation = SettingEntity(
        "recom_location", listOf(), R.drawable.ic_block, "Daftar Rekomendasi Resto/Toko"
    )

    private val blockProfile = SettingEntity(
        "block_profile", listOf(), R.drawable.ic_block, "Akun diblokir"
    )

    private val blockContent = SettingEntity(
        "block_content", listOf(), R.drawable.ic_lapor_konten, "Konten dilaporkan"
    )

    private val logoutProfile = SettingEntity(
        "logout_profile", listOf(), R.drawable.ic_logout_user, "Keluar Aplikasi"
    )

    private val privacy = SettingEntity(
        "privacy", listOf(blockProfile, blockContent, logoutProfile), R.drawable.ic_padlock_selected, "Privasi Akun"
    )

    private val help = SettingEntity(
        "help", listOf(), R.drawable.ic_help_outline, "Pusat Bantuan"
    )

    private val privacyPolicy = SettingEntity(
        "privacy_policy", listOf(), R.drawable.ic_shield_check, "Kebijakan Privasi"
    )

    private val ketentuanLayanan = SettingEntity(
        "ketentuan_layanan", listOf(), R.drawable.ic_info_outline, "Ketentuan Layanan"
    )

    private val rate = SettingEntity(
        "rate", listOf(), R.drawable.ic_star_outlined, "Beri Kami Nilai"
    )

    private val support = SettingEntity(
        "support", listOf(privacyPolicy, ketentuanLayanan, help), R.drawable.ic_share_alt, "Info Lainnya"
    )

    /**
     * Returns a one-item list holding only the account group, so its three children are reached
     * through that group rather than as top-level items.
     */
    fun getListMenuAccount() : List<SettingEntity> =
        mutableListOf<SettingEntity>().run {
            add(account)
             this
        }

    private val claimVoucher = SettingEntity(
        "claim_voc", listOf(), R.drawable.ic_scan_qr, "Aktivasi Voucher"
    )

    private val chat = SettingEntity(
        "chat", listOf(), R.drawable.ic_comment_alt, "Chat"
    )

    private val tele = SettingEntity(
        "tele", listOf(), R.drawable.ic_telegram_fill, "Telegram"
    )

    private val twitter = SettingEntity(
        "twt", listOf(), R.drawable.ic_twitter_fill, "Twitter"
    )

    /**
     * Shares the title "Direct Message" with instagramDm; only the keys twit_dm and ig_dm tell the
     * two apart.
     */
    private val twitterDm = SettingEntity(
        "twit_dm", listOf(), R.drawable.ic_twitter_fill, "Direct Message"
    )

    private val whatsApp = SettingEntity(
        "wa", listOf(), R.drawable.ic_wa_fill, "WhatsApp"
    )

    private val instagramDm = SettingEntity(
        "ig_dm", listOf(), R.drawable.ic_instagram_fill, "Direct Message"
    )

    private val more = SettingEntity(
        "more", listOf(), R.drawable.ic_share_alt, "More"
    )

    /**
     * Returns the five messaging entries as flat leaves in the order added; none of them has
     * children.
     */
    fun getListMenuSosmed() : List<SettingEntity> =
        mutableListOf<SettingEntity>().run {
            add(whatsApp)
            add(tele)
            add(instagramDm)
            add(twitter)
            add(twitterDm)
            this
        }


    /**
     * Returns two groups, privacy then support, and each carries three children.
     */
    fun getListMenuSupport() : List<SettingEntity> =
        mutableListOf<SettingEntity>().run {
            add(privacy)
            add(support)
            this
        }

    /**
     * Returns the partner group alone, whose children are business registration and driver
     * partner.
     */
    fun getListMenuSupportBusiness() : List<SettingEntity> =
        mutableListOf<SettingEntity>().run {
            add(becomePartner)
            this
        }

    /**
     * Adds nothing, so every call yields an empty list.
     */
    fun getListMenuSupportCinta() : List<SettingEntity> =
        mutableListOf<SettingEntity>().run {
            this
        }
}

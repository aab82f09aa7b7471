/*
 * Holds one order summary as an immutable record: the order's id, time, state and status, its
 * origin and destination cities, the assigned driver's contact, vehicle and profile details, and
 * rating and cancellation fields. Several flag-like fields such as is_reviewed and is_redeem are
 * Int rather than Boolean. No logic lives here.
 */
package com.selrizo.lorneto.core.data.response.lorneto

/**
 * Every property has a default (0, empty string, "0.0" for rating_driver, empty lists), so an
 * instance can be built with no arguments. As a data class it compares by all fields and supports
 * copy() for changed fields.
 */
data class DataSummaryItem (
    val order_id                    : Int           = 0,
    val nama_kota                   : String        = "",
    val id_kota                     : Int           = 0,
    val id_kota_origin              : Int           = 0,
    val nama_kota_origin            : String        = "",
    val waktu_order                 : String        = "",
    val state_order                 : String        = "",
    val status_order                : String        = "",
    val id_driver                   : Int           = 0,
    val nama_driver                 : String        = "",
    val hp_driver                   : String        = "",
    val jenis_kendaraan_driver      : String        = "",
    val nopol_kendaraan_driver      : String        = "",
    val image_profil_driver         : String        = "",
    val alasan_pembatalan_driver    : String        = "",
    val is_reviewed                 : Int           = 0,
    val rate_driver                 : Int           = 0,
    val is_redeem                   : Int           = 0,
    val mode_order                  : Int           = 0,
    val valid_cancel_order          : Int           = 0,
    val link_tracking_order         : String        = "",
    val is_smart_routing            : Int           = 0,
    val rating_driver               : String        = "0.0",
    val total_trip                  : String        = "",
    val pekerjaan_driver            : List<String>  = arrayListOf(),
    val moto_driver                 : String        = "",
    val detail_rating_kategori      : List<String>  = arrayListOf()
)

package com.selrizo.eatline_core.models.configs

/**
 * Coordinates are comma-separated text that defaults to "0,0", and distance is text that defaults
 * to "0". Callers must parse both before doing arithmetic, while the counts and order are plain
 * integers.
 */
data class CourierDestination(
    val nama_penerima: String = "", // Name of the recipient

    val no_telp: String = "", // Phone number of the recipient

    val titik_pengiriman: String = "0,0", // Coordinates of the delivery point

    val nama_tempat_pengiriman: String = "", // Name of the delivery place

    val alamat_pengiriman: String = "", // Address of the delivery point

    val detail_lokasi_pengiriman: String = "", // Additional location details for the delivery point

    val deskripsi_barang: String = "", // Description of the items being delivered

    val urutan_pengiriman: Int = 0, // Order of the delivery point

    val starting_point: String = "0,0", // Coordinates of the starting location

    val jarak_tempuh: String = "0", // Travel distance to the destination

    val waktu_tempuh: Int = 0, // Travel time to the destination

    val jenis_barang: String = "", // Type of item being delivered

    val catatan_barang: String = "", // Notes about the item

    val qty_barang: Int = 0  // Quantity of items being delivered
)

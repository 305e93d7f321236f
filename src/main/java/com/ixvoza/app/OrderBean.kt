/*
 * One order line item, with its number and price kept as strings; isTun defaults to false.
 */
package com.ixvoza.app

data class OrderBean (
    var img: String,
    var num: String,
    var price: String,
    var title: String,
    var id: String,
    var isTun: Boolean = false
)

/*
 * Holds a contact's name, phone, postcode, card number and split-up address, all mutable strings
 * defaulting to empty.
 */
package com.ixvoza.app

data class AddressDistinguish(
    var name: String="",
    var postcode: String="",
    var tel: String="",
    var country: String="",
    var province: String="",
    var city: String="",
    var district: String="",
    var area: String="",
    var address: String="",
    var cardno: String=""
)

/*
 * Holds an order's number, time and total as strings, plus its OrderBean line items.
 */
package com.ixvoza.app

data class OrderDatas (
    var orderNo: String,
    var orderTime: String,
    var actualtotalPrice: String,
    var orderBeans: List<OrderBean>
)

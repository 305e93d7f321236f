/*
 * Wraps a single mutable Long timestamp in a data class.
 */
package com.ixvoza.app

data class TimeBean(var timestamp: Long)

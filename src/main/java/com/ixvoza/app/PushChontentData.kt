/*
 * Wraps a single mutable string field named content in a data class.
 */
package com.ixvoza.app

data class PushChontentData(var content: String)

/*
 * Event object holding a single mutable success flag.
 */
package com.ixvoza.event

data class LoginEvent(var success: Boolean)

/*
 * Adds a generic data payload to the fields inherited from BaseResponse.
 */
package com.ixvoza.app

data class ResponseData<T>(var data: T) : BaseResponse()

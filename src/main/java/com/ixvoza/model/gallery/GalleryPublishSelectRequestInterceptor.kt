/*
 * Passes each request from the select presenter's client to RequestDeal.dealRequest and returns
 * its Response.
 */
package com.ixvoza.model.gallery

import com.ixvoza.app.RequestDeal

import okhttp3.Interceptor
import okhttp3.Response

internal object GalleryPublishSelectRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return RequestDeal.dealRequest(chain)
    }
}

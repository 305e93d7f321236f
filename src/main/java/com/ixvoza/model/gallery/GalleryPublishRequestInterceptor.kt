/*
 * Passes each request from the publish presenter's client to RequestDeal.dealRequest and returns
 * the Response it gives.
 */
package com.ixvoza.model.gallery

import com.ixvoza.app.RequestDeal

import okhttp3.Interceptor
import okhttp3.Response

internal object GalleryPublishRequestInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return RequestDeal.dealRequest(chain)
    }

}

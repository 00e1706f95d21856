package com.dalrotix.lib.data.network

import com.dalrotix.lib.data.model.AdModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Gson turns the body into AdModel; callers pass a different full URL each time.
 */
interface ApiService {
    /** GET of the placement JSON at [fullUrl], i.e. "<api base url>/<packageName>". */
    @GET
    fun getAdPlacements(@Url fullUrl: String): Call<AdModel?>
}

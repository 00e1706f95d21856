package com.dalrotix.lib.data.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // Retrofit requires a base URL, but every call passes its full URL with @Url.
    private const val BASE_URL = "https://adserver.example/"

    /**
     * Built once on first use; every later call shares this Retrofit service.
     */
    private val service: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun getApiService(): ApiService = service
}

/*
 * Builds the app's single Retrofit client lazily, on first use of apiService. An OkHttp
 * interceptor adds the stored token to each request, and Gson parses the bodies. A converter
 * placed ahead of Gson checks each parsed BaseResponse and throws ApiException when its code is
 * not success. DataRepository catches that exception to hand the envelope back.
 */
package com.valneria.base.http

import com.blankj.utilcode.util.Utils
import com.valneria.base.R
import com.valneria.base.help.UserManager
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/** The one Retrofit instance, on the base URL of R.string.base_url, sending the user's token. */
object HttpClient {

    val apiService: ApiService by lazy { retrofit.create(ApiService::class.java) }

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = UserManager.token
                val request = chain.request().newBuilder()
                // The token is read per request, so a login or logout applies to the next call;
                // with no token the header is left off.
                if (token.isNotEmpty()) request.header("token", token)
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(Utils.getApp().getString(R.string.base_url))
            .client(client)
            .addConverterFactory(EnvelopeCheck)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /** Throws [ApiException] for an envelope whose code is not success. */
    private object EnvelopeCheck : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *> {
            // Parsing is delegated to the next factory in line, Gson, and only the result is
            // inspected.
            val next = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)
            return Converter<ResponseBody, Any?> { body ->
                next.convert(body).also {
                    if (it is BaseResponse<*> && !it.isSuccess()) throw ApiException(it.code, it.message)
                }
            }
        }
    }
}

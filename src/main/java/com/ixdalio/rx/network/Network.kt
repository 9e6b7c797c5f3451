/*
 * Owns the shared OkHttp client and Moshi instance and builds Retrofit services on top of them.
 * The init block configures the builder once, adding a logging trust manager that delegates to the
 * platform default, a header-adding network interceptor, and application interceptors for cache
 * policy, default query arguments and an optional server override. Assigning networkConfig later
 * adds a disk cache and rebuilds the client. load returns Gson-backed services, createApi returns
 * Moshi-backed ones, and the remaining helpers convert models with the same Moshi.
 */
package com.ixdalio.rx.network

import android.util.Log
import com.ixdalio.rx.network.course.MineDateAdapter
import com.ixdalio.rx.network.questionbank.AnswerStatusAdapter
import com.ixdalio.rx.network.questionbank.ExamAnalysisTypeAdapter
import com.ixdalio.rx.network.questionbank.PaperStatusAdapter
import com.ixdalio.rx.network.questionbank.PaperTypeAdapter
import com.ixdalio.rx.network.questionbank.QuestionSourceAdapter
import com.ixdalio.rx.network.questionbank.QuestionTypeAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.ConnectionPool
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object Network {
    const val PAGE_SIZE = 10
    const val PAGE_SIZE_LARGE = 200

    /**
     * Kept after init so the networkConfig setter can add a cache and rebuild; every interceptor
     * added in init stays on it.
     */
    private val builder: OkHttpClient.Builder = OkHttpClient.Builder()
    var networkConfig = NetworkConfig()
        set(value) {
            field = value
            builder.cache(
                Cache(
                    directory = networkConfig.cacheFile(),
                    maxSize = 10L * 1024 * 1024
                )
            )
            client = builder.build()
        }
    /**
     * Read by load and createApi at each call, so later services pick up a rebuilt client.
     */
    private lateinit var client: OkHttpClient
    private val moshi: Moshi

    init {
        var sslContext: SSLContext? = null
        // Passing a null KeyStore makes the factory use the platform's default trust store.
        val defaultTrustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.first { it is X509TrustManager } as X509TrustManager
        // Only adds logging, while every trust decision and the issuer list come from the default
        // manager.
        val trustManagers: X509TrustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                Log.d("X509TrustManager", "checkClientTrusted: authType=$authType")
                defaultTrustManager.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                Log.d("X509TrustManager", "checkServerTrusted: authType=$authType")
                defaultTrustManager.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return defaultTrustManager.acceptedIssuers
            }
        }
        // If TLS setup throws, sslContext stays null and OkHttp keeps its default socket factory.
        try {
            sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManagers), SecureRandom())
        } catch (e: NoSuchAlgorithmException) {
        } catch (e: KeyManagementException) {
        }
        builder.addNetworkInterceptor(
            HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
        )
            .addNetworkInterceptor { chain: Interceptor.Chain ->
                val builder = chain.request().newBuilder()
                // As a network interceptor this runs for each network attempt, but not for cache
                // hits. The token is read fresh from networkConfig each time, and a blank token
                // omits the header.
                val token = networkConfig.token()
                if (token.isNotBlank()) {
                    builder.header("Rx-Token", token)
                }
                builder.header("API-VERSION", "V8")
                chain.proceed(builder.build())
            }
            .addInterceptor { chain: Interceptor.Chain ->
                var request = chain.request()
                // Offline requests that carry a cache policy are served from the cache
                val cacheHeaderValue = if (networkConfig.isNetworkAvailable()
                    || request.cacheControl.toString().isBlank()
                ) request.newBuilder().cacheControl(
                    CacheControl.FORCE_NETWORK
                ).build() else request.newBuilder().cacheControl(
                    CacheControl.FORCE_CACHE
                ).build()
                // When FORCE_CACHE finds no stored response, OkHttp answers with a 504 instead of
                // going to the network.
                val originalResponse = chain.proceed(cacheHeaderValue)
                originalResponse.newBuilder()
                    .header(
                        "Cache-Control",
                        request.cacheControl.toString()
                    )
                    .removeHeader("Pragma")
                    .build()
            }
            .addInterceptor { chain: Interceptor.Chain ->
                val request = chain.request()
                // Application interceptors run in the order added, so this runs after the cache
                // interceptor and before the server override. addQueryParameter appends rather
                // than replaces any existing value.
                val httpUrl = request.url
                    .newBuilder()
                val defaultArgs = networkConfig.defaultArgs()
                defaultArgs.keys.forEach {
                    httpUrl.addQueryParameter(it, defaultArgs[it])
                }
                val newHttpUrl = httpUrl.build()
                val newBuilder = request.newBuilder()
                    .url(newHttpUrl)
                    .method(
                        request.method,
                        request.body
                    )
                chain.proceed(newBuilder.build())
            }
            .connectionPool(ConnectionPool(20, 1000, TimeUnit.MILLISECONDS))
            .readTimeout(120_000, TimeUnit.MILLISECONDS)
            .connectTimeout(120_000, TimeUnit.MILLISECONDS)

        // The system property rx.server (e.g. http://127.0.0.1:8080) points every request at the
        // replacement server, keeping the path; unset, the hosts stay as written.
        builder.addInterceptor { chain: Interceptor.Chain ->
            val request = chain.request()
            // A missing property or an unparsable value both give null, and the request then goes
            // out unchanged.
            val server = System.getProperty("rx.server")?.toHttpUrlOrNull()
                ?: return@addInterceptor chain.proceed(request)
            val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }
        if (null != sslContext) {
            builder.sslSocketFactory(sslContext.socketFactory, trustManagers)
        }
        client = builder.build()
        // Registered adapters are consulted before the reflective factory added last.
        moshi = Moshi.Builder()
            .add(PaperStatusAdapter())
            .add(QuestionTypeAdapter())
            .add(AnswerStatusAdapter())
            .add(PaperTypeAdapter())
            .add(QuestionSourceAdapter())
            .add(ExamAnalysisTypeAdapter())
            .add(MineDateAdapter())
            // Kotlin models without an adapter class of their own are read by reflection
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    @JvmOverloads
    fun <T> load(service: Class<T>, baseUrl: String = "https://api.learning.example/"): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(service)
    }

    fun <T> createApi(service: Class<T>, baseUrl: String = "https://api.learning.example/"): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(
                MoshiConverterFactory.create(
                    moshi
                )
            )
            .build()
            .create(service)
    }

    fun <T> modelToJson(
        model: T,
        modelClass: Class<T>
    ): String {
        return moshi.adapter(modelClass).toJson(model)
    }

    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class)
    fun <T> jsonToModel(json: String, modelClass: Class<T>): T {
        // A JSON literal null makes fromJson return null, and a no-arg instance is then created
        // reflectively.
        return moshi.adapter(modelClass).fromJson(json) ?: modelClass.newInstance()
    }

    fun <T> modelListToJson(
        model: List<T>,
        modelClass: Class<T>
    ): String {
        // Types.newParameterizedType describes List<modelClass>, so Moshi serializes the elements
        // with modelClass's adapter.
        return moshi.adapter<List<T>>(
            Types.newParameterizedType(List::class.java, modelClass)
        ).toJson(model)
    }

    fun <T> jsonToModelList(json: String, modelClass: Class<T>): List<T> {
        // A JSON null or an IOException, which is how Moshi reports malformed JSON, gives an empty
        // list, and other exceptions propagate.
        return try {
            moshi.adapter<List<T>>(Types.newParameterizedType(List::class.java, modelClass))
                .fromJson(json) ?: return ArrayList()
        } catch (e: IOException) {
            ArrayList()
        }
    }

    val h5Url: String get() = "https://api.learning.example/"

    val resUrl: String get() = "http://static.learning.example/res/"

    interface OnResponseModelListener<T : Any> : OnResponseListener {
        fun onSuccess(model: T?)
    }

    interface OnResponseBaseListener : OnResponseListener {
        fun onSuccess()
    }

    interface OnResponseListListener<T : Any> : OnResponseListener {
        fun onSuccess(list: List<T>?)
    }

    interface OnResponseModel2Listener<T1 : Any, T2 : Any> : OnResponseListener {
        fun onSuccess(model1: T1, model2: T2)
    }

    interface OnResponseList2Listener<T1 : Any, T2 : Any> : OnResponseListener {
        fun onSuccess(list1: List<T1>, list2: List<T2>)
    }

    interface OnResponseStringListener : OnResponseListener {
        fun onSuccess(text: String)
    }

    interface OnResponseImageStringListener : OnResponseListener {
        fun onSuccess(images: String)
    }

    /**
     * FaceApi calls onError for transport errors and missing bodies, and onFailure for a non-zero
     * status with its message.
     */
    interface OnResponseListener {
        fun onError(message: String)
        fun onFailure(status: Int, message: String)
    }
}

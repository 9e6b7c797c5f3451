package com.ixdalio.rx.network;

import android.content.SharedPreferences;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Settings that Network reads on each use. Each one is a function, so the caller decides when its
 * value is computed (token and default args are read on every request). Written with Java
 * accessors so Kotlin callers can use both {@code defaultArgs = { }} and {@code setDefaultArgs { }}.
 */
public class NetworkConfig {
    private Function0<String> token = () -> "";
    private Function0<SharedPreferences> sharedPreferencesForApi = () -> null;
    private Function0<File> cacheFile = () -> new File(System.getProperty("java.io.tmpdir"), "api");
    private Function0<Boolean> networkAvailable = () -> true;
    private Function0<? extends Map<String, String>> defaultArgs = Collections::emptyMap;

    public Function0<String> getToken() {
        return token;
    }

    public void setToken(Function0<String> token) {
        this.token = token;
    }

    public Function0<SharedPreferences> getSharedPreferencesForApi() {
        return sharedPreferencesForApi;
    }

    public void setSharedPreferencesForApi(Function0<SharedPreferences> sharedPreferencesForApi) {
        this.sharedPreferencesForApi = sharedPreferencesForApi;
    }

    public Function0<File> getCacheFile() {
        return cacheFile;
    }

    public void setCacheFile(Function0<File> cacheFile) {
        this.cacheFile = cacheFile;
    }

    public void setNetworkAvailable(Function0<Boolean> networkAvailable) {
        this.networkAvailable = networkAvailable;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable.invoke();
    }

    public Function0<? extends Map<String, String>> getDefaultArgs() {
        return defaultArgs;
    }

    public void setDefaultArgs(Function0<? extends Map<String, String>> defaultArgs) {
        this.defaultArgs = defaultArgs;
    }
}

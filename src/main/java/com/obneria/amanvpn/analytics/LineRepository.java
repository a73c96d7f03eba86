/*
 * Keeps the app's line lists and a few connection settings in the default MMKV store, and
 * refreshes the lists from the API server. Each fetch method gets a GET call from createCall and
 * enqueues it through FirebasePerfOkHttpClient. On a successful response it parses the body only
 * to read its version. It stores the raw JSON, and raises the matching LineMgr version, only when
 * the new version is higher than the one LineMgr holds. Every getter and setter uses store, so
 * initStore must run before any of them. The public static fields hold connection state shared
 * outside the store.
 */
package com.obneria.amanvpn.analytics;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obneria.amanvpn.bean.LanguageGameBean;
import com.obneria.amanvpn.bean.LanguageLineBean;
import com.obneria.amanvpn.bean.ShieldingCountryBean;
import com.obneria.amanvpn.bean.ShieldingGameBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.common.CommConfig;
import com.obneria.amanvpn.module.http.SslUtils;
import com.obneria.amanvpn.module.utils.EventReporter;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.reflect.TypeToken;
import com.hqy.libs.ProxyState;
import com.rensavel.turtle.TurVpn;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LineRepository {
    private static LineRepository instance;
    /**
     * Null until initStore runs; the fetch callbacks also reach it through the save methods, so
     * initStore must run before a refresh too.
     */
    private MMKV store;

    /**
     * Shared connection state that starts as DISCONNECTED; this class only sets its initial value.
     */
    public static ProxyState proxyState = ProxyState.DISCONNECTED;

    /** The city picked last in a country's line list. */
    public static String selectedCityId;
    /** "switch" while a country is picked (from the line dialog) to switch to, else empty. */
    public static String switchMode;
    /** The name of the line connected, shown on the quick-settings tile. */
    public static String lineName;

    /**
     * Double-checked lazy creation. The outer null test skips the lock once the instance exists,
     * and the inner test under the class lock stops two first callers from each building one.
     */
    public static LineRepository getInstance() {
        if (instance == null) {
            synchronized (LineRepository.class) {
                if (instance == null) {
                    instance = new LineRepository();
                }
            }
        }
        return instance;
    }
    /**
     * Starts four independent asynchronous fetches and returns before any of them finishes.
     * Responses can arrive in any order, and each one writes only its own key and version.
     */
    public void refreshAll() {
        fetchLines();
        fetchVideoLines();
        fetchGameLines();
        fetchP2pLines();
    }

    /**
     * Builds a new OkHttpClient for each call, with 15-second read, write and connect timeouts and
     * the socket factory and trust manager from SslUtils.createDefaultConfig. The path is appended
     * directly to the base URL, so it must carry any separator the base URL lacks.
     */
    public Call createCall(String lineJsonUrl) {
        // Create a request
        Request request = new Request.Builder()
                .url(DomainMgr.getInstance().getApiBaseUrl() + lineJsonUrl)
                .get()
                .build();

        // Create an OkHttpClient instance with a timeout of fifteen seconds
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(15000, TimeUnit.MILLISECONDS)
                .writeTimeout(15000, TimeUnit.MILLISECONDS)
                .connectTimeout(15000, TimeUnit.MILLISECONDS);
        // The socket factory and trust manager come from the same SslParams, so the handshake uses
        // the trust manager that the factory was built with.
        SslUtils.SslParams sslParams = SslUtils.createDefaultConfig();
        OkHttpClient client = builder
                .sslSocketFactory(sslParams.socketFactory, sslParams.trustManager)
                .build();

        // Create the call
        return client.newCall(request);
    }

    /**
     * Counterpart of saveCountryCollect: the ids are stored as one JSON array and read back with a
     * TypeToken, so Gson keeps the String element type.
     */
    public List<String> getCountryCollect() {
        String json = store.decodeString("country_collect");
        return GsonUtils.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Returns the raw JSON written by fetchGameLines or saveGameLine; callers parse it themselves,
     * as they do for the country, P2P and video lines.
     */
    public String getGameLine() {
        return store.decodeString("game_line");
    }

    public String getCountryLine() {
        return store.decodeString("country_line");
    }

    public String getP2pLine() {
        return store.decodeString("P2P_line");
    }

    /**
     * Parses the JSON written by saveShieldingGameLine; no fetch in this class writes this key.
     */
    public ShieldingGameBean getShieldingGameLine() {
        String json = store.decodeString("shielding_game_line");
        return GsonUtils.fromJson(json, ShieldingGameBean.class);
    }

    /**
     * Reads the list written by saveShieldingLine, parsed with a TypeToken so the elements come
     * back as ShieldingCountryBean.
     */
    public List<ShieldingCountryBean> getShieldingLines() {
        String json = store.decodeString("shielding_line");
        return GsonUtils.fromJson(json, new TypeToken<List<ShieldingCountryBean>>() {
        }.getType());
    }

    /**
     * Round-trips with saveSpeedLine, which stores the bean serialized as JSON.
     */
    public SpeedLineBean getSpeedLine() {
        String json = store.decodeString("speed_line");
        return GsonUtils.fromJson(json, SpeedLineBean.class);

    }

    public void fetchGameLines() {
        TimeUtils.getNowMills();
        // Create a call
        Call call = createCall(CommConfig.LINES_GAME_DATA_PATH);
        // Execute the request asynchronously
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            // A network failure is dropped, so the stored JSON and the stored version stay as they
            // were.
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read into a string before the status is checked; only a successful
                // response goes on to be parsed.
                String json = response.body().string();
                // Handle successful response
                LanguageGameBean languageGameBean = response.isSuccessful() ? GsonUtils.fromJson(json, LanguageGameBean.class) : null;
                // Example: if LineMgr holds game version 3, a response with version 4 saves the
                // JSON and sets the version to 4. A response with version 3 or lower changes
                // neither, so a response with an equal version never overwrites the stored one.
                if (languageGameBean != null && languageGameBean.getVersion() > LineMgr.getInstance().getGameVersion()) {
                    saveGameLine(json);
                    LineMgr.getInstance().setGameVersion(languageGameBean.getVersion());
                }
            }
        });
    }

    /**
     * startTime is captured before the request so the reported event carries the round-trip time
     * in the same units TimeUtils.getNowMills() returns.
     */
    public void fetchLines() {
        long startTime = TimeUtils.getNowMills();
        // Create a call
        Call call = createCall(CommConfig.LINES_DATA_PATH);
        // Execute the request asynchronously
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String json = response.body().string();

                // This fetch is the only one that reports an event. It reports every response,
                // successful or not, with the status code as text, the elapsed milliseconds and
                // the status message.
                EventReporter.logEvent("line_json/lines.json", "" + response.code(), TimeUtils.getNowMills() - startTime, response.message(), "");
                // Handle successful response
                LanguageLineBean languageLineBean = response.isSuccessful() ? GsonUtils.fromJson(json, LanguageLineBean.class) : null;
                // The comparison is against LineMgr's line version, which is separate from the
                // game, video and P2P versions, so each list updates on its own schedule.
                if (languageLineBean != null && languageLineBean.getVersion() > LineMgr.getInstance().getLineVersion()) {
                    saveCountryLine(json);
                    LineMgr.getInstance().setLineVersion(languageLineBean.getVersion());
                }
            }
        });
    }

    public void fetchP2pLines() {
        TimeUtils.getNowMills();
        // Create a call
        Call call = createCall(CommConfig.LINES_P2P_DATA_PATH);
        // Execute the request asynchronously
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String json = response.body().string();
                // Handle successful response
                LanguageLineBean languageLineBean = response.isSuccessful() ? GsonUtils.fromJson(json, LanguageLineBean.class) : null;
                // Uses the same LanguageLineBean shape as the country list, with a version gate
                // against LineMgr's P2P version; the key spelling "P2P_line" matches getP2pLine.
                if (languageLineBean != null && languageLineBean.getVersion() > LineMgr.getInstance().getP2pVersion()) {
                    saveP2pLine(json);
                    LineMgr.getInstance().setP2pVersion(languageLineBean.getVersion());
                }
            }
        });
    }

    public void fetchVideoLines() {
        TimeUtils.getNowMills();
        // Create a call
        Call call = createCall(CommConfig.LINES_VIDEO_DATA_PATH);
        // Execute the request asynchronously
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String json = response.body().string();
                // Handle successful response
                LanguageLineBean languageLineBean = response.isSuccessful() ? GsonUtils.fromJson(json, LanguageLineBean.class) : null;
                // Uses the same version gate against LineMgr's video version; the JSON lands under
                // "video_line" for getVideoLine.
                if (languageLineBean != null && languageLineBean.getVersion() > LineMgr.getInstance().getVideoVersion()) {
                    saveVideoLine(json);
                    LineMgr.getInstance().setVideoVersion(languageLineBean.getVersion());
                }
            }
        });
    }

    public String getVideoLine() {
        return store.decodeString("video_line");
    }

    public void initStore() {
        // Only the first call opens the default MMKV instance, so repeating the call is harmless.
        if (store == null) store = MMKV.defaultMMKV();
    }

    public boolean isGlobal() {
        // Returns true when the key has never been written.
        return store.decodeBool("is_global", true);
    }

    /**
     * Replaces the whole saved list; the argument must hold every collected id, not just one new
     * id.
     */
    public void saveCountryCollect(List<String> countryId) {
        store.encode("country_collect", GsonUtils.toJson(countryId));
    }

    public void saveGameLine(String json) {
        store.encode("game_line", json);
    }

    public void saveCountryLine(String json) {
        store.encode("country_line", json);
    }

    public void saveP2pLine(String json) {
        store.encode("P2P_line", json);
    }

    public void saveShieldingGameLine(String json) {
        store.encode("shielding_game_line", json);
    }

    public void saveShieldingLine(String json) {
        store.encode("shielding_line", json);
    }

    public void saveSpeedLine(SpeedLineBean bean) {
        store.encode("speed_line", GsonUtils.toJson(bean));

    }

    public void setGlobal(boolean value) {
        store.encode("is_global", value);
    }

    public void saveVideoLine(String json) {
        store.encode("video_line", json);
    }

    /**
     * The tunnel protocol (CommConfig.Protocol type); NINE until one is chosen.
     */
    public String getProtocol() {
        String protocol = store.decodeString("protocol");
        return protocol == null ? CommConfig.Protocol.NINE.getType() : protocol;
    }

    public void setProtocol(String protocol) {
        store.encode("protocol", protocol);
    }

    /**
     * Stops the NINE proxy; the main screen takes a WireGuard tunnel down itself.
     */
    public void disconnect() {
        TurVpn.getInstance().stopProxy();
    }

}

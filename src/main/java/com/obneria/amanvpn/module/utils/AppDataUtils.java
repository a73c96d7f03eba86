/*
 * Static helpers that turn the line JSON held in LineRepository into per-language lists, build the
 * fixed entry lists for the feedback, profile and share screens, and report small device facts
 * such as a hashed hardware fingerprint and the network type. Line data reaches LineRepository
 * through loadConfigFiles, which copies bundled asset JSON only when its version is newer than the
 * one LineMgr remembers. Each lookup method afterwards parses that stored JSON again on every
 * call. The lookups share one mapping from locale language to a bean getter, with English as the
 * fallback.
 */
package com.obneria.amanvpn.module.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.instagram.Instagram;
import cn.sharesdk.pinterest.Pinterest;
import cn.sharesdk.whatsapp.WhatsApp;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.DomainMgr;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineMgr;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.FeedbackBean;
import com.obneria.amanvpn.bean.GameLineBean;
import com.obneria.amanvpn.bean.LanguageBean;
import com.obneria.amanvpn.bean.LanguageGameBean;
import com.obneria.amanvpn.bean.LanguageLineBean;
import com.obneria.amanvpn.bean.MineBean;
import com.obneria.amanvpn.bean.ShareBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.facebook.FacebookSdk;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AppDataUtils {

    /**
     * Colors the first occurrence of targetText inside fullText and puts the result in textView.
     * If the target is absent, the view is left untouched. Example: fullText "Read the Terms" and
     * targetText "Terms" give startIndex 9 and endIndex 14, so characters 9 to 13 turn blue.
     */
    public static void highlightText(TextView textView, String targetText, String fullText) {
        int startIndex = fullText.indexOf(targetText);
        int endIndex = startIndex + targetText.length();
        // endIndex is 0 when the target is empty (indexOf returns 0) or when a one-character
        // target is missing. Both cases, and any other missing target, skip the span.
        if (endIndex == 0 || startIndex == -1) return;
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(fullText);
        int highlightColor = Color.parseColor("#3682F7");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range from
        // taking the color.
        spannableString.setSpan(new ForegroundColorSpan(highlightColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }


    // 辅助方法：读取文本内容
    private static String readAssetText(Context context, String assetName) {
        StringBuilder content = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(assetName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined with no separator, so line breaks are dropped. This suits the
                // JSON assets read here, but it would run words together in prose.
                content.append(line);
            }
        } catch (IOException e) {
            // On a read failure the text gathered so far, possibly none, is returned instead of an
            // error, so callers parse whatever arrived.
            e.printStackTrace();
        }
        return content.toString();
    }


    /**
     * Picks the per-language country list from the video line JSON when from is "video_line", or
     * from the general country line JSON for any other value. It uses the caller's locale rather
     * than the app's language setting.
     */
    private static List<CountryBean> getCountriesFromLines(Locale locale, String from) {
        String s;
        if (from.equals("video_line")) s = LineRepository.getInstance().getVideoLine();
        else s = LineRepository.getInstance().getCountryLine();
        LanguageLineBean languageBean = GsonUtils.fromJson(s, LanguageLineBean.class);
        LogUtils.d("CODE", locale.getCountry());
        // Both "jp" and "ja" map to the Japanese list. "in" is the code Java's Locale reports for
        // Indonesian.
        switch (locale.getLanguage()) {
            case "jp":
            case "ja":
                return languageBean.getJas();
            case "ar":
                return languageBean.getArs();
            case "in":
                return languageBean.getIns();
            case "es":
                return languageBean.getEss();
            case "fr":
                return languageBean.getFrs();
            case "zh":
                // For "zh", only a locale with no country part, such as plain zh, gets the Tws
                // list. zh_CN, zh_TW and every other zh locale that has a country get the English
                // list.
                if (locale.getCountry().equals("")) {
                    return languageBean.getTws();
                } else {
                    return languageBean.getEns();
                }
            case "ru":
                return languageBean.getRus();
            case "fil":
                return languageBean.getFils();
            case "fa":
                return languageBean.getFas();
            case "hi":
                return languageBean.getHis();
            case "en":
            default:
                return languageBean.getEns();
        }
    }

    /**
     * Returns a one-element array holding whatever DomainMgr.host yields for the fixed service
     * base URL.
     */
    public static String[] getServerUrls() {
        return new String[]{DomainMgr.getInstance().host("https://c.service.example")};
    }


    /**
     * Builds the feedback choices in display order. Their ids are 0, 1, 3, 4 and 5, not a
     * contiguous range, so code that acts on an id must use these exact values. Every item starts
     * with its flag set to false.
     */
    public static List<FeedbackBean> getFeedbackItems(Activity activity) {
        List<FeedbackBean> items = new ArrayList<>();
        items.add(new FeedbackBean(0, activity.getResources().getString(R.string.String_2194), false));
        items.add(new FeedbackBean(1, activity.getResources().getString(R.string.String_2195), false));
        items.add(new FeedbackBean(3, activity.getResources().getString(R.string.String_2197), false));
        items.add(new FeedbackBean(4, activity.getResources().getString(R.string.String_2198), false));
        items.add(new FeedbackBean(5, activity.getResources().getString(R.string.String_2199), false));
        return items;
    }

    /**
     * Returns the game line list for the language the app shows: the language applied in-app if
     * one is set, otherwise the system language. The mapping matches getCountriesFromLines, except
     * that Russian is read through getRu.
     */
    public static List<GameLineBean> getGameLines() {

        String languageJson = LineRepository.getInstance().getGameLine();
        LanguageGameBean languageBean = GsonUtils.fromJson(languageJson, LanguageGameBean.class);
        Locale locale = LanguageUtils.isAppliedLanguage() ? LanguageUtils.getAppliedLanguage() : LanguageUtils.getSystemLanguage();
        switch (locale.getLanguage()) {
            case "jp":
            case "ja":
                return languageBean.getJas();
            case "ar":
                return languageBean.getArs();
            case "in":
                return languageBean.getIns();
            case "es":
                return languageBean.getEss();
            case "fr":
                return languageBean.getFrs();
            case "zh":
                if (locale.getCountry().equals("")) {
                    return languageBean.getTws();
                } else {
                    return languageBean.getEns();
                }
            case "ru":
                return languageBean.getRu();
            case "fil":
                return languageBean.getFils();
            case "fa":
                return languageBean.getFas();
            case "hi":
                return languageBean.getHis();
            case "en":
            default:
                return languageBean.getEns();
        }
    }

    /**
     * Same switch as getGameLines, but driven by the given locale, so getCityName can resolve
     * names in a language other than the current one.
     */
    private static List<GameLineBean> getGameLinesForLocale(Locale locale) {
        String languageJson = LineRepository.getInstance().getGameLine();
        LanguageGameBean languageBean = GsonUtils.fromJson(languageJson, LanguageGameBean.class);
        LogUtils.d("CODE", locale.getCountry());
        switch (locale.getLanguage()) {
            case "jp":
            case "ja":
                return languageBean.getJas();
            case "ar":
                return languageBean.getArs();
            case "in":
                return languageBean.getIns();
            case "es":
                return languageBean.getEss();
            case "fr":
                return languageBean.getFrs();
            case "zh":
                if (locale.getCountry().equals("")) {
                    return languageBean.getTws();
                } else {
                    return languageBean.getEns();
                }
            case "ru":
                return languageBean.getRu();
            case "fil":
                return languageBean.getFils();
            case "fa":
                return languageBean.getFas();
            case "hi":
                return languageBean.getHis();
            case "en":
            default:
                return languageBean.getEns();
        }
    }

    /**
     * Scans the game lines for the first entry whose city id equals the line's and returns that
     * entry's city name. "" means no entry matched.
     */
    public static String getCityName(SpeedLineBean line, Locale locale) {
        List<GameLineBean> gameLines = getGameLinesForLocale(locale);
        for (int i = 0; i < gameLines.size(); i++) {
            if (gameLines.get(i).getCityId().equals(line.getCityId())) {
                return gameLines.get(i).getCity();
            }
        }
        return "";
    }

    /**
     * Resolves a display name for a line from the country list chosen by lineJsonId and locale. A
     * matching country with city id "smart" yields the country's own name; otherwise the name of
     * the matching city is returned. Example: country id FR with city id smart returns the French
     * entry's country name, while city id paris returns the name of the city whose id is paris.
     */
    public static String getLocationName(SpeedLineBean line, Locale locale, String lineJsonId) {
        List<CountryBean> countries = getCountriesFromLines(locale, lineJsonId);
        for (int i = 0; i < countries.size(); i++) {
            if (line.getCountryId().equals(countries.get(i).getCountryId())) {
                if ("smart".equals(line.getCityId())) {
                    return countries.get(i).getCountry();
                }
                // If the country matches but none of its cities does, the scan goes on through
                // later countries before falling back to "".
                List<CityBean> cities = countries.get(i).getCityList();
                for (int j = 0; j < cities.size(); j++) {
                    if (line.getCityId().equals(cities.get(j).getCityId())) {
                        return countries.get(i).getCityList().get(j).getCity();
                    }
                }
            }
        }
        return "";
    }


    // 返回当前语言对应的图标资源
    public static int getLanguageIconRes() {
        // Returns the flag mipmap for the app's current language, using the same mapping as the
        // list lookups: plain zh gets lang_tw, and English is the fallback.
        Locale locale = LanguageUtils.isAppliedLanguage() ? LanguageUtils.getAppliedLanguage() : LanguageUtils.getSystemLanguage();
        LogUtils.d("", locale.getLanguage());
        switch (locale.getLanguage()) {
            case "jp":
            case "ja":
                return R.mipmap.lang_ja;
            case "ar":
                return R.mipmap.lang_ar;
            case "in":
                return R.mipmap.lang_in;
            case "es":
                return R.mipmap.lang_es;
            case "fr":
                return R.mipmap.lang_fr;
            case "zh":
                if (locale.getCountry().equals("")) {
                    return R.mipmap.lang_tw;
                } else {
                    return R.mipmap.lang_en;
                }
            case "ru":
                return R.mipmap.lang_ru;
            case "fil":
                return R.mipmap.lang_fil;
            case "fa":
                return R.mipmap.lang_fa;
            case "hi":
                return R.mipmap.lang_hi;
            case "en":
            default:
                return R.mipmap.lang_en;
        }
    }


    /**
     * Parses the given line JSON and returns the country list for the app's current language,
     * taking the applied language first and the system language otherwise. It does not read
     * LineRepository itself; findCountryById passes it the stored country line.
     */
    public static List<CountryBean> getCountriesFromJson(String languageJson) {
        LanguageLineBean languageBean = GsonUtils.fromJson(languageJson, LanguageLineBean.class);
        Locale locale = LanguageUtils.isAppliedLanguage() ? LanguageUtils.getAppliedLanguage() : LanguageUtils.getSystemLanguage();
        switch (locale.getLanguage()) {
            case "jp":
            case "ja":
                return languageBean.getJas();
            case "ar":
                return languageBean.getArs();
            case "in":
                return languageBean.getIns();
            case "es":
                return languageBean.getEss();
            case "fr":
                return languageBean.getFrs();
            case "zh":
                if (locale.getCountry().equals("")) {
                    return languageBean.getTws();
                } else {
                    return languageBean.getEns();
                }
            case "ru":
                return languageBean.getRus();
            case "fil":
                return languageBean.getFils();
            case "fa":
                return languageBean.getFas();
            case "hi":
                return languageBean.getHis();
            case "en":
            default:
                return languageBean.getEns();
        }
    }

    /**
     * Joins thirteen Build fields with "-" and returns the lowercase 32-character MD5 hex of that
     * text. The same device and firmware always give the same value. It can change after a system
     * update, because fields such as DISPLAY and ID describe the installed build.
     */
    public static String getDeviceFingerprint() {
        StringBuilder fingerprintBuilder = new StringBuilder();

        fingerprintBuilder.append(Build.BOARD).append("-")
                .append(Build.BRAND).append("-")
                .append(Build.CPU_ABI).append("-")
                .append(Build.DEVICE).append("-")
                .append(Build.DISPLAY).append("-")
                .append(Build.HOST).append("-")
                .append(Build.ID).append("-")
                .append(Build.MANUFACTURER).append("-")
                .append(Build.MODEL).append("-")
                .append(Build.PRODUCT).append("-")
                .append(Build.TAGS).append("-")
                .append(Build.TYPE).append("-")
                .append(Build.USER);

        return EncryptUtils.encryptMD5ToString(fingerprintBuilder.toString()).toLowerCase();
    }

    /**
     * Builds the profile menu entries in display order: settings (id 0), an optional entry with id
     * 11, language (id 9), help (id 4) and feedback (id 5). The optional entry shifts the
     * positions of the entries after it by one, so the ids are the stable way to tell entries
     * apart.
     */
    public static List<MineBean> getMineItems(Activity activity) {
        List<MineBean> items = new ArrayList<>();
        String settingsString = activity.getResources().getString(R.string.String_1751);
        items.add(new MineBean(0, R.mipmap.settings, settingsString));
        // The id 11 entry is added only when the configured video switch is exactly the string
        // "1".
        if (AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")) {
            String help = activity.getResources().getString(R.string.String_259);
            items.add(new MineBean(11, R.mipmap.icon_watch_ad, help));
        }
        Resources res = activity.getResources();
        String lang;
        // The language entry's label depends on LineRepository.isGlobal(), which picks one of two
        // string resources. Its id stays 9 either way.
        if (LineRepository.getInstance().isGlobal()) lang = res.getString(R.string.String_1757);
        else lang = res.getString(R.string.String_1761);
        items.add(new MineBean(9, R.mipmap.language_icon, lang));
        String help = activity.getResources().getString(R.string.String_1746);
        items.add(new MineBean(4, R.mipmap.icon_help_b, help));
        res = activity.getResources();
        String feedback = res.getString(R.string.String_1752);
        items.add(new MineBean(5, R.mipmap.icon_feedback, feedback));

        return items;
    }

    /**
     * Maps the connection type to the label that ErrorLogUtils stores with each error log. The 5G,
     * 4G, 3G and 2G types all return the same literal, and ethernet returns "ETHERNET". Every
     * other type, including Wi-Fi, unknown and no connection, returns "WIFI".
     */
    public static String getNetworkType() {
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_5G:
                return "";
            case NETWORK_4G:
                return "";
            case NETWORK_3G:
                return "";
            case NETWORK_2G:
                return "";
            case NETWORK_ETHERNET:
                return "ETHERNET";
            default:
                return "WIFI";
        }
    }

    /**
     * Looks up a country in the stored country line for the app's current language. When no id
     * matches, including a null id, it returns the first country instead of null. An empty list
     * makes get(0) throw IndexOutOfBoundsException.
     */
    public static CountryBean findCountryById(String id) {
        List<CountryBean> items = getCountriesFromJson(LineRepository.getInstance().getCountryLine());
        for (CountryBean item : items) {
            if (item.getCountryId().equals(id)) {
                return item;
            }
        }
        return items.get(0);
    }

    /**
     * When a key is configured, the hex input is decoded to bytes, AES-decrypted with the key,
     * transformation and IV, and the resulting bytes are read back as a string.
     */
    public static String decryptIps(String input) {
        byte[] salt = ConvertUtils.hexString2Bytes("");
        // The key, transformation and IV are hidden strings, blank in this source: lists are used as served.
        if (salt.length == 0) return input;
        byte[] hashValue = ConvertUtils.hexString2Bytes(input);
        byte[] count = ConvertUtils.hexString2Bytes("");

        byte[] hash = EncryptUtils.decryptAES(hashValue, salt, "", count);

        return ConvertUtils.bytes2String(hash);
    }

    /**
     * Builds the share targets in display order with ids 0, 2, 3 and 4. Each is paired with the
     * ShareSDK platform instance looked up by its NAME.
     */
    public static List<ShareBean> getShareItems(Activity activity) {
        List<ShareBean> items = new ArrayList<>();
        items.add(new ShareBean(0, R.mipmap.icon_share1, "Facebook", ShareSDK.getPlatform(Facebook.NAME)));
        items.add(new ShareBean(2, R.mipmap.icon_share3, "Instagram", ShareSDK.getPlatform(Instagram.NAME)));
        items.add(new ShareBean(3, R.mipmap.icon_share11, "Pinterest", ShareSDK.getPlatform(Pinterest.NAME)));
        items.add(new ShareBean(4, R.mipmap.icon_share4, "WhatsApp", ShareSDK.getPlatform(WhatsApp.NAME)));
        return items;
    }

    /**
     * Logs a Firebase event when the app is opened on day 1, 3, 7, 15 or 30 after first install,
     * counting days with DayCountUtils from the package's firstInstallTime. Opening on any other
     * day logs nothing, and so does a failed package lookup.
     */
    public static void checkInstallTime() {
        // FacebookSdk.getApplicationContext() checks that the SDK is initialized, so this method
        // must run after that SDK starts.
        PackageManager packageManager = FacebookSdk.getApplicationContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = packageManager.getPackageInfo(AppUtils.getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null) return;
        long installTime = info.firstInstallTime;

        // Day 1 sends the event open_nextday with the parameter open_app set to oneday. Each later
        // branch calls getDaysSince again, and the four later milestones pass identical arguments
        // to logEvent2.
        if (DayCountUtils.getDaysSince(installTime) == 1) {
            FirebaseEventLogger.logEvent2( ActivityUtils.getTopActivity(), "open_app", "oneday", "open_nextday");
        } else if (DayCountUtils.getDaysSince(installTime) == 3) {
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "Install_Time", "", "");
        } else if (DayCountUtils.getDaysSince(installTime) == 7) {
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "Install_Time", "", "");
        } else if (DayCountUtils.getDaysSince(installTime) == 15) {
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "Install_Time", "", "");
        } else if (DayCountUtils.getDaysSince(installTime) == 30) {
            FirebaseEventLogger.logEvent2( ActivityUtils.getTopActivity(), "Install_Time", "", "");
        }
    }

    /**
     * Seeds stored line data from the bundled assets. Each of the four line files is saved only
     * when its version is greater than the version LineMgr holds for that kind, so a stored copy
     * with an equal or higher version is kept. Example: stored 5 with asset 4 keeps the stored
     * JSON, while stored 3 with asset 5 replaces it and records 5. The language list is saved on
     * every call.
     */
    public static void loadConfigFiles(Context context) {
        String languageJson = AppDataUtils.readAssetText(context, "lines_data.json");
        LanguageLineBean languageBean = GsonUtils.fromJson(languageJson, LanguageLineBean.class);
        if (languageBean.getVersion() > LineMgr.getInstance().getLineVersion()) {
            // The JSON is saved before the new version is recorded, so a version is recorded only
            // after its data has been stored.
            LineRepository.getInstance().saveCountryLine(languageJson);
            LogUtils.d("baocun", languageBean.getVersion());
            LineMgr.getInstance().setLineVersion(languageBean.getVersion());
        }

        String gameLinesJson = readAssetText(context, "lines_game.json");
        LanguageGameBean languageGameBean = GsonUtils.fromJson(gameLinesJson, LanguageGameBean.class);
        if (languageGameBean.getVersion() > LineMgr.getInstance().getGameVersion()) {
            LineRepository.getInstance().saveGameLine(gameLinesJson);
            LineMgr.getInstance().setGameVersion(languageGameBean.getVersion());
        }

        String videoLineJson = readAssetText(context, "lines_video.json");
        // The video and p2p files reuse LanguageLineBean only to read their version numbers; the
        // raw JSON text is what gets saved.
        LanguageLineBean videoLineBean = GsonUtils.fromJson(videoLineJson, LanguageLineBean.class);
        if (videoLineBean.getVersion() > LineMgr.getInstance().getVideoVersion()) {
            LineRepository.getInstance().saveVideoLine(videoLineJson);
            LineMgr.getInstance().setVideoVersion(videoLineBean.getVersion());
        }

        String p2pLinesJson = readAssetText(context, "lines_p2p.json");
        LanguageLineBean p2pLinesJsonBean = GsonUtils.fromJson(p2pLinesJson, LanguageLineBean.class);
        if (p2pLinesJsonBean.getVersion() > LineMgr.getInstance().getP2pVersion()) {
            LineRepository.getInstance().saveP2pLine(p2pLinesJson);
            LineMgr.getInstance().setP2pVersion(p2pLinesJsonBean.getVersion());
        }

        //所有语言
        String languageJson2 = readAssetText(context, "language.json");
        // The TypeToken carries the generic List<LanguageBean> type past erasure, so Gson builds
        // LanguageBean elements instead of maps.
        List<LanguageBean> languageBeans = GsonUtils.fromJson(languageJson2, new TypeToken<List<LanguageBean>>(){}.getType());
        AppPrefs.getInstance().setLanguages(languageBeans);
    }
}

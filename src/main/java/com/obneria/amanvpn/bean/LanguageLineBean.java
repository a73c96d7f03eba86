/*
 * Gson maps a line file into a version and eleven CountryBean lists, one per language, each bound
 * by field name to its JSON key. Every list getter falls back to an empty list, so a language
 * missing from the file looks the same as one with no countries.
 */
package com.obneria.amanvpn.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A line file (country, video or P2P lines): its version and the country list of each language.
 * A missing list reads as an empty one.
 */
public class LanguageLineBean extends BaseBean {
    private long version;
    private List<CountryBean> ens;
    private List<CountryBean> ars;
    private List<CountryBean> ins;
    private List<CountryBean> ess;
    private List<CountryBean> frs;
    private List<CountryBean> jas;
    private List<CountryBean> tws;
    /**
     * The key here is "rus", whereas the game file uses "ru"; each bean follows its own file's
     * keys.
     */
    private List<CountryBean> rus;
    private List<CountryBean> fils;
    private List<CountryBean> fas;
    private List<CountryBean> his;

    /**
     * The version reads 0 when the key is absent.
     */
    public long getVersion() {
        return version;
    }

    /**
     * A null list gives a fresh empty ArrayList on every call, and changes to it are lost.
     */
    public List<CountryBean> getEns() {
        return ens == null ? new ArrayList<>() : ens;
    }

    public List<CountryBean> getArs() {
        return ars == null ? new ArrayList<>() : ars;
    }

    public List<CountryBean> getIns() {
        return ins == null ? new ArrayList<>() : ins;
    }

    public List<CountryBean> getEss() {
        return ess == null ? new ArrayList<>() : ess;
    }

    public List<CountryBean> getFrs() {
        return frs == null ? new ArrayList<>() : frs;
    }

    public List<CountryBean> getJas() {
        return jas == null ? new ArrayList<>() : jas;
    }

    public List<CountryBean> getTws() {
        return tws == null ? new ArrayList<>() : tws;
    }

    public List<CountryBean> getRus() {
        return rus == null ? new ArrayList<>() : rus;
    }

    public List<CountryBean> getFils() {
        return fils == null ? new ArrayList<>() : fils;
    }

    public List<CountryBean> getFas() {
        return fas == null ? new ArrayList<>() : fas;
    }

    public List<CountryBean> getHis() {
        return his == null ? new ArrayList<>() : his;
    }
}

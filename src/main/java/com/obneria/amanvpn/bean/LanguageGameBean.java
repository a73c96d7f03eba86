/*
 * Gson maps one JSON object into a version and eleven game line lists, one per language, each
 * under its own key, so every field name must match its key exactly. Each getter returns the
 * stored list, or an empty one when that key is absent, so callers can iterate without null
 * checks.
 */
package com.obneria.amanvpn.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The game line file: its version and the game lines of each language.
 * A missing list reads as an empty one.
 */
public class LanguageGameBean extends BaseBean {
    private long version;
    private List<GameLineBean> ens;
    private List<GameLineBean> ars;
    private List<GameLineBean> ins;
    private List<GameLineBean> ess;
    private List<GameLineBean> frs;
    private List<GameLineBean> jas;
    private List<GameLineBean> tws;
    /**
     * This key is "ru", without the trailing s that the other keys here and LanguageLineBean's
     * "rus" have; renaming the field would leave it unfilled.
     */
    private List<GameLineBean> ru;
    private List<GameLineBean> fils;
    private List<GameLineBean> fas;
    private List<GameLineBean> his;

    /**
     * The version is 0 when the file carries none.
     */
    public long getVersion() {
        return version;
    }

    public List<GameLineBean> getEns() {
        // When ens is null, a new ArrayList is built on every call, so items added to that result
        // are not kept in the bean.
        return ens == null ? new ArrayList<>() : ens;
    }

    public List<GameLineBean> getArs() {
        return ars == null ? new ArrayList<>() : ars;
    }

    public List<GameLineBean> getIns() {
        return ins == null ? new ArrayList<>() : ins;
    }

    public List<GameLineBean> getEss() {
        return ess == null ? new ArrayList<>() : ess;
    }

    public List<GameLineBean> getFrs() {
        return frs == null ? new ArrayList<>() : frs;
    }

    public List<GameLineBean> getJas() {
        return jas == null ? new ArrayList<>() : jas;
    }

    public List<GameLineBean> getTws() {
        return tws == null ? new ArrayList<>() : tws;
    }

    public List<GameLineBean> getRu() {
        return ru == null ? new ArrayList<>() : ru;
    }

    public List<GameLineBean> getFils() {
        return fils == null ? new ArrayList<>() : fils;
    }

    public List<GameLineBean> getFas() {
        return fas == null ? new ArrayList<>() : fas;
    }

    public List<GameLineBean> getHis() {
        return his == null ? new ArrayList<>() : his;
    }
}

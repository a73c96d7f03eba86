/*
 * Filters the stored country line list by a search key, marks favourites and sorts the result.
 * With an empty key it returns every stored country. Otherwise it parses the same stored line JSON
 * as a LanguageLineBean and collects entries from seven language lists whose name or alias
 * contains the key. matchCountries then keeps only hits that match a stored entry. Entries whose
 * id is in the given ids are flagged as collected and stamped with the current time, and the list
 * is sorted by CountryBean's own ordering.
 */
package com.obneria.amanvpn.module.utils;

import android.os.Build;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.LanguageLineBean;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class CountrySearcher {
    // Keeps the stored country line entries that also appear in the given list; null below API 24
    private List<CountryBean> matchCountries(List<CountryBean> countries) {
        List<CountryBean> filteredBeans = null;
        List<CountryBean> beanList = AppDataUtils.getCountriesFromJson(LineRepository.getInstance().getCountryLine());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For each stored entry this picks any hit with the same id and name, so the output
            // follows stored order with at most one hit per stored entry; for example, a key that
            // matches both the name and the alias of one entry adds it twice but yields it once.
            filteredBeans = beanList.stream()
                    .map(individual -> countries.stream()
                            .filter(target -> Objects.equals(individual.getCountryId(), target.getCountryId()) && Objects.equals(individual.getCountry(), target.getCountry()))
                            .findAny().orElse(null))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return filteredBeans;
    }

    /**
     * 这段代码用于搜索一个国家列表，并根据搜索关键字返回匹配的国家列表。
     * 同时，它还对匹配的国家进行了收藏状态和时间戳的设置，并对最终的国家列表进行排序。
     * @param ids 集合列表
     * @param countries 搜索列表
     * @param key 搜索关键字
     */
    public List<CountryBean> searchCountries(List<String> ids, List<CountryBean> countries, String key) {
        // The caller's list is cleared and refilled, and the same instance is returned.
        countries.clear();
        if (ObjectUtils.isEmpty(key)) {
            countries.addAll(AppDataUtils.getCountriesFromJson(LineRepository.getInstance().getCountryLine()));
        } else {
            LanguageLineBean languageLineBean = GsonUtils.fromJson(LineRepository.getInstance().getCountryLine(), LanguageLineBean.class);
            for (CountryBean bean : languageLineBean.getArs()) {
                // Matching is a case-insensitive substring test on both name and alias, so one
                // bean can be added twice here; matchCountries collapses such repeats.
                if (bean.getCountry().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
                if (bean.getAlias().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
            }
            for (CountryBean bean : languageLineBean.getEns()) {
                if (bean.getCountry().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
                if (bean.getAlias().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
            }
            for (CountryBean bean : languageLineBean.getEss()) {
                if (bean.getCountry().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
                if (bean.getAlias().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
            }
            for (CountryBean bean : languageLineBean.getFrs()) {
                if (bean.getCountry().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
                if (bean.getAlias().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
            }
            for (CountryBean bean : languageLineBean.getIns()) {
                if (bean.getCountry().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
                if (bean.getAlias().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
            }
            for (CountryBean bean : languageLineBean.getJas()) {
                if (bean.getCountry().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
                if (bean.getAlias().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
            }
            for (CountryBean bean : languageLineBean.getTws()) {
                if (bean.getCountry().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
                if (bean.getAlias().toLowerCase().contains(key.toLowerCase())) {
                    countries.add(bean);
                }
            }
            // Hits are replaced by matchCountries' result, which drops any hit that has no stored
            // entry with an equal id and name.
            List<CountryBean> filterCountries = matchCountries(countries);
            countries.clear();
            countries.addAll(filterCountries);
        }
        // A null or empty ids list skips flagging.
        if (ObjectUtils.isNotEmpty(ids)) {
            for (int i = 0; i < countries.size(); i++) {
                for (int j = 0; j < ids.size(); j++) {
                    if (countries.get(i).getCountryId().equals(ids.get(j))) {
                        countries.get(i).setCollect(true);
                        // addTime is the current epoch seconds cast to int, set on each matching
                        // entry every time a search runs.
                        countries.get(i).setAddTime((int) (TimeUtils.getNowMills() / 1000));
                    }
                }
            }
        }
        // Collections.sort needs CountryBean to be Comparable; its compareTo decides the final
        // order.
        Collections.sort(countries);
        return countries;
    }
}

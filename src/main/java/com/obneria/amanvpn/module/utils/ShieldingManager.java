/*
 * Keeps persisted lists of blocked addresses for lines and filters a line's comma-separated IP
 * list against them. shieldLine records the line and an ip:port address, then adds it either to
 * the single game-line record or to the record for the line's country in LineRepository. The two
 * filter methods return the line's IPs that are not blocked, joined with commas. When none remain
 * they remove the line's IPs from the stored record and return the full list instead. speedLine
 * and address are set only by shieldLine, and the add methods read them.
 */
package com.obneria.amanvpn.module.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.bean.ShieldingCountryBean;
import com.obneria.amanvpn.bean.ShieldingGameBean;
import com.obneria.amanvpn.bean.SpeedLineBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShieldingManager {

    /**
     * Set by shieldLine and read by addGameLine, addCountryLine and buildCountryShield; null until
     * shieldLine runs.
     */
    private SpeedLineBean speedLine;
    private String address;
    private ShieldingGameBean shieldingGame;
    /**
     * Working list that addCountryLine saves; it is replaced by the stored list when one exists,
     * otherwise new records pile up here across calls on the same instance.
     */
    private List<ShieldingCountryBean> shieldingCountries = new ArrayList<>();

    public ShieldingManager() {
    }

    // Remove game line
    private void removeGameLine(SpeedLineBean lineBean) {
        List<String> ipArr = Arrays.asList(lineBean.getIp().split(","));
        ShieldingGameBean gameBean = LineRepository.getInstance().getShieldingGameLine();
        for (int i = 0; i < gameBean.getIps().size(); i++) {
            for (int j = 0; j < ipArr.size(); j++) {
                if (gameBean.getIps().get(i).equals(ipArr.get(j))) {
                    // i-- re-checks the same index after a removal, since the next element shifts
                    // into it; a stored IP is removed when any of the line's IPs equals it.
                    gameBean.getIps().remove(i--);
                    break;
                }
            }
        }
        LineRepository.getInstance().saveShieldingGameLine(GsonUtils.toJson(gameBean));
        LogUtils.d("删除之后的游戏线路", GsonUtils.toJson(gameBean));
    }

    // Remove country line
    private void removeCountryLine(SpeedLineBean lineBean) {
        List<String> ipArr = Arrays.asList(lineBean.getIp().split(","));
        List<ShieldingCountryBean> shieldingLines = LineRepository.getInstance().getShieldingLines();
        for (ShieldingCountryBean bean : shieldingLines) {
            if (lineBean.getCountryId().equals(bean.getCountryId())) {
                for (int i = 0; i < ipArr.size(); i++) {
                    bean.getIps().remove(ipArr.get(i));
                }
            }
        }
        // The list from getShieldingLines is edited and then saved as JSON, so records for other
        // countries are written back unchanged.
        LineRepository.getInstance().saveShieldingLine(GsonUtils.toJson(shieldingLines));
    }

    // Build IP list for game shielding
    private List<String> buildGameIps() {
        List<String> ips = new ArrayList<>();
        // Starts from the stored game IPs, if any, and appends the current address without a
        // duplicate check; addGameLine calls this only when the address is absent.
        if (ObjectUtils.isNotEmpty(LineRepository.getInstance().getShieldingGameLine())) {
            ips.addAll(LineRepository.getInstance().getShieldingGameLine().getIps());
        }
        ips.add(address);
        return ips;
    }

    // Build country shield object
    private ShieldingCountryBean buildCountryShield() {
        List<String> ips = new ArrayList<>();
        ips.add(address);

        ShieldingCountryBean tempBean = new ShieldingCountryBean();
        tempBean.setCountryId(speedLine.getCountryId());
        tempBean.setIps(ips);
        return tempBean;
    }

    // Add game line to be shielded
    private void addGameLine() {
        shieldingGame = new ShieldingGameBean();
        // With no stored record the result holds just this address. Otherwise the address is
        // appended only when the stored IP list lacks it: stored [A] with address B gives [A, B],
        // while address A leaves [A].
        if (ObjectUtils.isEmpty(LineRepository.getInstance().getShieldingGameLine())) {
            shieldingGame.setIps(buildGameIps());
        } else {
            shieldingGame = LineRepository.getInstance().getShieldingGameLine();
            if (GsonUtils.toJson(shieldingGame).contains(address)) {
                if (!shieldingGame.getIps().contains(address)) {
                    shieldingGame.setIps(buildGameIps());
                }
            } else {
                shieldingGame.setIps(buildGameIps());
            }
        }
        LogUtils.d("添加进屏蔽的线路", GsonUtils.toJson(shieldingGame));
        // Saved even when nothing changed.
        LineRepository.getInstance().saveShieldingGameLine(GsonUtils.toJson(shieldingGame));
        LogUtils.d("屏蔽线路", speedLine.getType(), GsonUtils.toJson(LineRepository.getInstance().getShieldingGameLine()));
    }

    //获取没有被屏蔽的游戏线路
    public String filterUnshieldedGameIps(SpeedLineBean lineBean) {
        LogUtils.d("检测");
        List<String> ips = Arrays.asList(lineBean.getIp().split(","));
        ShieldingGameBean shieldGameBean = LineRepository.getInstance().getShieldingGameLine();
        List<String> unshieldedIps = new ArrayList<>();

        if (ObjectUtils.isEmpty(shieldGameBean)) {
            return lineBean.getIp();
        }

        // The outer loop only repeats the same check once per stored IP. With stored [B] and line
        // "A,B,C" the result is "A,C"; if the stored IP list is empty the loop never runs, no IP
        // is collected and the fallback below returns the full list.
        for (int i = 0; i < shieldGameBean.getIps().size(); i++) {
            for (int j = 0; j < ips.size(); j++) {
                if (!shieldGameBean.getIps().contains(ips.get(j)) && !unshieldedIps.contains(ips.get(j))) {
                    unshieldedIps.add(ips.get(j));
                }
            }
        }
        LogUtils.d("未屏蔽游戏线路", GsonUtils.toJson(unshieldedIps));
        // When every IP is blocked, the line's IPs are removed from the stored record and the
        // caller gets the full list back rather than nothing.
        if (ObjectUtils.isEmpty(unshieldedIps) || unshieldedIps.size() == 0) {
            removeGameLine(lineBean);
            return lineBean.getIp();
        } else {
            LogUtils.d("检测4");
            StringBuilder finalIpString = new StringBuilder();
            for (int i = 0; i < unshieldedIps.size(); i++) {
                finalIpString.append(unshieldedIps.get(i));
                if (i != unshieldedIps.size() - 1) {
                    finalIpString.append(",");
                }
            }
            return finalIpString.toString();
        }

    }

    public String filterUnshieldedCountryIps(SpeedLineBean lineBean) {
        List<String> ips = Arrays.asList(lineBean.getIp().split(","));
        List<ShieldingCountryBean> shieldCountryBean = LineRepository.getInstance().getShieldingLines();
        List<String> unshieldedIps = new ArrayList<>();
        // A null or empty stored list means nothing is blocked.
        if (ObjectUtils.isEmpty(shieldCountryBean)) {
            return lineBean.getIp();
        }

        for (int i = 0; i < shieldCountryBean.size(); i++) {
            // Only records with the line's country id count; if none exists nothing is collected,
            // and the fallback below returns the full list.
            if (lineBean.getCountryId().equals(shieldCountryBean.get(i).getCountryId())) {
                for (int j = 0; j < ips.size(); j++) {
                    if (!shieldCountryBean.get(i).getIps().contains(ips.get(j))) {
                        unshieldedIps.add(ips.get(j));
                    }
                }
            }
        }

        if (ObjectUtils.isEmpty(unshieldedIps) || unshieldedIps.size() == 0) {
            removeCountryLine(lineBean);

            return lineBean.getIp();
        } else {
            StringBuilder finalIpString = new StringBuilder();
            for (int i = 0; i < unshieldedIps.size(); i++) {
                finalIpString.append(unshieldedIps.get(i));
                if (i != unshieldedIps.size() - 1) {
                    finalIpString.append(",");
                }
            }
            return finalIpString.toString();
        }
    }

    // Add country line to be shielded
    public void addCountryLine() {
        // Expects shieldLine to have set speedLine and address. With no stored records the new
        // record is added to the working list; otherwise the address is appended to the matching
        // country's IPs when absent, or a new record is added for a new country.
        if (ObjectUtils.isEmpty(LineRepository.getInstance().getShieldingLines())) {
            shieldingCountries.add(buildCountryShield());
        } else {
            shieldingCountries = LineRepository.getInstance().getShieldingLines();

            if (shieldingCountries.stream().anyMatch(country -> speedLine.getCountryId().equals(country.getCountryId()))) {
                for (ShieldingCountryBean country : shieldingCountries) {
                    if (speedLine.getCountryId().equals(country.getCountryId()) &&
                            !country.getIps().contains(address)) {
                        country.getIps().add(address);
                    }
                }
            } else {
                shieldingCountries.add(buildCountryShield());
            }
        }
        LineRepository.getInstance().saveShieldingLine(GsonUtils.toJson(shieldingCountries));
    }

    public void shieldLine(SpeedLineBean line, String ip, String port) {
        speedLine = line;
        address = ip + ":" + port;
        // Only the type "game_line" goes to the game record; every other type is keyed by country
        // id.
        if (speedLine.getType().equals("game_line")) {
            addGameLine();
        } else {
            addCountryLine();
        }
    }
}

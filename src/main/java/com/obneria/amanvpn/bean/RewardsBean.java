package com.obneria.amanvpn.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of v3/reward/info: the reward tasks and the user.
 */
public class RewardsBean extends BaseBean {
    private List<RewardInfoBean> info;
    private UserBean user;

    public List<RewardInfoBean> getInfo() {
        return info == null ? new ArrayList<>() : info;
    }

    public UserBean getUser() {
        // May be null; unlike getInfo, no fallback applies.
        return user;
    }
}

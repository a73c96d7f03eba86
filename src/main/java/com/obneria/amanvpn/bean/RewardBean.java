package com.obneria.amanvpn.bean;

/**
 * Reply of v3/reward/video; the caller reloads the reward info rather than reading it.
 */
public class RewardBean extends BaseBean {
}

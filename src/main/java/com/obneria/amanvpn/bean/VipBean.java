package com.obneria.amanvpn.bean;

/**
 * VIP state delivered to the older main screen; it reads no member.
 */
public class VipBean extends BaseBean {
}

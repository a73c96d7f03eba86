package com.obneria.amanvpn.base;

/**
 * Common superclass of the singleton managers.
 */
public class BaseMgr {
}

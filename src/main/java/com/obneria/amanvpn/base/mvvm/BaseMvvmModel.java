/*
 * Model base with an empty onCreate, so subclasses override it only when they need setup.
 */
package com.obneria.amanvpn.base.mvvm;

public abstract class BaseMvvmModel implements MvvmModel {
    public BaseMvvmModel() {
    }

    @Override
    public void onCreate() {
    }
}

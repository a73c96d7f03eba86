/*
 * Contract for models, whose onCreate is called from the owning view model's onCreate.
 */
package com.obneria.amanvpn.base.mvvm;

public interface MvvmModel {

    void onCreate();
}

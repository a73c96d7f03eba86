/*
 * Contract for view models; BaseMVVMActivity calls onCreate right after creating one.
 */
package com.obneria.amanvpn.base.mvvm;

public interface MvvmViewModel {
    
    void onCreate();
}

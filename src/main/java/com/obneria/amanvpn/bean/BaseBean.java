package com.obneria.amanvpn.bean;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Common base of the Gson beans. Serializable, so a bean can travel in a Bundle; observable, so a
 * binding that shows it can watch it.
 */
public class BaseBean extends BaseObservable implements Serializable {
}

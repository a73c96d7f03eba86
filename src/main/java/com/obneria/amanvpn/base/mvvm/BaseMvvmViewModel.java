/*
 * View-model base that builds its model in the constructor and forwards onCreate to it.
 */
package com.obneria.amanvpn.base.mvvm;

import androidx.lifecycle.ViewModel;

public abstract class BaseMvvmViewModel<M extends MvvmModel> extends ViewModel implements MvvmViewModel {

    protected M model;

    protected abstract M createModel();

    public BaseMvvmViewModel() {
        // createModel runs twice when it returns non-null, and model keeps the second result;
        // onCreate calls model.onCreate directly.
        if (createModel() != null){
            model = createModel();
        }
    }

    @Override
    public void onCreate() {
        model.onCreate();
    }

}

// Stand-in for ImmersionBar's SimpleImmersionFragment (obfuscated name u.a_2), which 3.2.2 no longer ships: sets the bar up once the activity exists.
package com.gyf.immersionbar.u;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class a_2 extends Fragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initImmersionBar();
    }

    public abstract void initImmersionBar();
}

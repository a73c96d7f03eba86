/*
 * Builds the main screen's slide-in menu: onCreate fills a list from AppDataUtils.getMineItems
 * through MineAdapter, and a row click closes the drawer and starts the screen mapped to that
 * row's id.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.DrawerPopupView;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.MineBean;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.ui.main.adapter.MineAdapter;
import com.obneria.amanvpn.ui.mine.activity.AdvertisingActivity;
import com.obneria.amanvpn.ui.mine.activity.FeedBackActivity;
import com.obneria.amanvpn.ui.mine.activity.IssueActivity;
import com.obneria.amanvpn.ui.mine.activity.SetActivity;
import com.obneria.amanvpn.ui.mode.activity.SelectModeActivity;

import java.util.List;

/**
 * Side menu of the main screen: the rows of AppDataUtils.getMineItems, each opening the screen its
 * id stands for (0 settings, 11 rewarded ads, 9 mode, 4 help, 5 feedback).
 */
public class SpeedDrawerDialog extends DrawerPopupView {

    public SpeedDrawerDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_speed_drawer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup must be created with an Activity as its context, or this cast fails; that
        // activity is also what the target screens are started from.
        Activity activity = (Activity) getContext();
        List<MineBean> items = AppDataUtils.getMineItems(activity);
        MineAdapter adapter = new MineAdapter(items);
        RecyclerView listView = findViewById(R.id.list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            dismiss();
            // The same list handed to the adapter is indexed here, so the clicked position maps to
            // the row the user saw.
            open(activity, items.get(position).getId());
        });
    }

    private void open(Activity activity, int id) {
        // An id without a case, such as 3, does nothing, so a new menu row also needs a case here.
        switch (id) {
            case 0:
                SetActivity.start(activity);
                break;
            case 11:
                AdvertisingActivity.start(activity);
                break;
            case 9:
                SelectModeActivity.startActivity(activity);
                break;
            case 4:
                IssueActivity.start(activity);
                break;
            case 5:
                FeedBackActivity.start(activity);
                break;
        }
    }
}

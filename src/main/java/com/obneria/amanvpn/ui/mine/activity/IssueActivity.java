/*
 * Shows a question-and-answer list. initView sets up IssueAdapter, asks SupportViewModel to load
 * the FAQ and then observes faqData. Each list delivered is turned into two-level nodes for the
 * adapter.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.FirstBean;
import com.obneria.amanvpn.bean.IssueBean;
import com.obneria.amanvpn.bean.SecondNode;
import com.obneria.amanvpn.databinding.ActivityIssueBinding;
import com.obneria.amanvpn.ui.mine.adapter.IssueAdapter;
import com.obneria.amanvpn.support.SupportViewModel;

import java.util.ArrayList;
import java.util.List;

public class IssueActivity extends BaseActivity<ActivityIssueBinding> {

    private IssueAdapter adapter;
    /**
     * Kept across emissions, so each faqData delivery is appended after earlier nodes before
     * setList.
     */
    private List<BaseNode> nodes = new ArrayList<>();
    private SupportViewModel viewModel = new SupportViewModel();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void observeIssues() {
        viewModel.faqData.observe(this, this::onIssuesLoaded);
    }

    /**
     * Each IssueBean becomes one FirstBean holding its title, with a single SecondNode child
     * holding its content; e.g. three items give three top nodes, each with one answer.
     */
    private void onIssuesLoaded(List<IssueBean> issues) {
        for (IssueBean item : issues) {
            List<BaseNode> answers = new ArrayList<>();
            answers.add(new SecondNode(item.getContent()));
            FirstBean firstNode = new FirstBean(answers, item.getTitle());
            nodes.add(firstNode);
        }
        adapter.setList(nodes);
    }

    private void onClick(View v) {
        // Only the back button uses this listener; other ids fall through without effect.
        switch (v.getId()) {
            case R.id.backButton: {
                finish();
                break;
            }
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IssueActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_issue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);

        binding.titleView.tvTitle.setText(getResources().getString(R.string.Q_A));
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.titleView.rightArea.setVisibility(View.GONE);

        adapter = new IssueAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);

        viewModel.loadFaq();

        observeIssues();
    }

}

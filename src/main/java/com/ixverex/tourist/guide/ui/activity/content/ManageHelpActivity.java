/*
 * Help-center screen. initData builds a PageLoader over the layout's list and refresh views that
 * posts to the help-center list endpoint, takes rows from HelpCenterBeen and shows them with
 * HelpCenterAdapter. It then calls onRefresh to load the first page.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.HelpCenterAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.HelpCenterBeen;
import com.ixverex.tourist.guide.recyclerview.wrapper.PageLoader;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.List;

/**
 * 帮助中心
 */
public class ManageHelpActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_manage_help);
    }

    @Override
    public void initData() {
        // No field keeps the loader; the refresh layout holds it as its refresh listener, and the
        // footer's listener refers back to it.
        new PageLoader<HelpCenterBeen, HelpCenterBeen.RowsBeen>((RecyclerView) findViewById(R.id.help_recyclerview), (SwipeRefreshLayout) findViewById(R.id.help_refreshLayout), HelpCenterBeen.class) {
            @Override
            protected PostRequest request() {
                // Only the fixed address is given here; PageLoader adds the page parameter for
                // later pages.
                return OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/helpCenter/list");
            }

            @Override
            protected List<HelpCenterBeen.RowsBeen> getRows(HelpCenterBeen t) {
                return t.getRows();
            }

            @Override
            protected RecyclerView.Adapter getAdapter(List<HelpCenterBeen.RowsBeen> data) {
                return new HelpCenterAdapter(ManageHelpActivity.this, R.layout.item_help_center, data);
            }
        }.onRefresh();
    }

    @Override
    public void initListener() {
    }

    public void doBack(View view) {
        finish();
    }
}

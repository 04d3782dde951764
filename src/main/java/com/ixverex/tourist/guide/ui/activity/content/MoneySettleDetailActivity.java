/*
 * Shows the guide's income and settlement records as a paged list with pull-to-refresh. initData
 * builds an anonymous PageLoader bound to the layout's RecyclerView and SwipeRefreshLayout. The
 * loader is given three things: the POST request, how to take the row list out of a parsed
 * TouristGuideInComeDetail, and the adapter for those rows. onRefresh then fetches the first page
 * at once.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.SettleDetailAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.account.TouristGuideInComeDetail;
import com.ixverex.tourist.guide.recyclerview.wrapper.PageLoader;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.List;

/**
 * 收入和结算明细
 */
public class MoneySettleDetailActivity extends BaseActivity {

    @Override
    public void initView() {
        // initData looks up its views with findViewById, so this layout must already be set when
        // initData runs.
        setContentView(R.layout.activity_money_settle_detail);
    }

    @Override
    public void initData() {
        // The loader is not kept in a field. It lives on through the listeners and views it is
        // bound to, and it starts loading through the onRefresh call at the end.
        new PageLoader<TouristGuideInComeDetail, TouristGuideInComeDetail.RowsBean>((RecyclerView) findViewById(R.id.settle_detail_recyclerview), (SwipeRefreshLayout) findViewById(R.id.settle_detail_refreshLayout), TouristGuideInComeDetail.class) {
            @Override
            protected PostRequest request() {
                // user comes from BaseActivity. Its token and id are read each time a request is
                // built, so the list is always fetched for the logged-in guide.
                return OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideAcc/inComeDetail")
                        .params("token", user.token)
                        .params("touristGuideUserId", user.id);
            }

            @Override
            protected List<TouristGuideInComeDetail.RowsBean> getRows(TouristGuideInComeDetail t) {
                // Maps the parsed response to the list the adapter shows. The loader only sees
                // these rows and never the wrapper object.
                return t.getRows();
            }

            @Override
            protected RecyclerView.Adapter getAdapter(List<TouristGuideInComeDetail.RowsBean> data) {
                // Each row is bound with the item_income_detail layout. The activity is passed as
                // the adapter's context.
                return new SettleDetailAdapter(MoneySettleDetailActivity.this, R.layout.item_income_detail, data);
            }
        }.onRefresh();
    }

    @Override
    public void initListener() {
    }

    public void doBack(View view) {
        // Closes this screen and returns to the one below it in the back stack.
        finish();
    }
}

package com.ixverex.tourist.guide.ui.activity.content;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.SettleDetailAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.account.TouristGuideInComeDetail;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.recyclerview.wrapper.EmptyWrapper;
import com.ixverex.tourist.guide.recyclerview.wrapper.LoadMoreWrapper;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 收入和结算明细
 */
public class MoneySettleDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private List<TouristGuideInComeDetail.RowsBean> mData = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;//加载更多包裹类
    private int mPage = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_money_settle_detail);
        mRecyclerView = (RecyclerView) findViewById(R.id.settle_detail_recyclerview);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.settle_detail_refreshLayout);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setColorSchemeResources(R.color.milu_color_normal);
        getDetailData(false);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void getDetailData(final boolean more) {
        mPage = more ? mPage + 1 : 1;
        if (!more) {
            mRefreshLayout.setRefreshing(true);
        }
        PostRequest request = OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideAcc/inComeDetail")
                .params("token", user.token)
                .params("touristGuideUserId", user.id);
        if (more) {
            request.params("page", mPage + "");
        }
        request.execute(new JsonCallback<TouristGuideInComeDetail>(TouristGuideInComeDetail.class) {
            @Override
            public void onResponse(boolean isFromCache, TouristGuideInComeDetail inComeDetail, Request request, @Nullable Response response) {
                mRefreshLayout.setRefreshing(false);
                if (inComeDetail == null) {
                    return;
                }
                List<TouristGuideInComeDetail.RowsBean> rows = inComeDetail.getRows() != null ? inComeDetail.getRows() : new ArrayList<TouristGuideInComeDetail.RowsBean>();
                if (more) {
                    mData.addAll(rows);
                    mLoadMoreWrapper.notifyDataSetChanged();
                } else {
                    mData = rows;
                    SettleDetailAdapter adapter = new SettleDetailAdapter(MoneySettleDetailActivity.this, R.layout.item_income_detail, mData);
                    if (mData.size() == 0) {
                        EmptyWrapper emptyWrapper = new EmptyWrapper<>(adapter);
                        emptyWrapper.setEmptyView(R.layout.pager_empty);
                        mRecyclerView.setAdapter(emptyWrapper);
                        return;
                    }
                    mLoadMoreWrapper = new LoadMoreWrapper<>(adapter);
                    mLoadMoreWrapper.setLoadMoreView(R.layout.footer_loading);
                    mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            getDetailData(true);
                        }
                    });
                    mRecyclerView.setAdapter(mLoadMoreWrapper);
                }
                //小于10条, 没有更多了
                mLoadMoreWrapper.setHasLoadMore(rows.size() >= 10);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort("网络不给力！请稍后重试");
                mRefreshLayout.setRefreshing(false);
                if (more) {
                    mPage--;
                }
            }
        });
    }

    public void doBack(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        getDetailData(false);
    }
}

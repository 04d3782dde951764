package com.ixverex.tourist.guide.ui.activity.content;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.HelpCenterAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.HelpCenterBeen;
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
 * 帮助中心
 */
public class ManageHelpActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private List<HelpCenterBeen.RowsBeen> mData = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;//加载更多包裹类
    private int mPage = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_manage_help);
        mRecyclerView = (RecyclerView) findViewById(R.id.help_recyclerview);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.help_refreshLayout);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setColorSchemeResources(R.color.milu_color_normal);
        getHelpData(false);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void getHelpData(final boolean more) {
        mPage = more ? mPage + 1 : 1;
        if (!more) {
            mRefreshLayout.setRefreshing(true);
        }
        PostRequest request = OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/helpCenter/list");
        if (more) {
            request.params("page", mPage + "");
        }
        request.execute(new JsonCallback<HelpCenterBeen>(HelpCenterBeen.class) {
            @Override
            public void onResponse(boolean isFromCache, HelpCenterBeen helpCenterBeen, Request request, @Nullable Response response) {
                mRefreshLayout.setRefreshing(false);
                if (helpCenterBeen == null) {
                    return;
                }
                List<HelpCenterBeen.RowsBeen> rows = helpCenterBeen.getRows() != null ? helpCenterBeen.getRows() : new ArrayList<HelpCenterBeen.RowsBeen>();
                if (more) {
                    mData.addAll(rows);
                    mLoadMoreWrapper.notifyDataSetChanged();
                } else {
                    mData = rows;
                    HelpCenterAdapter adapter = new HelpCenterAdapter(ManageHelpActivity.this, R.layout.item_help_center, mData);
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
                            getHelpData(true);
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
        getHelpData(false);
    }
}

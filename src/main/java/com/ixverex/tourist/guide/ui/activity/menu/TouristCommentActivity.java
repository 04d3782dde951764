package com.ixverex.tourist.guide.ui.activity.menu;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.TouristCommentAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.TouristCommentEntity;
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
 * 游客评论
 */
public class TouristCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private List<TouristCommentEntity.RowsEntity> mData = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;//加载更多包裹类
    private int mPage = 1;

    @Override
    public void initView() {
        setContentView(R.layout.activity_tourist_comment);
        mRecyclerView = (RecyclerView) findViewById(R.id.tourist_comment_recyclerview);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.tourist_comment_refreshLayout);
    }

    @Override
    public void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setColorSchemeResources(R.color.milu_color_normal);
        getCommentData(false);
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void getCommentData(final boolean more) {
        mPage = more ? mPage + 1 : 1;
        if (!more) {
            mRefreshLayout.setRefreshing(true);
        }
        PostRequest request = OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/touristComment/listByTouristGuide")
                .params("token", user.token)
                .params("touristGuideUserId", user.id);
        if (more) {
            request.params("page", mPage + "");
        }
        request.execute(new JsonCallback<TouristCommentEntity>(TouristCommentEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, TouristCommentEntity touristCommentEntity, Request request, @Nullable Response response) {
                mRefreshLayout.setRefreshing(false);
                if (touristCommentEntity == null) {
                    return;
                }
                List<TouristCommentEntity.RowsEntity> rows = touristCommentEntity.getRows() != null ? touristCommentEntity.getRows() : new ArrayList<TouristCommentEntity.RowsEntity>();
                if (more) {
                    mData.addAll(rows);
                    mLoadMoreWrapper.notifyDataSetChanged();
                } else {
                    mData = rows;
                    TouristCommentAdapter adapter = new TouristCommentAdapter(TouristCommentActivity.this, R.layout.item_tourist_comment, mData);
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
                            getCommentData(true);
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
        getCommentData(false);
    }
}

/*
 * Lists the signed-in guide's travel notes with pull-to-refresh, paging and per-item delete.
 * getTravelsData posts to the list endpoint, builds a new adapter and wraps it: an EmptyWrapper
 * with a placeholder when there are no rows, otherwise a LoadMoreWrapper whose footer calls
 * loadMoreData to append the next page. A full reload runs at start, on swipe and on a true
 * "refresh_travels" event, resetting mPage to 1 and replacing mData. The delete listener and
 * loadMoreData change mData and mPage afterwards, and the edit label opens PublishTravelsActivity.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.TravelsManageAdapter;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.TravelsListEntity;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.recyclerview.wrapper.EmptyWrapper;
import com.ixverex.tourist.guide.recyclerview.wrapper.LoadMoreWrapper;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.RecycleViewDivider;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ManageTravelsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.travels_manage_recyclerview)
    RecyclerView mRecyclerView;
    private TravelsManageAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private EmptyWrapper mEmptyWrapper;
    @Bind(R.id.travels_tv_edit)
    TextView mTvEdit;
    /**
     * Replaced by each full load, then grown by loadMoreData and shrunk by deletes. Delete
     * positions index into this list.
     */
    private List<TravelsListEntity.RowsEntity> mData = new ArrayList<>();
    private LoadMoreWrapper mLoadMoreWrapper;//加载更多包裹类
    /**
     * Number of the last requested page: set to 1 by a full load, raised before each load-more and
     * lowered again if that request fails.
     */
    private int mPage = 1;
    @Bind(R.id.travels_refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    private String TAG = "ManageTravelsActivity";


    @Override
    public void initView() {
        setContentView(R.layout.activity_manage_travels);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        // Asks the layout manager to lay out 300 extra pixels beyond the visible area, so rows
        // just off-screen are prepared before scrolling reaches them.
        mLayoutManager = new LinearLayoutManager(this) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 300;
            }
        };
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(UIUtils.getContext(),LinearLayoutManager.VERTICAL));//添加分割线

        mRefreshLayout.setColorSchemeResources(R.color.milu_color_normal);//设置刷新颜色
        // Shows the spinner at once; getTravelsData also sets it, and its callbacks clear it.
        mRefreshLayout.setRefreshing(true);//下拉刷新
        getTravelsData();

    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Wired by the generated binder through a debouncing click listener.
     */
    @OnClick(R.id.travels_tv_edit)
    public void onClick() {
        startActivity(new Intent(UIUtils.getContext(), PublishTravelsActivity.class));
    }

    /**
     * A false event is ignored; true triggers a full reload from page 1.
     */
    @Subscriber(tag = "refresh_travels")
    public void onRecieve(boolean isRefresh) {
        if (isRefresh) {
            getTravelsData();
        }
    }

    private void getTravelsData() {
        // A full reload always starts from the first page, so a later load-more asks for page 2.
        mPage = 1;
        mRefreshLayout.setRefreshing(true);
        final PostRequest request = OkHttpUtils
                .post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideNote/listManage")
                .params("token", user.token)
                .params("touristGuideUserId", user.id)
                .params("token", user.getToken());

        request.execute(new JsonCallback<TravelsListEntity>(TravelsListEntity.class) {


            @Override
            public void onResponse(boolean isFromCache, TravelsListEntity travelsListEntity, Request request, @Nullable Response response) {

                if (travelsListEntity != null) {
                    mData = travelsListEntity.getRows();
                    Log.d(TAG, String.valueOf(mData));
                    // Each load builds a fresh adapter on the new list and gives it the user's
                    // token.
                    mAdapter = new TravelsManageAdapter(ManageTravelsActivity.this, R.layout.item_travels_manage, mData);
                    mAdapter.setmToken(user.token);

                    // With no rows the empty placeholder is shown, and no load-more listener is
                    // attached.
                    if (mData == null || mData.size() == 0) {
                        //原数据为空

                        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
                        mEmptyWrapper.setEmptyView(R.layout.pager_empty);
                        mRecyclerView.setAdapter(mEmptyWrapper);
                    } else {
                        //原数据有内容，使用包裹类
                        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
                        mLoadMoreWrapper.setLoadMoreView(R.layout.footer_loading);
                        mRecyclerView.setAdapter(mLoadMoreWrapper);

                        if (mData.size() < 10) {
                            mLoadMoreWrapper.setHasLoadMore(false);
                        }

                        // Removes the row from mData. If none are left, it swaps in the empty
                        // placeholder; otherwise it notifies the removal and rebinds the rows
                        // after it so their positions stay right. Example: 5 rows, delete position
                        // 2 → 4 left, notifyItemRemoved(2), then notifyItemRangeChanged(2, 2).
                        mAdapter.setOnTravelsDelListener(new TravelsManageAdapter.OnTravelsDelListener() {
                            @Override
                            public void deleteTravels(int position) {
                                //集合数据删除一个
                                mData.remove(position);
                                if (mData == null || mData.size() == 0) {
                                    //数据为空，用EmptyWrapper包裹
                                    mEmptyWrapper = new EmptyWrapper<>(mAdapter);
                                    mEmptyWrapper.setEmptyView(R.layout.pager_empty);
                                    mRecyclerView.setAdapter(mEmptyWrapper);
                                } else {
                                    //通知adapter移除一个数据
                                    mLoadMoreWrapper.notifyItemRemoved(position);
                                    // Deleting the last row makes position equal the new size, so
                                    // no rows follow and no range update is needed.
                                    if (position != mData.size()) {//如果移除的是最后一个，忽略
                                        mLoadMoreWrapper.notifyItemRangeChanged(position, mData.size() - position);
                                    }
                                }
                            }
                        });
                        // The footer calls loadMoreData when it is reached, which appends to
                        // mData.
                        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                //实现加载更多的具体逻辑
                                loadMoreData();
                            }
                        });

                        // Fewer than 10 rows means no further page, so the footer is turned off.
                        // Example: 7 rows → off, 10 rows → on.
                        if (mData.size() < 10) {
                            mLoadMoreWrapper.setHasLoadMore(false);
                        } else {
                            mLoadMoreWrapper.setHasLoadMore(true);
                        }
                    }



                    // Stops the spinner only after the list has been rebuilt.
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort("网络不给力！请稍后重试");
                // On failure the old list stays and the spinner stops, so the user can swipe
                // again.
                mRefreshLayout.setRefreshing(false);
            }


        });


    }

    private void loadMoreData() {
        // The page is raised before the request and lowered in onError, so a failed page is asked
        // for again next time.
        mPage++;
        final PostRequest request = OkHttpUtils
                .post("http://203.0.113.10:8082/elk-tourist-guide-production/touristGuideNote/listManage")
                .params("token", user.token)
                .params("touristGuideUserId", user.id)
                .params("page", mPage + "");

        request.execute(new JsonCallback<TravelsListEntity>(TravelsListEntity.class) {


            @Override
            public void onResponse(boolean isFromCache, TravelsListEntity travelsListEntity, Request request, @Nullable Response response) {

                if (travelsListEntity != null) {
                    List<TravelsListEntity.RowsEntity> moreDatas = travelsListEntity.getRows();
                    // Missing rows count as an empty page, which appends nothing and turns the
                    // footer off below.
                    if (moreDatas == null) moreDatas = new ArrayList<>();
                    mData.addAll(moreDatas);

                    // The whole wrapper is refreshed because rows were appended after the existing
                    // ones.
                    mLoadMoreWrapper.notifyDataSetChanged();
                    // A page shorter than 10 rows is taken as the last one. Example: 4 new rows →
                    // footer off.
                    if (moreDatas.size() < 10) {
                        mLoadMoreWrapper.setHasLoadMore(false);
                    } else {
                        mLoadMoreWrapper.setHasLoadMore(true);
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort("网络不给力！请稍后重试");
                mRefreshLayout.setRefreshing(false);
                mPage--;
            }


        });
    }

    public void doBack(View view) {
        finish();
    }

    @Override
    public void onRefresh() {
        // A swipe runs the same full reload as the start, from page 1.
        getTravelsData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so events stop once the activity is gone.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the logged-in guide's scenic spots in a list with pull-to-refresh, paged loading of more
 * rows, and an edit mode for deleting several spots at once. refreshData fetches the first page,
 * rebuilds the adapter, and wraps it in an EmptyWrapper when there are no rows or in a
 * LoadMoreWrapper when there are some. Scrolling to the footer calls loadMoreData, which appends
 * to the same mData list. deleteScenic sends the selected ids and, on success, removes those rows
 * by the positions the adapter reported. The requests read mUser, so initData must set it before
 * any load. Event-bus messages trigger reloads and report whether there is anything to edit.
 */
package com.ixverex.tourist.guide.ui.fragment;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.adapter.ScenicCityAdapter;
import com.ixverex.tourist.guide.base.BaseLazyFragment;
import com.ixverex.tourist.guide.base.MultiItemTypeAdapter;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.been.ScenicCityBeen;
import com.ixverex.tourist.guide.callback.DialogCallback;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.recyclerview.wrapper.EmptyWrapper;
import com.ixverex.tourist.guide.recyclerview.wrapper.LoadMoreWrapper;
import com.ixverex.tourist.guide.ui.activity.content.ManageScenicActivity;
import com.ixverex.tourist.guide.ui.activity.content.ScenicDetailActivity;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ScenicMineFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ScenicCityAdapter.OnItemSelListener, MultiItemTypeAdapter.OnItemClickListener {

    @Bind(R.id.item_scenic_tv_selSum)
    TextView mTvSelSum;
    @Bind(R.id.scenic_city_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.scenic_city_ll_delete)
    LinearLayout mLlDelete;

    /**
     * Rebuilt on every refresh, so listeners and selection state do not carry over from one
     * refresh to the next.
     */
    private ScenicCityAdapter mAdapter;
    /**
     * The list the adapter shows. A refresh replaces it with the server's list, which may be null.
     * Load-more appends to it, and a successful delete removes from it.
     */
    private List<ScenicCityBeen.RowsBeen> mData = new ArrayList<>();
    private EmptyWrapper mEmptyWrapper;
    /**
     * Reset to 1 on refresh and raised before each load-more request, so the first load-more asks
     * for page 2.
     */
    private int mPage = 1;//当前页
    private LoadMoreWrapper mLoadMoreWrapper;//加载更多
    private LoginEntity.DataEntity mUser;
    private ManageScenicActivity mActivity;
    /**
     * True while edit mode is on. While it is set, item taps are used for selection and do not
     * open the detail screen.
     */
    private boolean mIsOpened;
    private static final String EDIT_IS_COLSE = "编辑";
    private static final String TAG = "ScenicMineFragment";
    /** 选择的景点id对应项 */
    private List<Integer> mDelIndexs;
    /** 数据是否为空 */
    private boolean emptyFlag = false;
    /** 数据是否已成功加载过 */
    private boolean refreshFlag = false;

    /** 设置订阅的监听事件 */
    @Subscriber(tag = "mine_city_scenicspot")
    public void onEventMainThread(boolean event) {
        //已加载过数据时重新请求数据
        if (refreshFlag && event) {
            refreshData();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_scenic_mine;
    }

    @Override
    protected void loadData() {
        //请求数据
        refreshData();
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroyView, so reload events reach the fragment only
        // while its views exist.
        EventBus.getDefault().register(this);
        //设置刷新动画背景色
        mRefreshLayout.setColorSchemeResources(R.color.milu_color_normal);
        //设置布局显示管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext()));
    }

    @Override
    public void initData() {
        // The host must be a ManageScenicActivity, or this cast throws. The login user it supplies
        // is read by every request.
        mActivity = (ManageScenicActivity) getMyActivity();
        mUser = mActivity.getLoginUser();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mLlDelete.setOnClickListener(this);
    }

    private void refreshData() {
        //显示刷新动画
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });
        mPage = 1;
        //网络请求
        PostRequest request = OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/scenicSpot/listTouristGuideScenicSpot")
                .params("id", mUser.id)
                .params("token", mUser.token);


        // The response is parsed into a ScenicCityBeen. Any failure goes to onError instead.
        request.execute(new JsonCallback<ScenicCityBeen>(ScenicCityBeen.class) {
            @Override
            public void onResponse(boolean isFromCache, ScenicCityBeen scenicCityBeen, Request request, @Nullable Response response) {

                // mRecyclerView is null once the view has been destroyed, so a late reply changes
                // nothing.
                if (scenicCityBeen != null && mRecyclerView != null) {
                    if (mData != null) {
                        mData.clear();
                    }
                    mData = scenicCityBeen.getRows();

                    mAdapter = new ScenicCityAdapter(UIUtils.getContext(), R.layout.item_scenic_service, mData);
                    mAdapter.setOnItemSelListener(ScenicMineFragment.this);
                    mAdapter.setOnItemClickListener(ScenicMineFragment.this);
                    // An empty or null list gets an empty page and no load-more footer. The empty
                    // string posted on "edit_is_colse" tells subscribers there is nothing to edit.
                    if (mData == null || mData.size() == 0) {
                        emptyFlag = true;
                        mEmptyWrapper = new EmptyWrapper<>(mAdapter);
                        mEmptyWrapper.setEmptyView(R.layout.pager_empty);
                        mRecyclerView.setAdapter(mEmptyWrapper);
                        EventBus.getDefault().post("", "edit_is_colse");
                    } else {

                        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
                        mLoadMoreWrapper.setLoadMoreView(R.layout.footer_loading);
                        mRecyclerView.setAdapter(mLoadMoreWrapper);
                        //如果存在判断点位小于10个就不能上拉加载
                        if (mData.size() < 10) {
                            mLoadMoreWrapper.setHasLoadMore(false);
                        }
                        //加载更多事件监听
                        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                loadMoreData();
                            }
                        });
                        EventBus.getDefault().post(EDIT_IS_COLSE, "edit_is_colse");
                    }
                    refreshFlag = true;
                    // Posts the edit state chosen by row count: an empty string when there are no
                    // rows, otherwise EDIT_IS_COLSE.
                    if (mData == null || mData.size() == 0) {
                        EventBus.getDefault().post("", "edit_is_colse");
                    } else {
                        EventBus.getDefault().post(EDIT_IS_COLSE, "edit_is_colse");
                    }
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                ToastUtils.showShort("网络不给力！请稍后重试");
                if (mRecyclerView != null) {
                    // On failure the list shows the empty page through a fresh empty adapter.
                    // mData is left as it was.
                    mAdapter = new ScenicCityAdapter(getActivity(), R.layout.item_scenic_service, new ArrayList<ScenicCityBeen.RowsBeen>());
                    mEmptyWrapper = new EmptyWrapper<>(mAdapter);
                    mEmptyWrapper.setEmptyView(R.layout.pager_empty);
                    mRecyclerView.setAdapter(mEmptyWrapper);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /** 加载更多 */
    private void loadMoreData() {
        mPage++;
        PostRequest request = OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/scenicSpot/listTouristGuideScenicSpot")
                .params("id", mUser.id)
                .params("page", mPage + "")
                .params("token", mUser.token);

        request.execute(new JsonCallback<ScenicCityBeen>(ScenicCityBeen.class) {
            @Override
            public void onResponse(boolean isFromCache, ScenicCityBeen scenicCityBeen, Request request, @Nullable Response response) {
                if (scenicCityBeen != null) {
                    //追加数据
                    List<ScenicCityBeen.RowsBeen> moreDatas = scenicCityBeen.getRows();
                    // A body with no rows counts as zero rows, which turns the footer off below.
                    if (moreDatas == null) moreDatas = new ArrayList<>();
                    mData.addAll(moreDatas);
                    mLoadMoreWrapper.notifyDataSetChanged();

                    //设置有没有更多
                    //小于10条, 没有更多了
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
                // Undoes the increment so the same page is asked for next time. For example, if
                // page 3 fails, mPage drops back to 2 and the next attempt requests 3 again.
                mPage--;
            }
        });
    }

    /** 数据改变 */
    @Override
    public void onDataSetChange() {
        // The wrapper exists only after a refresh that returned rows. Refreshing through it keeps
        // the footer in step with the adapter.
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    /** 选择的景点id对应项 */
    @Override
    public void onSelIdIndexs(List<Integer> selIdIndexs) {
        mDelIndexs = selIdIndexs;
    }

    /** 景点item点击 */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if (!mIsOpened) {
            Intent intent = new Intent();
            // The detail screen receives the tapped row's id under the extra "id".
            intent.putExtra("id", mData.get(position).getId());
            intent.setClass(mActivity, ScenicDetailActivity.class);
            startActivity(intent);
        }
    }

    /** 景点item长按 */
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed, so nothing happens on it.
        return false;
    }

    /** 下拉刷新 */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /** 编辑 是否开启 */
    @Override
    public void openEditCb(boolean isOpened) {
        // The mode flag is stored even when no adapter exists yet. The list and delete bar are
        // updated only once an adapter has been built.
        this.mIsOpened = isOpened;
        if (mAdapter != null) {
            if (isOpened) {
                mAdapter.choose();
                mLlDelete.setVisibility(View.VISIBLE);
            } else {
                // Leaving edit mode clears every selection and resets the delete label to a count
                // of zero, so reopening starts fresh.
                mAdapter.cancelChoose();
                mAdapter.cancelAllChoose();
                mLlDelete.setVisibility(View.GONE);
                mTvSelSum.setText("删除（0）");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scenic_city_ll_delete:
                deleteScenic();
                break;
            default:
                break;
        }
    }

    /** 删除点位 */
    private void deleteScenic() {
        // Joins the selected ids with commas and no trailing comma. For example, ids 3, 8 and 12
        // become "3,8,12". With no selection the string stays empty, and only a toast is shown
        // with no request sent.
        List<String> selScenicIds = mAdapter.getSelId();
        String selId = "";
        for (int i = 0; i < selScenicIds.size(); i++) {
            if (i < selScenicIds.size() - 1) {
                selId += selScenicIds.get(i) + ",";
            } else {
                selId += selScenicIds.get(i);
            }
        }
        if (TextUtils.isEmpty(selId)) {
            ToastUtils.showShort("请先选择景点");
        } else {
            PostRequest request = OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/scenicSpot/removeTouristGuideScenicSpot")
                    .params("touristGuideUserId", mUser.id)
                    .params("scenicSpotIds", selId)
                    .params("token", mUser.token);

            request.execute(new DialogCallback<CodeEntity>(mActivity, CodeEntity.class) {
                @Override
                public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                    if (codeEntity != null) {
                        ToastUtils.showShort("删除成功");
                        // Rows are collected as objects first and removed together. Removing by
                        // position one at a time would shift later positions: for example, with
                        // [1, 3], deleting position 1 first moves the old row 3 to position 2.
                        List<ScenicCityBeen.RowsBeen> delScenics = new ArrayList<>();
                        if (mDelIndexs != null) {
                            for (int i = 0; i < mDelIndexs.size(); i++) {
                                int index = mDelIndexs.get(i);
                                try {
                                    delScenics.add(mData.get(index));
                                } catch (Exception e) {
                                    // A position that no longer exists in mData is logged and
                                    // skipped instead of stopping the delete.
                                    Log.d(TAG, e.getMessage());
                                }
                            }
                        }
                        mData.removeAll(delScenics);
                        mAdapter.notifyDataSetChanged();
                        // Leaves selection mode in the adapter and hides the delete bar after the
                        // rows are removed.
                        mAdapter.cancelChoose();
                        mLlDelete.setVisibility(View.GONE);
                        EventBus.getDefault().post(EDIT_IS_COLSE, "edit_is_colse");
                        //删除后没有数据则显示空页面
                        if (mData == null || mData.size() == 0) {
                            emptyFlag = true;
                            mEmptyWrapper = new EmptyWrapper<>(mAdapter);
                            mEmptyWrapper.setEmptyView(R.layout.pager_empty);
                            mRecyclerView.setAdapter(mEmptyWrapper);
                            EventBus.getDefault().post("", "edit_is_colse");
                        }
                        if (mData != null && mData.size() > 0) {

                        }
                    }
                }

                @Override
                public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                    ToastUtils.showShort("网络不给力！请稍后重试");
                }
            });

        }

    }

    @Override
    public void onSelChange(int sumSel) {
        // Called by the adapter with the current selection count, for example "删除（3）" for three
        // picks.
        mTvSelSum.setText("删除（" + sumSel + "）");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and unregistering stops reload events. Pending
        // callbacks check those fields for null before touching views.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the scenic spots returned for the logged-in guide in a pull-to-refresh list, lets the user
 * pick several in edit mode, and submits the picked ids so they are added and published.
 * refreshData resets to page 1 and builds a new adapter and wrapper on each response, loadMoreData
 * appends later pages into the same mData list, and commitScenic removes the submitted rows
 * locally. The adapter reports picks back through onSelChange and onSelIdIndexs, which fill the
 * counter label and mDelIndexs. openEditCb sets the edit flag mIsOpened, and it is reapplied after
 * each refresh. Whether the edit label should show is posted over EventBus under the
 * "edit_is_colse" tag.
 */
package com.ixverex.tourist.guide.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 城市景点
 */
public class ScenicCityFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ScenicCityAdapter.OnItemSelListener, MultiItemTypeAdapter.OnItemClickListener {

    private static final String TAG = "ScenicCityFragment";
    /**
     * These fields are package-private because ScenicCityFragment$$ViewBinder assigns them
     * directly when ButterKnife binds the fragment.
     */
    @Bind(R.id.item_scenic_tv_selSum)
    TextView mTvSelSum;
    @Bind(R.id.scenic_city_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.scenic_city_ll_delete)
    LinearLayout mLlDelete;
    /**
     * Supplies the id and token sent with every request, so initData must run before any request
     * is made.
     */
    private LoginEntity.DataEntity mUser;
    private ManageScenicActivity mActivity;
    /**
     * Backing list shared with the adapter: refresh replaces it, load-more appends to it and a
     * successful commit removes rows from it.
     */
    private List<ScenicCityBeen.RowsBeen> mData;
    private ScenicCityAdapter mAdapter;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Page number of the last page asked for: refresh resets it to 1, load-more increments it
     * before its request and decrements it again on error.
     */
    private int mPage = 1;
    /**
     * Positions in mData of the selected rows, as last reported by the adapter. commitScenic reads
     * them to decide which rows to drop.
     */
    private List<Integer> mDelIndexs;
    private EmptyWrapper mEmptyWrapper;
    /**
     * Set once the empty layout has been shown and never cleared back to false. From then on,
     * every refresh that returns rows builds a fresh load-more wrapper.
     */
    private boolean emptyFlag = false;
    /**
     * While true, taps on rows do not open the detail screen, and each refresh turns choose mode
     * on for the new adapter.
     */
    private boolean mIsOpened;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request is asynchronous, so its callbacks check the bound views for null in case the
        // view is destroyed before the response arrives.
        loadData();
    }

    //景点提交成功后刷新列表
    @Subscriber(tag = "commit_city_scenicspot")
    public void onEventMainThread(boolean event) {
        if (event) {
            refreshData();
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_scenic_city;
    }

    @Override
    protected void loadData() {
        refreshData();
    }

    @Override
    public void initView() {
        mRefreshLayout.setColorSchemeResources(R.color.milu_color_normal);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(UIUtils.getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Paired with unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // The cast assumes the host is a ManageScenicActivity; any other host throws
        // ClassCastException.
        mActivity = (ManageScenicActivity) getMyActivity();
        //用户信息
        mUser = mActivity.getLoginUser();
    }

    @Override
    public void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mLlDelete.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the network callbacks guard mRecyclerView
        // and mRefreshLayout.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * 顶部编辑按钮操作
     */
    @Override
    public void openEditCb(boolean isOpened) {
        Log.d(TAG, "isOpen====" + isOpened);
        // The flag is stored even while mAdapter is still null, so the next refresh can apply it
        // to the adapter it creates.
        mIsOpened = isOpened;
        if (mAdapter != null) {
            if (isOpened) {
                //开放选择
                mAdapter.choose();
                mLlDelete.setVisibility(View.VISIBLE);
            } else {
                //关闭选择
                mAdapter.cancelChoose();
                // Closing clears both choose mode and every selection, and the counter label is
                // reset to 0 directly here.
                mAdapter.cancelAllChoose();
                mLlDelete.setVisibility(View.GONE);
                mTvSelSum.setText("添加并发布（0）");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scenic_city_ll_delete:
                commitScenic();
                break;
        }
    }

    /**
     * 添加并发布选择的景点
     */
    private void commitScenic() {
        // The selected ids are joined with commas, e.g. ["3","7","9"] becomes "3,7,9". The last id
        // takes the else branch, so no trailing comma is added.
        List<String> selScenicIds = mAdapter.getSelId();
        String selId = "";
        //拼凑字符串
        for (int i = 0; i < selScenicIds.size(); i++) {
            if (i < selScenicIds.size() - 1) {
                selId += selScenicIds.get(i) + ",";
            } else {
                selId += selScenicIds.get(i);
            }
        }
        // With nothing selected the joined string is empty, so only a toast is shown and no
        // request is sent.
        if (TextUtils.isEmpty(selId)) {
            ToastUtils.showShort("请先选择景点");
        } else {
            // Sends the guide id, the joined ids and the token. On success the chosen rows are
            // removed locally instead of the list being fetched again.
            OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/scenicSpot/addToTouristGuideScenicSpot")
                    .params("touristGuideUserId", mUser.id)
                    .params("scenicSpotIds", selId)
                    .params("token", mUser.token)
                    .execute(new DialogCallback<CodeEntity>(mActivity, CodeEntity.class) {
                        @Override
                        public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                            // A null body counts as no success, so nothing is shown or removed.
                            if (codeEntity != null) {
                                ToastUtils.showShort("添加发布成功");

                                // Rows are collected first and removed afterwards, because
                                // removing by index inside the loop would shift the later indexes.
                                List<ScenicCityBeen.RowsBeen> delScenics = new ArrayList<>();
                                //如果索引不为空,遍历出所有已选中的元素
                                if (mDelIndexs != null) {
                                    for (int i = 0; i < mDelIndexs.size(); i++) {
                                        int index = mDelIndexs.get(i);
                                        // mData.get throws when a stored index is past the end of
                                        // the current list; that entry is logged and skipped.
                                        try {
                                            delScenics.add(mData.get(index));
                                        } catch (Exception e) {
                                            //索引与当前数据不匹配时跳过该条
                                            Log.d(TAG, e.getMessage());
                                        }

                                    }
                                }

                                //将遍历出来的元素全部移除出数组data
                                mData.removeAll(delScenics);
                                // removeAll drops every row equal to a collected one, and then the
                                // whole list is redrawn.
                                mAdapter.notifyDataSetChanged();

                                mAdapter.cancelChoose();
                                mLlDelete.setVisibility(View.GONE);
                                // Shows the edit label again; if the list has just become empty,
                                // the post inside the branch below replaces it with an empty
                                // label.
                                EventBus.getDefault().post("编辑", "edit_is_colse");
                                // With no rows left, the list switches to the empty layout and
                                // emptyFlag is set, so the next refresh with data builds a new
                                // load-more wrapper.
                                if (mData == null || mData.size() == 0) {
                                    emptyFlag = true;
                                    //设置空布局
                                    mEmptyWrapper = new EmptyWrapper<>(mAdapter);
                                    mEmptyWrapper.setEmptyView(R.layout.pager_empty);
                                    mRecyclerView.setAdapter(mEmptyWrapper);

                                    //强制让编辑按钮消失
                                    EventBus.getDefault().post("", "edit_is_colse");

                                }
                                if (mData != null && mData.size() > 0) {
                                }
                            }
                        }

                        @Override
                        public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                            // On failure the selection and the list stay unchanged.
                            ToastUtils.showShort("网络不给力！请稍后重试");
                        }
                    });
        }
    }

    /**
     * 刷新重新加载数据
     */
    private void refreshData() {
        // Queued through post, so the spinner is started from the view's message queue;
        // refreshData is first reached during onViewCreated.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        });

        // This request carries no page parameter; only loadMoreData sends mPage, starting from 2.
        mPage = 1;
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/scenicSpot/listByTouristGuidePosition")
                .params("id", mUser.id)
                .params("token", mUser.token)
                .execute(new JsonCallback<ScenicCityBeen>(ScenicCityBeen.class) {
                    @Override
                    public void onResponse(boolean isFromCache, ScenicCityBeen scenicCityBeen, Request request, @Nullable Response response) {
                        // A null mRecyclerView means the view was destroyed before the response
                        // came back, so the response is dropped.
                        if (scenicCityBeen != null && mRecyclerView != null) {
                            if (mData != null) {
                                // The old adapter still holds the old list, so clearing it empties
                                // that adapter before the reference is replaced.
                                mData.clear();
                            }
                            mData = scenicCityBeen.getRows();
                            if (mData == null) mData = new ArrayList<>();
                            // A new adapter is built on every refresh, so selection state in the
                            // previous adapter is lost. mIsOpened is reapplied further down.
                            mAdapter = new ScenicCityAdapter(UIUtils.getContext(), R.layout.item_scenic_service, mData);
                            mAdapter.setOnItemClickListener(ScenicCityFragment.this);
                            mAdapter.setOnItemSelListener(ScenicCityFragment.this);

                            if (mData != null && mData.size() != 0) {
                                mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
                                mLoadMoreWrapper.setLoadMoreView(R.layout.footer_loading);
                                mRecyclerView.setAdapter(mLoadMoreWrapper);
                                // Fewer than 10 rows means the first page was not full, so the
                                // footer is turned off. For example, 7 rows give
                                // setHasLoadMore(false), while 10 leave it on.
                                if (mData.size() < 10) {
                                    mLoadMoreWrapper.setHasLoadMore(false);
                                }
                                mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                                    @Override
                                    public void onLoadMoreRequested() {
                                        loadMoreData();
                                    }
                                });
                                EventBus.getDefault().post("编辑", "edit_is_colse");
                            } else {
                                //设置空布局
                                emptyFlag = true;
                                mEmptyWrapper = new EmptyWrapper<>(mAdapter);
                                mEmptyWrapper.setEmptyView(R.layout.pager_empty);
                                mRecyclerView.setAdapter(mEmptyWrapper);

                                //强制让编辑按钮消失
                                EventBus.getDefault().post("", "edit_is_colse");
                            }

                            // Repeats the label choice made above: "编辑" for a non-empty list and
                            // "" for an empty one.
                            if (mData != null && mData.size() != 0) {

                                //编辑按钮可见
                                EventBus.getDefault().post("编辑", "edit_is_colse");
                            } else {
                                //强制让编辑按钮消失
                                EventBus.getDefault().post("", "edit_is_colse");
                            }

                            if (mAdapter != null) {
                                // Reapplies the current edit mode to the freshly built adapter.
                                if (mIsOpened) {
                                    //开放选择
                                    mAdapter.choose();
                                } else {
                                    mAdapter.cancelAllChoose();
                                }

                                mAdapter.notifyDataSetChanged();
                                //重设loadMoreWrapper
                                if (mData != null && mData.size() > 0) {
                                    // When emptyFlag is set, another wrapper with the same footer
                                    // and listener is built around the current adapter and then
                                    // set on the list below.
                                    if (emptyFlag == true) {
                                        mLoadMoreWrapper = new LoadMoreWrapper<>(mAdapter);
                                        mLoadMoreWrapper.setLoadMoreView(R.layout.footer_loading);
                                        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
                                            @Override
                                            public void onLoadMoreRequested() {
                                                loadMoreData();
                                            }
                                        });
                                    }
                                    if (mRecyclerView != null) {
                                        mRecyclerView.setAdapter(mLoadMoreWrapper);
                                    }
                                    mLoadMoreWrapper.notifyDataSetChanged();
                                }

                                // Same page-size rule as above: 1 to 9 rows turn the footer off,
                                // and 10 or more turn it back on.
                                if (mData != null && mData.size() > 0 && mData.size() < 10) {
                                    mLoadMoreWrapper.setHasLoadMore(false);
                                }
                                if (mData != null && mData.size() >= 10) {
                                    mLoadMoreWrapper.setHasLoadMore(true);
                                }
                            }

                            // The spinner is stopped only after the list has been rebuilt.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The list is replaced by an empty adapter shown through the empty layout,
                        // so old rows are not left on screen; mData itself is left unchanged.
                        ToastUtils.showShort("网络不给力！请稍后重试");
                        if (mRecyclerView != null) {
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

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // The page is bumped before the request so the next page is asked for. After a refresh
        // (mPage = 1), the first load-more sends "2".
        mPage++;
        OkHttpUtils.post("http://203.0.113.10:8082/elk-tourist-guide-production/scenicSpot/listByTouristGuidePosition")
                .params("id", mUser.id)
                .params("page", "" + mPage)
                .params("token", mUser.token)
                .execute(new JsonCallback<ScenicCityBeen>(ScenicCityBeen.class) {
                    @Override
                    public void onResponse(boolean isFromCache, ScenicCityBeen scenicCityBeen, Request request, @Nullable Response response) {
                        if (scenicCityBeen != null) {
                            List<ScenicCityBeen.RowsBeen> moreDatas = scenicCityBeen.getRows();
                            if (moreDatas == null) moreDatas = new ArrayList<>();
                            // New rows are appended to the same list the adapter holds, so only
                            // the wrapper needs notifying.
                            mData.addAll(moreDatas);
                            mLoadMoreWrapper.notifyDataSetChanged();
                            // A short page ends paging. For example, 4 new rows turn the footer
                            // off, while exactly 10 keep it on for another request.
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
                        // Rolls the counter back so the next load-more asks for the same page
                        // again.
                        mPage--;
                    }
                });
    }

    @Override
    public void onSelChange(int sum) {
        // sum is the selection count from the adapter; for example, 3 shows "添加并发布（3）".
        mTvSelSum.setText("添加并发布（" + sum + "）");
    }

    @Override
    public void onDataSetChange() {
        // mLoadMoreWrapper stays null until a refresh returns rows, so adapter changes before then
        // are not forwarded.
        if (mLoadMoreWrapper != null) {
            mLoadMoreWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void onSelIdIndexs(List<Integer> indexs) {
        // Keeps the adapter's list reference as given; commitScenic reads it later.
        this.mDelIndexs = indexs;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        //在编辑状态时,禁止点击item
        if (mIsOpened == false) {
            Intent intent = new Intent();
            intent.putExtra("id", mData.get(position).getId());
            intent.setClass(mActivity, ScenicDetailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed, and nothing happens on them here.
        return false;
    }
}

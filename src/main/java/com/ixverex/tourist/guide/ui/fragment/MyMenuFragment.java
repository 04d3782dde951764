/*
 * Drives the guide's side-drawer menu. On view creation it binds views, registers with EventBus,
 * takes the logged-in user from MainActivity and posts to the server for the guide's name, avatar,
 * counts and status, reloading each time the drawer opens or a true "refresh_menu" event arrives.
 * Taps open other activities, clear the app's cache and files directories, or, after a confirm
 * dialog, toggle the service state on the server. mUser is shared across these paths: responses
 * overwrite its status and persist it through SpUtils, and the service-state tap reads it.
 * onDestroyView unbinds the views and unregisters from EventBus.
 */
package com.ixverex.tourist.guide.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.been.MenuGuideBeen;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.code.touristguide.StatusCode;
import com.ixverex.tourist.guide.code.touristguide.card.CardStatus;
import com.ixverex.tourist.guide.ui.activity.content.ForgetPawActivity;
import com.ixverex.tourist.guide.ui.activity.content.MainActivity;
import com.ixverex.tourist.guide.ui.activity.menu.MineAboutUsActvity;
import com.ixverex.tourist.guide.ui.activity.menu.MsgVerifyActivity;
import com.ixverex.tourist.guide.ui.activity.menu.TouristCommentActivity;
import com.ixverex.tourist.guide.ui.activity.menu.UserMsgActivity;
import com.ixverex.tourist.guide.utils.DataCleanManager;
import com.ixverex.tourist.guide.utils.GlideHelper;
import com.ixverex.tourist.guide.utils.ServiceStatusHelper;
import com.ixverex.tourist.guide.utils.SpUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.CircleImageView;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.mxn.soul.flowingdrawer_core.MenuFragment;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MyMenuFragment extends MenuFragment {

    private static final String TAG = "MyMenuFragment";
    private int mAvatarSize;

    @Bind(R.id.menu_riv_pic)
    CircleImageView mRivPic;
    @Bind(R.id.menu_tv_name)
    TextView mTvName;
    @Bind(R.id.menu_ll_guide_verify)
    LinearLayout mLlGuideVerify;
    @Bind(R.id.menu_ll_service_state)
    LinearLayout mLlServiceState;
    @Bind(R.id.menu_ll_tourist_comment)
    LinearLayout mLlTouristComment;
    @Bind(R.id.menu_ll_clear_cache)
    LinearLayout mLlClearCache;
    @Bind(R.id.menu_ll_about_us)
    LinearLayout mLlAboutUs;
    @Bind(R.id.menu_tv_preview_count)
    TextView mTvPreviewCount;
    @Bind(R.id.menu_tv_good_count)
    TextView mTvGoodCount;
    @Bind(R.id.menu_tv_comment_count)
    TextView mTvCommentCount;
    @Bind(R.id.menu_tv_service_status)
    TextView mTvServiceStatus;
    @Bind(R.id.menu_tv_verify)
    TextView mTvVerify;
    @Bind(R.id.menu_tv_cache_size)
    TextView mTvCacheSize;

    private String mProfilePhoto;
    private MainActivity mActivity;
    /**
     * inflater, container and view are kept from onCreateView, so the EventBus handler can rebind
     * against the same inflated view later.
     */
    private LayoutInflater inflater;
    private ViewGroup container;
    private View view;
    /**
     * The login user from MainActivity. Its phoneNo and token sign every request, and its status
     * decides whether the service-state row reacts to a tap.
     */
    private LoginEntity.DataEntity mUser;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. Views must be bound and mUser set before setupHeader, because
        // refreshDate reads mUser's phoneNo and token, and its callback writes into the bound
        // views.
        this.inflater = inflater;
        this.container = container;
        view = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, view);
        //注册
        EventBus.getDefault().register(this);
        mActivity = (MainActivity) getActivity();
        mUser = mActivity.getLoginUser();
        setupHeader();
        initData();
        initListener();
        // The inflated view goes through the base class's setupReveal, and what that returns is
        // the view the fragment hands back.
        return setupReveal(view);
    }

    private void initData() {
        mTvCacheSize.setText(getCacheSize());
    }

    private void initListener() {
    }

    /**
     * 获取缓存大小
     */
    private String getCacheSize() {
        //获取缓存文件路径
        File filesDir = UIUtils.getContext().getFilesDir();
        // Both the internal files directory and the cache directory count toward the size shown,
        // matching the two directories that the clear-cache tap removes.
        File cacheDir = UIUtils.getContext().getCacheDir();
        //计算文件目录和缓存目录大小之和
        long filesSize = DataCleanManager.getDirSize(filesDir);
        long cacheSize = DataCleanManager.getDirSize(cacheDir);
        // Example: a files directory of 1,048,576 bytes and a cache of 524,288 bytes give
        // 1,572,864 bytes, which DataCleanManager then formats for display.
        long totalSize = filesSize + cacheSize;
        return DataCleanManager.getFormatSize(totalSize);
    }

    //接收eventbus消息，刷新界面
    @Subscriber(tag = "refresh_menu")
    public void onEventMainThread(boolean flag) {
        // A false event is ignored; only true triggers a rebind and a reload.
        if (flag) {
            //重新绑定控件
            ButterKnife.bind(this, view);
            refreshDate();
        }
    }

    private void setupHeader() {
        // setupHeader is what triggers the first server load when the view is created.
        mAvatarSize = getResources().getDimensionPixelSize(R.dimen.global_menu_avatar_size);
        mProfilePhoto = getResources().getString(R.string.user_profile_photo);
        refreshDate();


    }

    /**
     * 更新加载数据
     */
    private void refreshDate() {
        // The request carries the user's phoneNo and token and is given a cache key. onResponse
        // does not look at isFromCache, so a cached reply and a network reply update the views the
        // same way.
        PostRequest post = OkHttpUtils
                .post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideUser/mine")//请求路径
                .params("phoneNo", mUser.phoneNo)
                .params("token", mUser.token)
                .cacheKey("cachekey_menu");

        post.execute(new JsonCallback<MenuGuideBeen>(MenuGuideBeen.class) {

            @Override
            public void onResponse(boolean isFromCache, MenuGuideBeen menuGuideBeen, Request request, @android.support.annotation.Nullable Response response) {
                // mTvName stands in for all bound views, since bind and unbind set and clear them
                // together. After onDestroyView it is null, so a reply arriving late is dropped
                // instead of touching views that are gone.
                if (menuGuideBeen != null && mTvName != null) {
                    MenuGuideBeen.DataBeen data = menuGuideBeen.getData();
                    //加载图片
                    if (data.getFileInfoExt() != null) {
                        GlideHelper.getInstance().displayHeaderPic("http://203.0.113.2:8089/" + data.getFileInfoExt().getPath(), mRivPic);
                    }

                    // The server's status is written to mUser and persisted, so the service-state
                    // tap and later readers see the latest value, not the one from login.
                    mUser.status = data.getStatus();
                    SpUtils.getInstance().setDataBeen(mUser);

                    //导游姓名
                    mTvName.setText(data.getFullName());
                    //浏览量
                    mTvPreviewCount.setText(data.getBrowseCount() + "");
                    //点赞量
                    mTvGoodCount.setText(data.getLikeCount() + "");
                    //游客评论
                    mTvCommentCount.setText(data.getHighScoreCount() + "");
                    //认证状态
                    int touristGuideCardStatus = data.getTouristGuideCardStatus();
                    // A card status matching none of the four CardStatus codes leaves mTvVerify
                    // showing its previous text.
                    if (touristGuideCardStatus == CardStatus.HX.getCode()) {
                        mTvVerify.setText(CardStatus.HX.getMessage());
                    } else if (touristGuideCardStatus == CardStatus.FX.getCode()) {
                        mTvVerify.setText(CardStatus.FX.getMessage());
                    } else if (touristGuideCardStatus == CardStatus.NN.getCode()) {
                        mTvVerify.setText(CardStatus.NN.getMessage());
                    } else if (touristGuideCardStatus == CardStatus.ING.getCode()) {
                        mTvVerify.setText(CardStatus.ING.getMessage());
                    }
                    //服务状态
                    mTvServiceStatus.setText(ServiceStatusHelper.getInstance().getServiceStatus(data.getStatus()));
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, @android.support.annotation.Nullable Response response, @android.support.annotation.Nullable Exception e) {
                // On failure only a toast is shown, and the views keep their last values.
                ToastUtils.showShort("网络不给力！请稍后重试");
            }
        });
    }


    @Override
    public void onOpenMenu() {
        //加载数据
        refreshDate();
    }

    @Override
    public void onCloseMenu() {
        //关闭 不加载数据
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields first, which is what the null checks in the request
        // callbacks rely on.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.user_msg_ll_modify_paw, R.id.menu_riv_pic, R.id.menu_ll_service_state,
            R.id.menu_ll_guide_verify, R.id.menu_ll_tourist_comment,
            R.id.menu_ll_clear_cache, R.id.menu_ll_about_us})
    public void onClick(View view) {
        // One handler serves all seven ids listed in @OnClick, and the view id picks the action.
        switch (view.getId()) {
            case R.id.user_msg_ll_modify_paw://修改密码
                startActivity(new Intent(UIUtils.getContext(), ForgetPawActivity.class));
                break;
            case R.id.menu_riv_pic://头像
                startActivity(new Intent(UIUtils.getContext(), UserMsgActivity.class));
                break;
            case R.id.menu_ll_service_state://服务状态
                Log.d(TAG, "执行点击变更===status" + mUser.status);

                // Only the two authorized statuses can be toggled; with any other status the tap
                // just logs and does nothing else.
                if (mUser.status == StatusCode.AUTHORIZEDSERVICING.getCode() || mUser.status == StatusCode.AUTHORIZEDNOSERVICE.getCode()) {
                    //弹出确认对话框
                    changeSerDialog();
                }
                break;
            case R.id.menu_ll_guide_verify://资质验证
                startActivity(new Intent(UIUtils.getContext(), MsgVerifyActivity.class));
                break;
            case R.id.menu_ll_tourist_comment://游客评论
                startActivity(new Intent(UIUtils.getContext(), TouristCommentActivity.class));
                break;
            case R.id.menu_ll_clear_cache://清除缓存
                //清除缓存
                DataCleanManager.cleanApplicationData(UIUtils.getContext(), UIUtils.getContext().getCacheDir().getAbsolutePath(), UIUtils.getContext().getFilesDir().getAbsolutePath());
                //显示缓存大小
                mTvCacheSize.setText(getCacheSize());
                break;
            case R.id.menu_ll_about_us://关于我们
                startActivity(new Intent(UIUtils.getContext(), MineAboutUsActvity.class));
                break;
        }
    }

    /**
     * 变更服务状态
     */
    private void changeServiceStatus() {
        Log.d(TAG, "执行changeServiceStatus" + mUser.phoneNo);
        // Only phoneNo and token are sent, so the server decides the new state; the reply handler
        // flips the local status to match.
        PostRequest post = OkHttpUtils
                .post("http://203.0.113.1:8082/elk-tourist-guide-production/touristGuideUser/changeSrvStatus")//请求路径
                .params("phoneNo", mUser.phoneNo)
                .params("token", mUser.token);

        post.execute(new JsonCallback<CodeEntity>(CodeEntity.class) {

            @Override
            public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @android.support.annotation.Nullable Response response) {
                // A null entity counts as failure. Otherwise the body's fields are not read, and
                // any non-null reply is treated as a successful change.
                if (codeEntity == null) {
                    ToastUtils.showShort("变更服务状态失败");
                } else {
                    ToastUtils.showShort("变更服务成功");
                    //修改当前的正在服务按钮 status 5 6
                    if (mUser.status == StatusCode.AUTHORIZEDSERVICING.getCode()) {
                        mUser.status = StatusCode.AUTHORIZEDNOSERVICE.getCode();
                        SpUtils.getInstance().setDataBeen(mUser);
                        // The label may already be unbound if the view was destroyed while the
                        // request was in flight, but the status is still saved.
                        if (mTvServiceStatus != null)
                            mTvServiceStatus.setText("服务已下线");
                    } else if (mUser.status == StatusCode.AUTHORIZEDNOSERVICE.getCode()) {
                        mUser.status = StatusCode.AUTHORIZEDSERVICING.getCode();
                        SpUtils.getInstance().setDataBeen(mUser);
                        if (mTvServiceStatus != null)
                            mTvServiceStatus.setText("正在服务中");
                    }
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, @android.support.annotation.Nullable Response response, @android.support.annotation.Nullable Exception e) {
                ToastUtils.showShort("网络不给力！请稍后重试");
            }
        });


    }

    /**
     * 用户变换服务状态
     */
    private void changeSerDialog() {
        // Built on the host activity, because a dialog needs an activity context.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("是否变更服务状态?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                //从网络变更
                changeServiceStatus();
                // The request is only started here; its outcome arrives later in
                // changeServiceStatus's callback, after the dialog has already closed.
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }
}

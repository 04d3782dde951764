/*
 * Lets a guide edit their profile and service settings across tabbed fragments, then checks
 * everything and submits it in one request. initData wires the pager and tab strip to fragments
 * from MsgFragmentFactory, then fetches the saved service settings into the shared
 * mGuideMsgEntity. Images removed elsewhere arrive over EventBus and collect in mDelUploads. A
 * commit tap calls the base-info fragment's getAllMsg, runs a chain of checks on mGuideMsgEntity,
 * joins labels and areas into comma strings, and posts everything along with the ids of added and
 * deleted images. onDestroy unregisters from the bus and clears the factory, the shared image list
 * and the local lists.
 */
package com.ixverex.tourist.guide.ui.activity.content;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.been.CodeEntity;
import com.ixverex.tourist.guide.been.GuideAllMsgEntity;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.been.ServiceSetEntity;
import com.ixverex.tourist.guide.been.UploadFileEntity;
import com.ixverex.tourist.guide.been.common.OutputCode;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.factory.MsgFragmentFactory;
import com.ixverex.tourist.guide.ui.fragment.GuideBaseMsgFragment;
import com.ixverex.tourist.guide.utils.BimpListUtil;
import com.ixverex.tourist.guide.utils.LogUtils;
import com.ixverex.tourist.guide.utils.ToastUtils;
import com.ixverex.tourist.guide.utils.UIUtils;
import com.ixverex.tourist.guide.views.PagerSlidingTabStripExtends;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @function 管理个人信息界面
 *
 */
public class ManageGuideMsgActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /*
    定义全局变量:当前fragment,总视图主体的fragment
     */
    private static final String TAG = "ManageGuideMsgActivity";// 日志
    private ArrayList<Object> mData;// 数据列表
    /**
     * Loaded from a string-array resource; its length sets the pager's page count and each entry
     * is a tab title.
     */
    private String[] mGuideMsgTitles;// 管理导游信息标题
    /**
     * Holds whichever fragment getItem built most recently, which is not necessarily the one on
     * screen.
     */
    private Fragment mFragment;// 当前可见视图

    @Bind(R.id.guide_msg_tab)
    PagerSlidingTabStripExtends mTabs;// 顶部选项卡
    @Bind(R.id.guide_msg_viewpager)
    ViewPager mViewPager;// 选项卡对应的视图

    /**
     * Obtained from MsgFragmentFactory in initData; doMsgCommit calls its getAllMsg before any
     * check reads mGuideMsgEntity.
     */
    private GuideBaseMsgFragment mMsgFragment;// 基本信息类,用来要获取其中的查询方法
    /**
     * Written by the service-settings response and read by every submit check; it is set to null
     * in onDestroy.
     */
    public GuideAllMsgEntity mGuideMsgEntity = new GuideAllMsgEntity();// 存储所有需要的数据
    /**
     * Comma-joined area names built in doMsgCommit and sent as the area parameter.
     */
    String mAreas = "";// 用来存储用户选择的服务区域
    /**
     * Comma-joined personality labels built in doMsgCommit and sent as personalityLabels.
     */
    private String mLabels = "";// 用来存储用户选择的个性标签

    // 校验url的正则表达式
    Pattern mHttpPattern = Pattern.compile("^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$");
    /**
     * Reset from getFileInfos on every commit tap and cleared in onDestroy.
     */
    private List<String> mPathList;// 存储所有照片的本地地址

    @Bind(R.id.guide_msg_tv_commit)
    TextView mTvCommit;// 提交
    /**
     * Taken from the entity just before submit; the data id of each non-null entry goes out as
     * listAdd[i].id.
     */
    private List<UploadFileEntity> mAddUploads;// 成功添加的图片集合
    /**
     * Because this is a set, an entity reported twice, as judged by its equals and hashCode, is
     * sent for deletion only once.
     */
    private HashSet<UploadFileEntity> mDelUploads = new HashSet<>();// 删除的图片集合
    private LoginEntity.DataEntity mUser;// 用户

    /**
     * Holds the last area string fetched from the server, split on commas.
     */
    private String[] mSelLabels;// 用来接收服务区域标签的数组

    // 初始化视图
    @Override
    public void initView() {
        // The layout has to be set before ButterKnife.bind, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_manage_msg);
        ButterKnife.bind(this);
        // Registering lets onEventMainThread receive del_uploads events; onDestroy undoes it.
        EventBus.getDefault().register(this);// 注册eventBus
    }

    // 初始化数据
    @Override
    public void initData() {
        //获取fragment的实例
        mMsgFragment = (GuideBaseMsgFragment) MsgFragmentFactory.getFragment(MsgFragmentFactory.FRAGMENT_MSG_BASE_ORDER);
        //初始化参数1 标题
        mGuideMsgTitles = UIUtils.getStringArr(R.array.guide_msg_titles);
        //初始化参数2 数据
        mData = new ArrayList<>();
        // 模拟数据
        for (int i = 0; i < 10; i++) {
            mData.add(i + "");
        }
        //adapter与tab,viewpager绑定
        mViewPager.setAdapter(new MsgFragmentAdapter(getSupportFragmentManager()));
        // The adapter is set before setViewPager, so the pager already has its pages when the
        // strip is attached.
        mTabs.setViewPager(mViewPager);

        //获取登录对象
        mUser = getLoginUser();

        //获取服务设置的信息,包括是否有车,服务区域等
        getServiceSetMsg();

    }

    // 获取到传递过来的删除图片的事件
    @Subscriber(tag = "del_uploads")
    public void onEventMainThread(UploadFileEntity event) {
        LogUtils.e(TAG, "---------> onEventMainThread");
        // Images tagged TAG_NEW_IMAGE_FROM_LOCAL are ignored; every other removed image is kept so
        // its id can be sent under listDelete at submit.
        if (event != null && event.data.getSourceTag() != UploadFileEntity.TAG_NEW_IMAGE_FROM_LOCAL) {
            mDelUploads.add(event);
        }
    }

    /**
     * 执行删除图片文件的网络操作
     *
     * @param event
     */
    private void DeleteImageFile(UploadFileEntity event) {
        // Posts the image's id and fullPath to the delete endpoint, and the result is only logged.
        // With REQUEST_FAILED_READ_CACHE the network is tried first and a cached reply is used if
        // it fails.
        PostRequest postRequest = OkHttpUtils.post("http://203.0.113.10:8082/app-server/fileInfo/delete")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("id", event.data.getId())
                .params("fullPath", event.data.getFullPath());
        postRequest.execute(new JsonCallback<CodeEntity>(CodeEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                if (codeEntity != null) {
                    if (codeEntity.code.equals(OutputCode.OK.getCode())) {
                        Log.d(TAG, "DeleteImageFile ===============================onResponse: 图片文件删除成功");
                    } else {
                        Log.d(TAG, "DeleteImageFile ===============================onResponse: " + codeEntity.code.toString() + " ： 图片文件删除失败");
                    }
                }
            }
        });

    }

    // 获取服务设置
    private void getServiceSetMsg() {
        // Sends the logged-in user's phone number and token, so mUser must be set before this
        // runs.
        PostRequest postRequest = OkHttpUtils.post("http://203.0.113.10:8082/app-server/touristGuideUser/serviceSetting")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("phoneNo", mUser.phoneNo)// 手机号
                .params("token", mUser.token);// 登陆后分配的TOken
        postRequest.execute(new JsonCallback<ServiceSetEntity>(ServiceSetEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, ServiceSetEntity serviceSetEntity, Request request, @Nullable Response response) {
                if (serviceSetEntity != null) {
                    ServiceSetEntity.DataEntity data = serviceSetEntity.getData();
                    if (data != null) {
                        if (mGuideMsgEntity != null) {
                            mGuideMsgEntity.setSetMeal(data.getSetMeal());// 服务设置
                            // 设置选中的服务区域
                            if (!TextUtils.isEmpty(data.getArea())) {
                                // Example: area "A,B,C" becomes {0:A, 1:B, 2:C}, keyed by
                                // position, and replaces the entity's area map; a null or empty
                                // area leaves that map untouched.
                                mSelLabels = data.getArea().split(",");// ","分隔
                                HashMap<Integer, String> labelMap = new HashMap<>();
                                for (int i = 0; i < mSelLabels.length; i++) {
                                    labelMap.put(i, mSelLabels[i]);
                                }
                                mGuideMsgEntity.setAreaMap(labelMap);
                            }
                            mGuideMsgEntity.setNotCarPrice(data.getNotCarPrice());// 不带车价格
                            // The with-car price is stored only when setMeal is 1, matching the
                            // submit check that requires it only in that case.
                            if (data.getSetMeal() == 1) {
                                mGuideMsgEntity.setHadCarPrice(data.getHadCarPrice());// 带车价格
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The toast shows only for a live network failure, not for one read from the
                // cache.
                if (!isFromCache)
                    ToastUtils.showShort("网络不给力！请稍后重试");
            }
        });
    }

    // 初始化监听事件
    @Override
    public void initListener() {
        // Page changes are listened for on the tab strip rather than on the pager itself.
        mTabs.setOnPageChangeListener(this);
        mTvCommit.setOnClickListener(this);
    }

    /**
     * 以下为tab切换的监听事件
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * All three page callbacks are empty, so switching tabs has no side effect here.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 所有监听事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_msg_tv_commit:// 提交
                // Paths are captured on every tap, before any of the checks run.
                mPathList = mGuideMsgEntity.getFileInfos();// 获取本地图片地址
                doMsgCommit();// 执行发布信息操作
                break;
        }
    }

    /**
     * 执行发布信息
     */
    private void doMsgCommit() {
        // 调用基本信息类中获取信息方法
        mMsgFragment.getAllMsg();
        // Checks run in a fixed order and stop at the first failure with a toast: required basics
        // (an age or live-time of -1 means unset), 1 to 4 personality labels, at least one image,
        // a cover fid or local path, at least one area, a non-zero no-car price, and a non-zero
        // with-car price when setMeal is 1. doMsgRequest runs only if all of them pass.
        if (TextUtils.isEmpty(mGuideMsgEntity.getPetName())
                || TextUtils.isEmpty(mGuideMsgEntity.getHometown())
                || mGuideMsgEntity.getAge() == -1
                || mGuideMsgEntity.getLiveLife() == -1) {
            // 基本信息中必填项为空,必填项分别是昵称/常住地/年龄/居住时长
            ToastUtils.showShort("请输入必填项");
        } else if (mGuideMsgEntity.getPersonalityLabels() == null
                || mGuideMsgEntity.getPersonalityLabels().size() == 0) {
            ToastUtils.showShort("请至少选择一个个性标签");
        } else if (mGuideMsgEntity.getPersonalityLabels().size() > 4) {
            // 个性标签最多只能选4个
            ToastUtils.showShort("最多只能选择4个个性标签");
        } else {
            // 处理个性标签,将所有的标签用“,”分隔添加到一个string中
            Map<Integer, String> labelMap = mGuideMsgEntity.getPersonalityLabels();
            Set<Map.Entry<Integer, String>> entries = labelMap.entrySet();
            int i = 0;
            String labels = "";
            for (Map.Entry entrie : entries) {
                String value = entrie.getValue().toString();
                // A comma goes after every value except the one at index size-1. For example,
                // {0:hiking, 1:food} gives "hiking,food". The order follows the map's entrySet
                // iteration, not necessarily key order.
                if (i == mGuideMsgEntity.getPersonalityLabels().size() - 1) {
                    labels += value;
                } else {
                    labels += value + ",";
                }
                i++;
            }
            mLabels = labels;// 个性标签
            Log.d(TAG, mAreas);

            // This check reads the shared static BimpListUtil.tempSelectBitmap rather than the
            // entity; onDestroy clears that list.
            if (BimpListUtil.tempSelectBitmap == null || BimpListUtil.tempSelectBitmap.size() == 0) {
                // 图片为空,图片至少要添加一张
                ToastUtils.showShort("请至少选择一张图片");
            } else {
                mAddUploads = mGuideMsgEntity.getUploadFileEntities();// 获取添加成功的图片
                // 获取头像的fId(服务器的fId和本地地址)

                if (mGuideMsgEntity.getCoverFid() == null && mGuideMsgEntity.getCoverPath() == null) {
                    // 封面的fid和本地地址都为空,说明没有封面图
                    ToastUtils.showLong("请上传封面图片");
                } else if (mGuideMsgEntity.getAreaMap() == null
                        || mGuideMsgEntity.getAreaMap().size() == 0) {
                    // 区域标签集合
                    ToastUtils.showShort("请至少选择一个服务区域");
                } else {

                    // 处理服务区域标签
                    Map<Integer, String> areaMap = mGuideMsgEntity.getAreaMap();
                    entries = areaMap.entrySet();
                    i = 0;
                    String areas = "";
                    for (Map.Entry entrie : entries) {
                        String value = entrie.getValue().toString();
                        // Same joining as for the labels: an area map {0:A, 1:B} yields "A,B",
                        // which is stored in mAreas for the request.
                        if (i == mGuideMsgEntity.getAreaMap().size() - 1) {
                            areas += value;
                        } else {
                            areas += value + ",";
                        }
                        i++;
                    }
                    mAreas = areas;
                    Log.d(TAG, mAreas);

                    // A price of 0 counts as not entered.
                    if (mGuideMsgEntity.getNotCarPrice() == 0) {
                        ToastUtils.showShort("请输入不带车服务价格");
                    } else if (mGuideMsgEntity.getSetMeal() == 1 && mGuideMsgEntity.getHadCarPrice() == 0) {
                        ToastUtils.showShort("请输入带车服务价格");
                    } else {
                        // 执行网络操作发布信息
                        doMsgRequest();
                    }
                }
            }
        }

    }

    /**
     * 执行发布个人信息和服务设置请求
     */
    private void doMsgRequest() {

        Log.d(TAG, mGuideMsgEntity.getSetMeal() + "--" + mGuideMsgEntity.getHadCarPrice() + "--" + mGuideMsgEntity.getNotCarPrice());
        // Each profile field goes as a string parameter, with numbers turned into text by
        // appending an empty string. mLabels and mAreas must already hold the joined strings from
        // doMsgCommit. No cache mode is set for this request.
        PostRequest postRequest = OkHttpUtils.post("http://203.0.113.10:8082/app-server/touristGuideUser/touristGuideRelease")
                .params("id", user.id)
                .params("phoneNo", user.phoneNo)
                .params("petName", mGuideMsgEntity.getPetName())
                .params("age", mGuideMsgEntity.getAge() + "")
                .params("liveLife", mGuideMsgEntity.getLiveLife() + "")
                .params("hometown", mGuideMsgEntity.getHometown())
                .params("lang", mGuideMsgEntity.getLang())
                .params("personalDesc", mGuideMsgEntity.getPersonalDesc())
                .params("specialDesc", mGuideMsgEntity.getSpecialDesc())
                .params("personalityLabels", mLabels)
                .params("area", mAreas)
                .params("setMeal", mGuideMsgEntity.getSetMeal() + "")
                .params("coverFid", mGuideMsgEntity.getCoverFid())
                .params("notCarPrice", mGuideMsgEntity.getNotCarPrice() + "")
                .params("token", user.token);
        // hadCarPrice is sent only when setMeal is 1, the same rule the checks use.
        if (mGuideMsgEntity.getSetMeal() == 1) {
            postRequest.params("hadCarPrice", mGuideMsgEntity.getHadCarPrice() + "");
        }

        // 传添加的图片数据
        if (mAddUploads != null) {
            for (int i = 0; i < mAddUploads.size(); i++) {
                if (mAddUploads.get(i) != null && mAddUploads.get(i).data != null) {
                    Log.d(TAG, "id===========" + mAddUploads.get(i).data.getId());
                    // The index is the list position, so with a null entry at position 1 of three,
                    // only listAdd[0] and listAdd[2] are sent.
                    postRequest.params("listAdd[" + i + "].id", mAddUploads.get(i).data.getId());// 添加的id
                }
            }
        }

        // 传删除的图片数据,网络化的图片
        if (mDelUploads != null) {
            Iterator<UploadFileEntity> iterator = mDelUploads.iterator();
            int count = 0;
            while (iterator.hasNext()) {
                UploadFileEntity imageData = iterator.next();
                if (imageData != null && imageData.data != null) {
                    postRequest.params("listDelete[" + count + "].id", imageData.data.getId());// 删除的id
                }
                // count goes up even for a skipped entry, so the indices follow the set's
                // iteration order, which is not fixed.
                count++;
            }
        }

        postRequest.execute(new JsonCallback<CodeEntity>(CodeEntity.class) {
            @Override
            public void onResponse(boolean isFromCache, CodeEntity codeEntity, Request request, @Nullable Response response) {
                Log.d(TAG, request.body().toString());
                // Any parsed body counts as published and closes the screen; a null body shows the
                // failure toast.
                if (codeEntity == null) {
                    ToastUtils.showShort("发布失败");
                } else {
                    ToastUtils.showShort("发布成功");
                    finish();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Unlike the service-settings call, this failure toast shows whether or not the
                // error came from the cache.
                ToastUtils.showShort("发布失败");
            }
        });
    }


    // onlick事件
    public void doBack(View view) {
        // Closes the screen without submitting anything.
        finish();
    }

    // tab适配器
    class MsgFragmentAdapter extends FragmentStatePagerAdapter {

        public MsgFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stores the newly built fragment in the outer mFragment before returning it.
            ManageGuideMsgActivity.this.mFragment = MsgFragmentFactory.getFragment(position);
            return mFragment;
        }

        @Override
        public int getCount() {

            // The count is 0 until initData loads the titles and equals their number after that,
            // which keeps getPageTitle's index in range.
            return mGuideMsgTitles != null ? mGuideMsgTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mGuideMsgTitles[position];
        }

    }

    // activity销毁时,eventBus也要取消注册
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 取消eventBus
        // Clearing the factory and the shared static image list keeps this screen's state from
        // carrying into the next screen that uses them.
        MsgFragmentFactory.clearFragment();
        BimpListUtil.tempSelectBitmap.clear();
        if (mAddUploads != null)
            mAddUploads.clear();
        if (mPathList != null)
            mPathList.clear();
        // Nulling the entity makes late callbacks that check it, such as the service-settings
        // response, skip their writes.
        if (mGuideMsgEntity != null)
            mGuideMsgEntity = null;
    }

}

/*
 * Edits the guide's service settings: the package with or without a car, the two prices, and the
 * service areas. Every change is written straight into the GuideAllMsgEntity owned by
 * ManageGuideMsgActivity, so the activity sees the edits without any extra copy step. The
 * checkable areas are the union of the areas of the guide's city and the areas already selected.
 * The city comes from a network call, and its area list is read from the city JSON via
 * ParseCityJson. The views are filled from the entity when created, and again each time this page
 * becomes visible.
 */
package com.ixverex.tourist.guide.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioGroup;

import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.base.BaseActivity;
import com.ixverex.tourist.guide.base.BaseFragment;
import com.ixverex.tourist.guide.been.GuideAllMsgEntity;
import com.ixverex.tourist.guide.been.LoginEntity;
import com.ixverex.tourist.guide.been.UserInfoEntity;
import com.ixverex.tourist.guide.callback.JsonCallback;
import com.ixverex.tourist.guide.control.ParseCityJson;
import com.ixverex.tourist.guide.ui.activity.content.ManageGuideMsgActivity;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务设置: 服务套餐(带车/不带车), 价格, 服务区域; 修改直接写入ManageGuideMsgActivity.mGuideMsgEntity
 */
public class GuideServiceSetFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup mRgMeal;
    private EditText mEtNotCarPrice;
    private EditText mEtHadCarPrice;
    private View mLlHadCar;
    private GridLayout mGlArea;
    /**
     * The same object as the activity's mGuideMsgEntity, not a copy. Setters called on it change
     * the activity's data.
     */
    private GuideAllMsgEntity mGuideMsgEntity;
    /**
     * Starts empty, so until the city request returns only the already selected areas are shown.
     */
    private List<String> mCityAreas = new ArrayList<>();// 所在城市的区域

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_service_set, container, false);
        mRgMeal = view.findViewById(R.id.service_set_rg_meal);
        mEtNotCarPrice = view.findViewById(R.id.service_set_et_not_car_price);
        mEtHadCarPrice = view.findViewById(R.id.service_set_et_had_car_price);
        mLlHadCar = view.findViewById(R.id.service_set_ll_had_car);
        mGlArea = view.findViewById(R.id.service_set_gl_area);
        // getMyActivity must be a ManageGuideMsgActivity, or this cast fails.
        mGuideMsgEntity = ((ManageGuideMsgActivity) getMyActivity()).mGuideMsgEntity;
        // Listeners are attached before the views are filled. This way, checking the radio button
        // in showServiceSet fires onCheckedChanged, which shows or hides the had-car panel.
        // Filling the prices also runs PriceWatcher, which writes the same values back.
        initListener();
        initData();
        return view;
    }

    public void initData() {
        showServiceSet();
        // Starts the asynchronous city lookup. When it answers, showAreas runs a second time.
        getCityAreas();
    }

    public void initListener() {
        mRgMeal.setOnCheckedChangeListener(this);
        mEtNotCarPrice.addTextChangedListener(new PriceWatcher(false));
        mEtHadCarPrice.addTextChangedListener(new PriceWatcher(true));
    }

    // 服务设置由activity异步获取, 切换到本页时重新显示
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists. The null check keeps showServiceSet from
        // touching views that have not been created yet.
        if (isVisibleToUser && getView() != null) {
            showServiceSet();
        }
    }

    private void showServiceSet() {
        // setMeal 1 means with car; any other value selects the no-car button.
        mRgMeal.check(mGuideMsgEntity.getSetMeal() == 1 ? R.id.service_set_rb_had_car : R.id.service_set_rb_no_car);
        // A price of 0 is shown as an empty field, and PriceWatcher turns an empty field back into
        // 0. Both ways agree, so 0 round-trips.
        mEtNotCarPrice.setText(mGuideMsgEntity.getNotCarPrice() == 0 ? "" : mGuideMsgEntity.getNotCarPrice() + "");
        mEtHadCarPrice.setText(mGuideMsgEntity.getHadCarPrice() == 0 ? "" : mGuideMsgEntity.getHadCarPrice() + "");
        showAreas();
    }

    // 可选区域: 所在城市的区域加上已选的区域
    private void showAreas() {
        // A copy, so adding the selected areas never changes mCityAreas.
        final List<String> areas = new ArrayList<>(mCityAreas);
        // The values of the entity's area map are the names selected so far. A null map is treated
        // as no selection.
        Collection<String> selAreas = mGuideMsgEntity.getAreaMap() != null ? mGuideMsgEntity.getAreaMap().values() : new ArrayList<String>();
        for (String area : selAreas) {
            // City areas keep their order, and selected areas outside the city are appended.
            // Example: city [A, B] and selected {C, A} give [A, B, C], with A and C checked.
            if (!areas.contains(area)) {
                areas.add(area);
            }
        }
        // Keyed by position in areas, so in the example above it starts as {0: A, 2: C}. This map
        // is only given to the entity when a box changes; until then the entity keeps its own map.
        final HashMap<Integer, String> areaMap = new HashMap<>();
        // Clears the old boxes so a redraw after the city request does not duplicate them.
        mGlArea.removeAllViews();
        for (int i = 0; i < areas.size(); i++) {
            final int index = i;
            CheckBox checkBox = new CheckBox(getActivity());
            checkBox.setText(areas.get(i));
            if (selAreas.contains(areas.get(i))) {
                // setChecked runs before the listener is attached, so building the boxes fires no
                // callback.
                checkBox.setChecked(true);
                areaMap.put(i, areas.get(i));
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        areaMap.put(index, areas.get(index));
                    } else {
                        areaMap.remove(index);
                    }
                    // Hands the entity the same map instance each time, now holding every
                    // currently checked area.
                    mGuideMsgEntity.setAreaMap(areaMap);
                }
            });
            mGlArea.addView(checkBox);
        }
    }

    // 获取导游所在城市, 从city.json取该城市的区域
    private void getCityAreas() {
        LoginEntity.DataEntity user = ((BaseActivity) getMyActivity()).getLoginUser();
        OkHttpUtils.post("http://203.0.113.10:8082/guide-production/touristGuideUser/accInfo")
                .params("phoneNo", user.phoneNo)
                .params("token", user.token)
                .execute(new JsonCallback<UserInfoEntity>(UserInfoEntity.class) {
                    @Override
                    public void onResponse(boolean isFromCache, UserInfoEntity userInfoEntity, Request request, @Nullable Response response) {
                        // isAdded guards against the reply arriving after the fragment was
                        // detached, when getActivity could be null.
                        if (userInfoEntity != null && userInfoEntity.data != null && isAdded()) {
                            HashMap<String, List<String>> cityMap = new ParseCityJson(getActivity()).getCityMap();
                            // If the city has no entry in the JSON, mCityAreas stays as it was and
                            // no redraw happens.
                            if (cityMap != null && cityMap.get(userInfoEntity.data.getCity()) != null) {
                                mCityAreas = cityMap.get(userInfoEntity.data.getCity());
                                showAreas();
                            }
                        }
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the had-car button maps to 1; every other id maps to 0.
        int setMeal = checkedId == R.id.service_set_rb_had_car ? 1 : 0;
        mGuideMsgEntity.setSetMeal(setMeal);
        // The had-car price field only shows for the with-car package.
        mLlHadCar.setVisibility(setMeal == 1 ? View.VISIBLE : View.GONE);
    }

    private class PriceWatcher implements TextWatcher {
        /**
         * Chooses which of the two entity prices this watcher writes.
         */
        private boolean mHadCar;

        PriceWatcher(boolean hadCar) {
            mHadCar = hadCar;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty field stores 0. Otherwise the text is read as a whole number, so "350"
            // stores 350.
            int price = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
            if (mHadCar) {
                mGuideMsgEntity.setHadCarPrice(price);
            } else {
                mGuideMsgEntity.setNotCarPrice(price);
            }
        }
    }
}

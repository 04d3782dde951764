/*
 * A bottom popup with three linked wheels for province, city and area, filled from the city.json
 * asset that Gson parses into CitysEntity objects. Choosing a province rebuilds the city wheel and
 * resets it to its first item, which in turn rebuilds the area wheel. Moving the city wheel
 * rebuilds only the area wheel. mCities and mAreas hold the lists now shown, and Confirm reads the
 * three wheel positions against them before passing the names to the listener. The styling setters
 * apply the same value to all three wheels.
 */
package com.tormevia.citypicker.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixverex.tourist.guide.R;
import com.ixverex.tourist.guide.been.CitysEntity;
import com.ixverex.tourist.guide.utils.JAssetsUtils;
import com.tormevia.citypicker.widget.wheel.OnWheelChangedListener;
import com.tormevia.citypicker.widget.wheel.WheelAdapter;
import com.tormevia.citypicker.widget.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择器,数据来自assets/city.json
 */
public class CityPickerView extends PopupWindow implements OnWheelChangedListener {

    private final Context mContext;
    private final WheelView mViewProvince;
    private final WheelView mViewCity;
    private final WheelView mViewArea;
    /**
     * The whole parsed tree, loaded once in the constructor and never replaced.
     */
    private final List<CitysEntity> mProvinces;
    /**
     * City list of the province now shown, replaced by updateCities.
     */
    private List<CitysEntity.CityEntity> mCities;
    /**
     * Area names of the city now shown, replaced by updateAreas; the list may be empty.
     */
    private List<String> mAreas;
    private OnCityItemClickListener mListener;

    public interface OnCityItemClickListener {
        /**
         * Called on Confirm with three names in the order province, city, area.
         */
        void onSelected(String... citySelected);
    }

    public CityPickerView(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_citypicker, null);
        mViewProvince = view.findViewById(R.id.citypicker_wv_province);
        mViewCity = view.findViewById(R.id.citypicker_wv_city);
        mViewArea = view.findViewById(R.id.citypicker_wv_area);
        view.findViewById(R.id.citypicker_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.citypicker_tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs, and setOnCityItemClickListener
                // must have been called before the user can confirm.
                dismiss();
                mListener.onSelected(mProvinces.get(mViewProvince.getCurrentItem()).name,
                        mCities.get(mViewCity.getCurrentItem()).name,
                        mAreas.isEmpty() ? "" : mAreas.get(mViewArea.getCurrentItem()));
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // The asset is read and parsed synchronously, so construction waits for both.
        mProvinces = new Gson().fromJson(JAssetsUtils.getJsonDataFromAssets(context, "city.json"),
                new TypeToken<List<CitysEntity>>() {
                }.getType());
        List<String> names = new ArrayList<>();
        for (CitysEntity province : mProvinces) {
            names.add(province.name);
        }
        mViewProvince.setAdapter(new ListWheelAdapter(names));
        // Only the province and city wheels are watched, because changing an area affects nothing
        // else.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        // Fills the city and area wheels for the province at index 0, the wheel's starting
        // position, so all three are populated before show.
        updateCities();
    }

    private void updateCities() {
        mCities = mProvinces.get(mViewProvince.getCurrentItem()).city;
        List<String> names = new ArrayList<>();
        for (CitysEntity.CityEntity city : mCities) {
            names.add(city.name);
        }
        mViewCity.setAdapter(new ListWheelAdapter(names));
        // setCurrentItem(0) fires onChanged, and so updateAreas, only if the city wheel was
        // elsewhere; the explicit updateAreas below covers the case where it was already at 0.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    private void updateAreas() {
        mAreas = mCities.get(mViewCity.getCurrentItem()).area;
        mViewArea.setAdapter(new ListWheelAdapter(mAreas));
        mViewArea.setCurrentItem(0);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Any other wheel refreshes the areas; only the city wheel reaches this branch, since it
        // and the province wheel are the only ones registered.
        if (wheel == mViewProvince) {
            updateCities();
        } else {
            updateAreas();
        }
    }

    public void setTextColor(int color) {
        mViewProvince.setTextColor(color);
        mViewCity.setTextColor(color);
        mViewArea.setTextColor(color);
    }

    public void setTextSize(int size) {
        mViewProvince.setTextSize(size);
        mViewCity.setTextSize(size);
        mViewArea.setTextSize(size);
    }

    public void setVisibleItems(int count) {
        mViewProvince.setVisibleItems(count);
        mViewCity.setVisibleItems(count);
        mViewArea.setVisibleItems(count);
    }

    public void setIsCyclic(boolean isCyclic) {
        mViewProvince.setCyclic(isCyclic);
        mViewCity.setCyclic(isCyclic);
        mViewArea.setCyclic(isCyclic);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The constructor's context must be an Activity; the popup is anchored to its window's decor
     * view at the bottom edge.
     */
    public void show() {
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows list entries by index, keeping a reference to the list rather than a copy.
     */
    private static class ListWheelAdapter implements WheelAdapter {

        private final List<String> mItems;

        ListWheelAdapter(List<String> items) {
            mItems = items;
        }

        @Override
        public int getItemsCount() {
            return mItems.size();
        }

        @Override
        public String getItem(int index) {
            return mItems.get(index);
        }

        @Override
        public int getMaximumLength() {
            return -1;
        }
    }
}

/*
 * Reads the city.json asset once at construction and uses Gson to turn it into a map from each
 * city name to its list of areas, dropping the province level.
 */
package com.ixverex.tourist.guide.control;

import android.content.Context;

import com.ixverex.tourist.guide.been.CitysEntity;
import com.ixverex.tourist.guide.utils.JAssetsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class ParseCityJson {

    private String Tag = "ParseCityJson";

    private final String mJsonDataFromAssets;

    public ParseCityJson(Context context) {
        mJsonDataFromAssets = JAssetsUtils.getJsonDataFromAssets(context, "city.json");
    }

    /**
     * Any exception thrown while parsing is caught and ignored, so malformed JSON yields null
     * instead of an error.
     */
    private List<CitysEntity> getCityFromJson() {
        List<CitysEntity> citysEntityList = null;
        try {
            Gson gson = new Gson();
            citysEntityList = gson.fromJson(mJsonDataFromAssets
                    , new TypeToken<List<CitysEntity>>() {
                    }.getType());


        } catch (Exception e) {

        }
        return citysEntityList;
    }

    /**
     * Returns null when parsing failed. If a city name appears under two provinces, only the later
     * province's area list is kept, because put overwrites the earlier entry.
     */
    public HashMap<String, List<String>> getCityMap() {
        List<CitysEntity> citysEntityList = getCityFromJson();
        if (citysEntityList == null) {
            return null;
        }
        HashMap<String, List<String>> citys = new HashMap<>();
        for (CitysEntity province : citysEntityList) {
            for (CitysEntity.CityEntity city : province.city) {
                citys.put(city.name, city.area);
            }
        }
        return citys;

    }
}

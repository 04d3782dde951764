/*
 * Holds a guide's service settings: setMeal, the area string and the two prices notCarPrice and
 * hadCarPrice, all read through getters.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;

/**
 * 向导服务设置
 */
public class ServiceSetEntity implements Serializable {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity implements Serializable {
        /**
         * 0 = no car, 1 = with car.
         */
        private int setMeal;
        /**
         * Service areas, comma separated.
         */
        private String area;
        /**
         * The prices are plain ints, so they stay 0 if never set.
         */
        private int notCarPrice;
        private int hadCarPrice;

        public int getSetMeal() {
            return setMeal;
        }

        public String getArea() {
            return area;
        }

        public int getNotCarPrice() {
            return notCarPrice;
        }

        public int getHadCarPrice() {
            return hadCarPrice;
        }
    }
}

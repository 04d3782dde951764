/*
 * Two-level name tree: an entry with a list of cities, each city holding its area names as
 * strings. Fields are public, with no accessors.
 */
package com.ixverex.tourist.guide.been;

import java.io.Serializable;
import java.util.List;

public class CitysEntity implements Serializable {

    public String name;

    public List<CityEntity> city;

    public static class CityEntity implements Serializable {
        public String name;
        public List<String> area;
    }
}

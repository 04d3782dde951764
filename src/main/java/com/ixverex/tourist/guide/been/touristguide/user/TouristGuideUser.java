/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.ixverex.tourist.guide.been.touristguide.user;

import java.io.Serializable;

public class TouristGuideUser implements Serializable {
}

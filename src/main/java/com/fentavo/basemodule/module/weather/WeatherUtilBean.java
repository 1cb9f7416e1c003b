/*
 * Serializable holder that pairs a weather id and its text with an icon resource.
 */
package com.fentavo.basemodule.module.weather;

import java.io.Serializable;

/**
 * 天气实体
 */
public class WeatherUtilBean implements Serializable {


    public int weatherId;
    public String weather;
    public int iconRes;

}

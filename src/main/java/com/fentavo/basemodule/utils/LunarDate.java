/*
 * Takes the lunar date once, in the constructor; toString keeps reporting that day even if it is
 * called later.
 */
package com.fentavo.basemodule.utils;

import com.nlf.calendar.Lunar;

import java.util.Date;

/**
 * 农历日期：toString 给出今天的农历月日，如 冬月廿三
 */
public class LunarDate {

    private final Lunar lunar;

    public LunarDate() {
        lunar = Lunar.fromDate(new Date());
    }

    @Override
    public String toString() {
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }
}

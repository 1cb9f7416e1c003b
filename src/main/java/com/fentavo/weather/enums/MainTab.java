/*
 * Lists the bottom tabs that MainActivity creates, in declaration order. Each constant carries a
 * label string resource that also serves as the tab tag, an icon drawable, the fragment class to
 * show and a null argument Bundle.
 */
package com.fentavo.weather.enums;

import android.os.Bundle;

import com.fentavo.homemodel.ui.fragment.HomeFragment;
import com.fentavo.minemodule.ui.fragment.MineFragment;
import com.fentavo.weather.R;

public enum MainTab {

    Tab_01(1, R.string.mianTab1, R.drawable.main_style_one,
            HomeFragment.class, null),
    Tab_04(2, R.string.mianTab4, R.drawable.main_style_four,
            MineFragment.class, null);


    /**
     * A tab's position comes from declaration order, not from Id: Tab_04 has Id 2 but sits at
     * index 1.
     */
    private int Id;
    private int Tag;// 文字
    private int ImageId;// 图片
    private Class clazz;
    private Bundle builde;

    private MainTab(int id, int tag, int imageId, Class clazz, Bundle builde) {
        this.Id = id;
        this.Tag = tag;
        this.ImageId = imageId;
        this.clazz = clazz;
        this.builde = builde;
    }


    public int getId() {
        return Id;
    }

    /**
     * Setters change the single shared enum constant, so every later reader sees the new value,
     * including the next tab rebuild in MainActivity.
     */
    public void setId(int id) {
        Id = id;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }

    public int getImageId() {
        return ImageId;
    }

    public void setImageId(int imageId) {
        ImageId = imageId;
    }

    public Class getClazz() {
        return clazz;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public Bundle getBuilde() {
        return builde;
    }

    public void setBuilde(Bundle builde) {
        this.builde = builde;
    }
}

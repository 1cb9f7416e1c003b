/*
 * Builds a news row entirely in code and fills it from one IBasicCPUData item. The constructor
 * lays out a weighted text column beside a fixed-size thumbnail. setItemData then puts the item's
 * title, source and image into those views through the AQuery passed in.
 */
package com.fentavo.basemodule.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.fentavo.basemodule.R;
import com.fentavo.basemodule.utils.AppUtils;

import java.io.File;

/**
 * 描述： 资讯列表的一行：左边标题和来源，右边配图
 */
public class NativeCPUView extends LinearLayout {

    private TextView tvTitle;
    private TextView tvSource;
    private ImageView ivThumb;

    public NativeCPUView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int padding = AppUtils.dip2px(context, 12);
        setPadding(padding, padding, padding, padding);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Width 0 with weight 1 makes the text column take whatever width the thumbnail and
        // padding leave.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvTitle = new TextView(context);
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        // Sizes passed to setTextSize are in sp.
        tvTitle.setTextSize(16);
        // Long titles stop at two lines and end with an ellipsis.
        tvTitle.setMaxLines(2);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(tvTitle);

        tvSource = new TextView(context);
        tvSource.setTextColor(getResources().getColor(R.color.news_source));
        tvSource.setTextSize(12);
        LayoutParams sourceParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sourceParams.topMargin = AppUtils.dip2px(context, 8);
        texts.addView(tvSource, sourceParams);

        ivThumb = new ImageView(context);
        ivThumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail is a fixed 112 by 84 dp box, a 4:3 shape; CENTER_CROP fills it and trims
        // whatever overflows.
        LayoutParams thumbParams = new LayoutParams(AppUtils.dip2px(context, 112), AppUtils.dip2px(context, 84));
        thumbParams.leftMargin = AppUtils.dip2px(context, 12);
        addView(ivThumb, thumbParams);
    }

    /**
     * 显示一条内容的标题、来源和配图；配图是本地图片文件，由 AQuery 异步解码后放进图片控件。
     */
    public void setItemData(IBasicCPUData data, AQuery aq) {
        aq.id(tvTitle).text(data.getTitle());
        aq.id(tvSource).text(data.getSource());
        // The thumbnail value is opened as a local File path.
        aq.id(ivThumb).image(new File(data.getThumbUrl()), 0);
    }
}

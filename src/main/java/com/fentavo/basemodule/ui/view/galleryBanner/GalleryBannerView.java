/*
 * Shows a generic list as a paged banner, with the neighbours of the current page visible at the
 * sides. update copies the data and installs a fresh adapter that builds each page through the
 * caller's callback. startScroll posts a task on this view that keeps reposting itself and
 * advances one page each time. The data list, placeholder and callbacks are shared fields that the
 * adapter reads whenever it builds a page.
 */
package com.fentavo.basemodule.ui.view.galleryBanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fentavo.basemodule.R;
import com.fentavo.basemodule.utils.DpPxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 画廊式轮播：当前页居中，左右露出相邻页；startScroll 后每隔 SCROLL_INTERVAL 翻到下一页，最后一页之后回到第一页。
 */
public class GalleryBannerView<T> extends FrameLayout {

    /** 自动翻页间隔（毫秒） */
    public static final long SCROLL_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final List<T> dataList = new ArrayList<>();
    private int placeholder;
    private AdapterCallback<T> adapterCallback;
    private OnItemClickEvent<T> onItemClickEvent;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one item there is nothing to advance to, but the task still reposts, so
            // the timer keeps running. Wrapping uses the remainder: with 3 items, page 2 goes to
            // (2 + 1) % 3 = 0.
            if (dataList.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % dataList.size());
            }
            postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public GalleryBannerView(Context context) {
        this(context, null);
    }

    public GalleryBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // 左右留白并不裁剪，相邻页露在两侧
        int side = DpPxUtil.dip2px(context, 30);
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(DpPxUtil.dip2px(context, 10));
        // Keeps two pages alive on each side so the partly visible neighbours are already built.
        viewPager.setOffscreenPageLimit(2);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置数据：每页加载 item_gallery_banner，图片加载完成前显示 placeholder，由 adapterCallback 绑定，点击回调 onItemClickEvent
     */
    public void update(List<T> data, int placeholder, AdapterCallback<T> adapterCallback, OnItemClickEvent<T> onItemClickEvent) {
        this.dataList.clear();
        // The items are copied into this view's own list, so later changes to the caller's list do
        // not show until update runs again.
        this.dataList.addAll(data);
        this.placeholder = placeholder;
        this.adapterCallback = adapterCallback;
        this.onItemClickEvent = onItemClickEvent;
        // A new adapter makes the pager drop its pages and rebuild them from the new data.
        viewPager.setAdapter(new BannerAdapter());
    }

    /**
     * 开始自动翻页；重复调用只保留一个计时
     */
    public void startScroll() {
        removeCallbacks(scrollTask);
        postDelayed(scrollTask, SCROLL_INTERVAL);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // The page is inflated without attaching, so the container's layout params still
            // apply; it is added to the container by hand below.
            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_gallery_banner, container, false);
            ImageView imgPic = itemView.findViewById(R.id.img_pic);
            final T item = dataList.get(position);
            // The callback binds first, so the placeholder below only goes in when the callback
            // left the image empty. Both callbacks are used without null checks, so update must be
            // given non-null ones.
            adapterCallback.convert(itemView, item, position);
            // 图片未立即就绪（Glide 开始加载时会清空图片）时显示占位图，加载完成后被替换
            if (imgPic.getDrawable() == null) {
                imgPic.setImageResource(placeholder);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickEvent.onItemClick(itemView, item, position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 绑定每一页
     */
    public interface AdapterCallback<T> {
        void convert(View itemView, T item, int position);
    }

    /**
     * 点击某一页
     */
    public interface OnItemClickEvent<T> {
        void onItemClick(View itemView, T item, int position);
    }
}

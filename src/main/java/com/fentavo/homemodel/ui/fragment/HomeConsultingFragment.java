/*
 * Shows a paged, pull-to-refresh list of Baidu native content items for one channel. initView
 * builds the content manager and adapter through initAdListView and then asks for page 1.
 * Pull-down empties the list and asks for page 1 again, and pull-up asks for the next page. The
 * manager's callbacks either replace or extend nrAdList, depending on the shared isEmpty flag.
 * They also end the refresh state and show or hide the reload bar. MyAdapter reads nrAdList on
 * every call, so each change to the list is followed by notifyDataSetChanged.
 */
package com.fentavo.homemodel.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobads.nativecpu.CPUAdRequest;
import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;
import com.fentavo.basemodule.ui.base.BaseFragment;
import com.fentavo.basemodule.ui.view.NativeCPUView;
import com.fentavo.basemodule.utils.ToastUtils;
import com.fentavo.homemodel.R;
import com.fentavo.homemodel.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the manager's listener in initAdListView, so every loadAd
 * request returns through the callbacks below.
 */
public class HomeConsultingFragment extends BaseFragment implements NativeCPUManager.CPUAdListener {

    private static final String TAG = HomeConsultingFragment.class.getSimpleName();

    private NativeCPUManager mCpuManager;
    /**
     * Passed as the app id when the manager is created in initAdListView.
     */
    private final String YOUR_APP_ID = "YOUR_APP_ID";
    /**
     * The adapter and the item click handler both read this list. onAdLoaded may replace it with
     * the list the SDK delivers.
     */
    private List<IBasicCPUData> nrAdList = new ArrayList<>();
    private MyAdapter adapter;
    @BindView(R2.id.native_list_view)
    ListView listView;

    @BindView(R2.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.tv_reload)
    TextView tvReload;
    @BindView(R2.id.ll_reload)
    LinearLayout llReload;


    @Override
    public void onNoAd(String reason, int code) {
        //智能刷新控件处于刷新或加载更多中，需要通知它已经结束
        if(swipeRefreshLayout!=null) swipeRefreshLayout.finishRefresh().finishLoadMore();
        // Shows the reload bar; its text retries the current page through setListener.
        llReload.setVisibility(View.VISIBLE);
        ToastUtils.showToastDefault(getActivity(), "网络异常 请点击重新加载～");
    }

    @Override
    public void onAdClick() {
        Log.i(TAG, "onAdClick");
    }


    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void onVideoDownloadFailed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Builds a label from the item's download status. Values 0 to 100 give a progress text, so 42
     * gives "下载中：42%". The values 101, 102, 103 and 104 give install, resume, launch and
     * redownload texts. Any other status gives the download text, and an item that is not a
     * download gives "查看详情".
     */
    private String getBtnText(NativeResponse data) {
        if (data == null) {
            return "";
        }
        if (data.isDownloadApp()) {
            int status = data.getDownloadStatus();
            if (status >= 0 && status <= 100) {
                return "下载中：" + status + "%";
            } else if (status == 101) {
                return "点击安装";
            } else if (status == 102) {
                return "继续下载";
            } else if (status == 103) {
                return "点击启动";
            } else if (status == 104) {
                return "重新下载";
            } else {
                return "点击下载";
            }
        } else {
            return "查看详情";
        }
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> ads) {
        llReload.setVisibility(View.GONE);
        // A null or empty result changes nothing in the list; it only ends a running refresh or
        // load-more, as onNoAd does.
        if (ads != null && ads.size() > 0) {
            // isEmpty is true for a first-page request (initial load, refresh, resume), so the
            // reply replaces the list. After a pull-up it is false, so a page of 10 items arriving
            // after 10 shown gives 20 rows.
            if (isEmpty) {
                nrAdList = ads;
                swipeRefreshLayout.finishRefresh();
            } else {
                nrAdList.addAll(ads);
                swipeRefreshLayout.finishLoadMore();
            }
            // The adapter reads nrAdList directly, so the ListView redraws only after this call.
            adapter.notifyDataSetChanged();
        } else {
            swipeRefreshLayout.finishRefresh().finishLoadMore();
        }
    }

    @Override
    public void onAdError(String message, int code) {
        if(swipeRefreshLayout!=null)swipeRefreshLayout.finishRefresh().finishLoadMore();
        llReload.setVisibility(View.VISIBLE);
        ToastUtils.showToastDefault(getActivity(), "网络异常 请点击重新加载～");
    }

    @Override
    public void onAdStatusChanged(String appPackageName) {
        if (TextUtils.isEmpty(appPackageName) || nrAdList == null) {
            return;
        }
        int count = nrAdList.size();
        for (int i = 0; i < count; ++i) {
            IBasicCPUData data = nrAdList.get(i);
            if (data == null || !data.isDownloadApp()) {
                continue;
            }
            String adAppPackage = data.getAppPackageName();
            if (appPackageName.equals(adAppPackage)) {
            }
        }
    }

    /**
     * An inner class, so getCount and getItem always see the fragment's current nrAdList, even
     * after onAdLoaded has replaced it.
     */
    class MyAdapter extends BaseAdapter {
        LayoutInflater inflater;
        AQuery aq;

        public MyAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // One AQuery is shared by every row for its text and image loading.
            aq = new AQuery(context);
        }

        public int getCount() {
            return nrAdList.size();
        }

        public IBasicCPUData getItem(int position) {
            return nrAdList.get(position);
        }

        public long getItemId(int position) {
            // Positions double as ids, so ids are only stable until the list changes.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Log.i(TAG, "position is " + position);
            IBasicCPUData adData = getItem(position);
            View view = null;
            // A recycled row is emptied so that it holds only the item view added below.
            if (convertView != null) {
                view = convertView;
                ((ViewGroup) view).removeAllViews();
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_native_listview_item, null);
            }


            // Each call builds a fresh NativeCPUView for the item, instead of reusing the recycled
            // row's old child.
            NativeCPUView itemView = new NativeCPUView(getActivity());
            if (itemView.getParent() != null) {
                ((ViewGroup) (itemView.getParent())).removeView(itemView);
            }
            itemView.setItemData(adData, aq);

            ((ViewGroup) view).addView(itemView);
            // 注册 itemView展示监控，用于广告曝光监控
            adData.onImpression(view);
            return view;
        }

        /**
         * Type 1 sets text and type 2 loads an image. Any other type leaves the view visible and
         * unchanged. Empty content hides the view, and a loaded bitmap is applied only while the
         * image view is still visible.
         */
        private void bindData2View(View view, String content, int type) {
            if (TextUtils.isEmpty(content)) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                if (type == 1) {
                    aq.id(view).text(content);
                } else if (type == 2) {
                    aq.id(view).image(content, false, true, 0, 0, new BitmapAjaxCallback() {
                        @Override
                        protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
                            if (iv.getVisibility() == View.VISIBLE) {
                                iv.setImageBitmap(bm);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds a new request on each call and sets a 10 * 1000 = 10000 ms timeout. It then asks for
     * the given page of mChannelId.
     */
    public void loadAd(int page){
        CPUAdRequest.Builder adRequestBuilder = new CPUAdRequest.Builder();
        adRequestBuilder.setDownloadAppConfirmPolicy(1);
        mCpuManager.setRequestParameter(adRequestBuilder.build());
        mCpuManager.setRequestTimeoutMillis(10 * 1000);
        mCpuManager.loadAd(page, mChannelId, true);
    }

    /**
     * Replaced by the constructor argument, which the arguments keep for a recreated fragment.
     */
    private int mChannelId = 1001;
    /**
     * Starts at 1. Refresh sets it back to 1, and load-more raises it before the request. A failed
     * load-more keeps the raised value, so a retry asks for that same page.
     */
    private int mPageIndex = 1;
    private boolean isEmpty = true;//控制刷新逻辑 默认会调用加载数据
    private int position;

    /**
     * For the system, which recreates the fragment with this constructor and its arguments.
     */
    public HomeConsultingFragment() {
    }

    /**
     * Only channelId goes into the arguments; position is kept in the field alone.
     */
    public HomeConsultingFragment(int channelId, int position) {
        this.mChannelId = channelId;
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("channelId", channelId);
        setArguments(args);
    }

    @Override
    protected int getViewID() {
        return R.layout.fragment_home_consulting;
    }

    @Override
    protected void initView(View view) {
        // The saved argument wins over the field. If the key is missing, the field's current value
        // stays.
        if (getArguments() != null) mChannelId = getArguments().getInt("channelId", mChannelId);
        swipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        swipeRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Must run before loadAd, because it creates mCpuManager and the adapter that the
        // callbacks use.
        initAdListView();
        //默认会调用加载数据
        if (isEmpty)
            loadAd(mPageIndex);

        //下拉刷新事件
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isEmpty = true;
                // The list is emptied and redrawn before the request, so old rows disappear even
                // if the reload fails.
                nrAdList.clear();
                adapter.notifyDataSetChanged();
                mPageIndex = 1;
                loadAd(mPageIndex);
            }
        });
        //上拉加载更多事件
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Clearing the flag makes onAdLoaded append this page instead of replacing the
                // list.
                isEmpty = false;
                mPageIndex++;
                loadAd(mPageIndex);
            }
        });
    }

    @Override
    protected void setListener() {
        tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the current page with isEmpty unchanged, so the reply replaces or
                // appends just as the failed request would have.
                loadAd(mPageIndex);
            }
        });
    }

    private void initAdListView() {
        // Passing this as the listener routes every result of loadAd to the callbacks above.
        mCpuManager = new NativeCPUManager(getActivity(), YOUR_APP_ID, this);
        listView.setCacheColorHint(Color.WHITE);
        adapter = new MyAdapter(getActivity());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                Log.i(TAG, "NativeCPUAdActivity.onItemClick");
                // The click index is used directly as the position in nrAdList.
                IBasicCPUData adData = nrAdList.get(index);
                adData.handleClick(view);
            }
        });

        listView.setAdapter(adapter);
    }
    @Override
    public void onResume() {
        super.onResume();
        // A resume requests the first page again only while isEmpty is true, so the reply replaces
        // the list; after a load-more, asking again would append the current page a second time.
        if (isEmpty)
            loadAd(mPageIndex);
    }
}

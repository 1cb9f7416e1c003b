/*
 * Shows a list of image strings in a scrolling gallery banner and receives that list through the
 * DataContract view callbacks. showDataInfo shows the banner and starts its scrolling for a
 * non-empty list, and hides it for an empty one. Each banner item is bound by MyAdapterCallback,
 * which loads the item's string into its image with a center crop and 4 dp rounded corners.
 * ButterKnife binds the annotated views, and view setup, listeners, loading hooks and item taps do
 * nothing.
 */
package com.fentavo.dressmodule.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fentavo.basemodule.network.contract.DataContract;
import com.fentavo.basemodule.ui.base.BaseFragment;
import com.fentavo.basemodule.ui.view.galleryBanner.GalleryBannerView;
import com.fentavo.basemodule.utils.DpPxUtil;
import com.fentavo.basemodule.utils.ImageUtil;
import com.fentavo.basemodule.utils.RoundedCornersTransform;
import com.fentavo.dressmodule.R;
import com.fentavo.dressmodule.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DressFragment extends BaseFragment implements DataContract.View<List<String>> {

    @BindView(R2.id.tv_area)
    TextView tv_area ;
    @BindView(R2.id.tv_today)
    TextView tv_today ;
    @BindView(R2.id.tv_tomorrows)
    TextView tv_tomorrows ;
    @BindView(R2.id.banner_view)
    GalleryBannerView bannerView ;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout ;

    private DataContract.Presenter presenter ;

    @Override
    protected int getViewID() {
        return R.layout.fragment_dress;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(DataContract.Presenter presenter) {
        this.presenter = presenter ;
    }

    @Override
    public void showDataInfo(List<String> data) {
        // An empty list hides the banner so no blank gallery stays on screen.
        if (data.size()>0){
            bannerView.setVisibility(View.VISIBLE);
            // Items go to MyAdapterCallback for binding and to MyOnItemClickEvent for taps, and
            // the mipmap resource is passed to the banner as given.
            bannerView.update(data, R.mipmap.icon_share_file, new MyAdapterCallback(), new MyOnItemClickEvent());
            // Scrolling starts only after update has received the new items.
            bannerView.startScroll();
        }else{
            bannerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    /**
     * Binds one banner item by using its string as the image source for the item's img_pic view.
     */
    class MyAdapterCallback implements GalleryBannerView.AdapterCallback<String> {

        @Override
        public void convert(View itemView, String item, int position) {
            ViewHolder holder = new ViewHolder(itemView);
            // The radius is given as 4 dp and converted to pixels by DpPxUtil using the activity.
            RoundedCornersTransform transform = new RoundedCornersTransform(getActivity(), DpPxUtil.dip2px(getActivity(),4));//设置圆角
            transform.setNeedCorner(true, true, true, true);
            // CenterCrop runs first, so the corners are rounded on the already cropped image.
            RequestOptions options = new RequestOptions()
                    .transform( new CenterCrop(),transform);
            ImageUtil.getInstance().loadNormalImage(getContext(), item, holder.imgPic,options);
        }

        /**
         * Looks up the image view each time convert runs, so nothing is cached on the item view.
         */
        class ViewHolder{
            ImageView imgPic ;
            ViewHolder(View view){
                imgPic = view.findViewById(R.id.img_pic);
            }
        }
    }

    /**
     * Taps on banner items are accepted but have no effect.
     */
    class MyOnItemClickEvent implements GalleryBannerView.OnItemClickEvent<String> {
        @Override
        public void onItemClick(View itemView, String item, int position) {
        }
    }
}

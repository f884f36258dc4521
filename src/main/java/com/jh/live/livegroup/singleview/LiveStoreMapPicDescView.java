/*
 * Shows one store's summary card. The full constructor inflates the layout, caches its child views
 * in a ViewHolder, and posts a request with the store id, the device's last known coordinates and
 * the equipment status from the detail model. setViews draws a non-null response: it loads the
 * cover image, picks overlays from the equipment status, and fills in the address, distance and
 * name. It also shows a payment reminder for some states and maps the grade string to an icon
 * through getGovGradeImg. Tapping the card opens the live store detail through an implementation
 * looked up at run time, and every started request is kept in a list so onViewDestory can cancel
 * them all.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.amapcomponent.supermap.utils.StoresLiveUtils;
import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.ImageLoadStateListener;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.GetLiveMapListChildResNew;
import com.jh.live.livegroup.model.MapPicDescRequset;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.utils.ComponentUtil;
import com.jh.live.utils.DisplayUtils;
import com.jh.amapcomponent.mapgroup.utils.GetLocationUtils;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.net.NetStatus;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

//门店图片描述
public class LiveStoreMapPicDescView extends ALiveStoreView {

    private Context mContext;
    /**
     * Supplies the store id and equipment status for the request, so it must be set before
     * initViewOper runs.
     */
    private LiveStoreDetailModel mModel;
    /**
     * Shared location helper; its last known latitude and longitude feed both the request and the
     * detail screen opened on tap.
     */
    private GetLocationUtils getLocationUtils; // 获取定位
    ViewHolder mViewHolder;
    private String alias;
    /**
     * Each request started by getStoreInfo is added here, and onViewDestory cancels them and
     * empties the list.
     */
    private List<CommonHttpTask> commonHttpTaskList = new ArrayList<>();

    /**
     * Only fetches the location helper and inflates nothing, so this constructor alone leaves
     * mViewHolder null.
     */
    public LiveStoreMapPicDescView(Context context) {
        super(context);
        mContext = context;
        getLocationUtils = GetLocationUtils.getInstance(mContext);
    }

    /**
     * initView must come before initViewOper because the response handler writes into the
     * ViewHolder that initView creates.
     */
    public LiveStoreMapPicDescView(Context context, LiveStoreDetailModel mModel, int h, int type, String alias) {
        this(context);
        this.hight = h;
        this.type = type;
        this.mModel = mModel;
        this.alias = alias;
        initView();
        initViewOper();

    }

    /**
     * Looks up every child the card uses once, so setViews and the image listener need not search
     * the tree again.
     */
    private ViewHolder initViewHolder(View view) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.store_viewpager_item_image = (ImageView) view.findViewById(R.id.store_viewpager_item_image);
        viewHolder.cover_view_address_bg = (ImageView) view.findViewById(R.id.cover_view_address_bg);
        viewHolder.cover_view_bg = (ImageView) view.findViewById(R.id.cover_view_bg);
        viewHolder.store_page_of_view = (TextView) view.findViewById(R.id.store_page_of_view);
        //地址
        viewHolder.store_viewpager_address = (TextView) view.findViewById(R.id.store_viewpager_address);
        //门店名称
        viewHolder.store_viewpager_name = (TextView) view.findViewById(R.id.store_viewpager_name);
        viewHolder.store_viewpager_distance = (TextView) view.findViewById(R.id.store_viewpager_distance);
        viewHolder.store_info_camera_close_ll = (RelativeLayout) view.findViewById(R.id.store_info_camera_close_ll);
        //根页面
        viewHolder.store_viewpager_rl = (RelativeLayout) view.findViewById(R.id.rl_root);

        //底部
        viewHolder.store_page_of_server = view.findViewById(R.id.store_page_of_server);
        viewHolder.store_page_of_server_info = (TextView) view.findViewById(R.id.store_page_of_server_info);
        //政务相关
        viewHolder.store_info_govgrade = (ImageView) view.findViewById(R.id.store_info_govgrade);
        //曝光
        viewHolder.store_info_exposure = (ImageView) view.findViewById(R.id.store_info_exposure);
        //进度条
        viewHolder.progressBar = view.findViewById(R.id.progressbar_center);
        // The tag lets code that holds only the root view get back to this holder.
        view.setTag(viewHolder);
        return viewHolder;
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // With attachToRoot true, inflate returns this view itself, so the lookups in
        // initViewHolder search the children just added.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.livestore_map_pic_desc,
                LiveStoreMapPicDescView.this, true);
        mViewHolder = initViewHolder(view);
    }



    private void initViewOper() {
        getStoreInfo();
    }


    //门店滑动图片描述
    private void getStoreInfo() {
        // Coordinates are sent as decimal strings of the last known location, and the status as
        // its integer text; for example, status 3 is sent as "3".
        MapPicDescRequset request = new MapPicDescRequset();
        request.setStoreId(mModel.getStoreId());
        request.setLat(String.valueOf(getLocationUtils.getLastLatitude()));
        request.setLng(String.valueOf(getLocationUtils.getLastLongitude()));
        request.setEquipmentStatus(mModel.getmStatus() + "");
        CommonHttpTask task = HttpRequestUtils.postHttpData(request, HttpUtils.GetMapStoreBase(), new ICallBack<GetLiveMapListChildResNew>() {
            @Override
            public void success(GetLiveMapListChildResNew getLiveMapListChildResNew) {
                // A null response leaves the card as inflated; failures are ignored the same way,
                // so no error is shown.
                if (getLiveMapListChildResNew != null) {
                    GetLiveMapListChildResNew changeMapCommonData = getLiveMapListChildResNew;
                    setViews(mViewHolder, changeMapCommonData);
                }
            }

            @Override
            public void fail(String s, boolean b) {

            }
        }, GetLiveMapListChildResNew.class);
        commonHttpTaskList.add(task);
    }

    @Override
    public void onViewCreate() {

    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewStop() {

    }

    @Override
    public void onViewDestory() {
        for (CommonHttpTask task : commonHttpTaskList) {
            if (task != null) {
                task.cancleTask();
            }
        }
        // Clearing the list means a later destroy finds no tasks left to cancel.
        commonHttpTaskList.clear();
    }

    /**
     * 给界面赋值
     *
     * @param storeDto
     */
    private void setViews(ViewHolder viewHolder1, final GetLiveMapListChildResNew storeDto) {
        // The thumbnail URL is derived for a 1280 by 774 image. The loader shows black while
        // loading and grey on error, and the listener shows the spinner only between the start and
        // either success or failure.
        final String imageThumbnail = DisplayUtils.getImageThumbnail(storeDto.getStoreImage(), 1280, 774);
        //普通图片
        JHImageLoader.with(mContext)
                .url(imageThumbnail)
                .error(R.color.color_666666)
                .placeHolder(R.color.black)
                .scale(2)
                .setLoadStateListener(new ImageLoadStateListener() {

                    @Override
                    public void onLoadStarted(Object userTag) {
                        viewHolder1.progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoading(float percent) {

                    }

                    @Override
                    public void onLoadSucceed(Drawable bitmap) {
                        viewHolder1.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        viewHolder1.progressBar.setVisibility(View.GONE);
                    }
                })
                .into(viewHolder1.store_viewpager_item_image);

        //判断状态
        if (!(storeDto.getEquipmentStatus() == 1 || storeDto.getEquipmentStatus() == 2)) {
            if (storeDto.getEquipmentStatus() == 3 || storeDto.getEquipmentStatus() == 4) {
                if (viewHolder1.store_viewpager_item_image != null) {
                    viewHolder1.store_info_camera_close_ll.setVisibility(View.GONE);
                    viewHolder1.cover_view_address_bg.setVisibility(View.VISIBLE);
                    viewHolder1.cover_view_bg.setVisibility(View.GONE);
                }
            } else {
                if (storeDto.getEquipmentStatus() == 5 || storeDto.getEquipmentStatus() >= 500) {
                    if (viewHolder1.store_viewpager_item_image != null) {
                        viewHolder1.store_info_camera_close_ll.setVisibility(View.GONE);
                        viewHolder1.cover_view_address_bg.setVisibility(View.VISIBLE);
                        viewHolder1.cover_view_bg.setVisibility(View.GONE);
                    }
                } else {
                    if (viewHolder1.store_viewpager_item_image != null) {
                        viewHolder1.store_info_camera_close_ll.setVisibility(View.VISIBLE);
                        viewHolder1.cover_view_address_bg.setVisibility(View.GONE);
                        viewHolder1.cover_view_bg.setVisibility(View.VISIBLE);
                    }
                    viewHolder1.store_viewpager_rl.setOnClickListener(null);
                }
            }

        } else {
            if (viewHolder1.store_viewpager_item_image != null) {
                viewHolder1.store_info_camera_close_ll.setVisibility(View.GONE);
                viewHolder1.cover_view_address_bg.setVisibility(View.VISIBLE);
                viewHolder1.cover_view_bg.setVisibility(View.GONE);
            }
        }
        // A tap first checks the network and shows a toast when offline. The launch interface is
        // looked up at tap time, and if the lookup returns null the tap does nothing.
        viewHolder1.store_viewpager_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetStatus.hasNet(mContext)) {
                    BaseToast.getInstance(mContext, "无网络连接，无法获取数据").show();
                    return;
                }

                IStartLiveInterface iShowMapView = (IStartLiveInterface) ImplerControl.getInstance()
                        .getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
                if (iShowMapView != null) {
                    int status = storeDto.getEquipmentStatus();
                    // This is the same status set as the overlay choice above: only statuses 1 to
                    // 5 or 500 and up open the detail screen. The call passes the device's last
                    // known coordinates rather than the store's, with 0 and an empty string as the
                    // last two arguments.
                    if (status == 1 || status == 2|| status == 3 || status == 4 || status == 5 || status >= 500) {
                        iShowMapView.startLiveStoreDetailActivityNew(storeDto.getAppId(),
                                storeDto.getStoreId(), storeDto.getShopAppId(), getLocationUtils.getLastLatitude() + ""
                                , getLocationUtils.getLastLongitude() + "", storeDto.getStoreImage(), status, storeDto.getStoreName(), 0, "");
                    }
                }
            }
        });


        // The page indicator is always hidden on this single card.
        viewHolder1.store_page_of_view.setVisibility(View.GONE);

        //地址
        String storeAddress = storeDto.getStoreAddress();
        // A missing address becomes empty, so the label reads only its prefix instead of the word
        // null that string concatenation would produce.
        if (TextUtils.isEmpty(storeAddress)) {
            storeAddress = "";
        }
        //底部状态
        int state = storeDto.getState();
        // States 2, 3 and 5 show the bottom bar, filled with the reminder text, only when a
        // reminder message exists. Every other state, or an empty message, hides the bar.
        if (state == 2 || state == 3 || state == 5) {
            if (TextUtils.isEmpty(storeDto.getRemindPayMsg())) {
                viewHolder1.store_page_of_server.setVisibility(View.GONE);
            } else {
                viewHolder1.store_page_of_server_info.setText(storeDto.getRemindPayMsg());
                viewHolder1.store_page_of_server.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder1.store_page_of_server.setVisibility(View.GONE);
        }

        // Every branch here hides the exposure icon, whatever the state or the supervise lookup
        // returns.
        if (state == 4 || state == 5) {
            if (ComponentUtil.getSupervise() != null) {
                viewHolder1.store_info_exposure.setVisibility(View.GONE);
            } else {
                viewHolder1.store_info_exposure.setVisibility(View.GONE);
            }
        } else {
            viewHolder1.store_info_exposure.setVisibility(View.GONE);
        }

        // The raw distance is converted to display text and stored back on the response before it
        // is shown.
        storeDto.setRealDistance(StoresLiveUtils.changeDiatanceNew(storeDto.getDistance()));
        viewHolder1.store_viewpager_address.setText("地址：" + storeAddress);
        viewHolder1.store_viewpager_distance.setText(storeDto.getRealDistance());
        viewHolder1.store_viewpager_name.setText(storeDto.getStoreName());

        //	判断政务星级

        int grade = getGovGradeImg(storeDto.getGovGrade());
        if (grade == 0) {
            viewHolder1.store_info_govgrade.setVisibility(View.GONE);
        } else {
            viewHolder1.store_info_govgrade.setVisibility(View.VISIBLE);
            viewHolder1.store_info_govgrade.setBackgroundResource(grade);
        }
    }


    /**
     * Matches the grade text exactly, ignoring letter case. A letter A to C, a bar and a digit 1
     * to 3 picks a store_info icon, while a letter, a bar and a letter A to C picks a face icon,
     * and a lone digit 1 to 5 picks a star. For example, "b|2" returns store_info_b_2, and null,
     * blank or any other text returns 0.
     */
    public int getGovGradeImg(String govGrade) {

        if ("A|1".equalsIgnoreCase(govGrade)) {
            return R.drawable.store_info_a_1;
        }
        if ("A|2".equalsIgnoreCase(govGrade)) {
            return R.drawable.store_info_a_2;
        }
        if ("A|3".equalsIgnoreCase(govGrade)) {
            return R.drawable.store_info_a_3;
        }

        if ("B|1".equalsIgnoreCase(govGrade)) {
            return R.drawable.store_info_b_1;
        }
        if ("B|2".equalsIgnoreCase(govGrade)) {
            return R.drawable.store_info_b_2;
        }
        if ("B|3".equalsIgnoreCase(govGrade)) {
            return R.drawable.store_info_b_3;
        }

        if ("C|1".equalsIgnoreCase(govGrade)) {
            return R.drawable.store_info_c_1;
        }
        if ("C|2".equalsIgnoreCase(govGrade)) {
            return R.drawable.store_info_c_2;
        }
        if ("C|3".equalsIgnoreCase(govGrade)) {
            return R.drawable.store_info_c_3;
        }

        if ("A|A".equalsIgnoreCase(govGrade)) {
            return R.drawable.face_a_smile;
        }
        if ("A|B".equalsIgnoreCase(govGrade)) {
            return R.drawable.face_a_normal;
        }
        if ("A|C".equalsIgnoreCase(govGrade)) {
            return R.drawable.face_a_cry;
        }

        if ("B|A".equalsIgnoreCase(govGrade)) {
            return R.drawable.face_b_smile;
        }
        if ("B|B".equalsIgnoreCase(govGrade)) {
            return R.drawable.face_b_normal;
        }
        if ("B|C".equalsIgnoreCase(govGrade)) {
            return R.drawable.face_b_cry;
        }

        if ("C|A".equalsIgnoreCase(govGrade)) {
            return R.drawable.face_c_smile;
        }
        if ("C|B".equalsIgnoreCase(govGrade)) {
            return R.drawable.face_c_normal;
        }
        if ("C|C".equalsIgnoreCase(govGrade)) {
            return R.drawable.face_c_cry;
        }

        if ("1".equalsIgnoreCase(govGrade)) {
            return R.drawable.star_1;
        }
        if ("2".equalsIgnoreCase(govGrade)) {
            return R.drawable.star_2;
        }
        if ("3".equalsIgnoreCase(govGrade)) {
            return R.drawable.star_3;
        }
        if ("4".equalsIgnoreCase(govGrade)) {
            return R.drawable.star_4;
        }
        if ("5".equalsIgnoreCase(govGrade)) {
            return R.drawable.star_5;
        }

        return 0;
    }

    /**
     * Plain holder of the card's child views, filled once by initViewHolder and read by setViews
     * and its image load listener.
     */
    public class ViewHolder {
        private ImageView store_viewpager_item_image;

        private ImageView cover_view_address_bg;
        private ImageView cover_view_bg;
        private TextView store_page_of_view;
        private TextView store_viewpager_address;  //地址
        private TextView store_viewpager_name;    //门店名称
        private TextView store_viewpager_distance;    //门店距离
        private RelativeLayout store_info_camera_close_ll;
        private RelativeLayout store_viewpager_rl;
        private View store_page_of_server;
        private TextView store_page_of_server_info;
        private ImageView store_info_govgrade;
        private ImageView store_info_exposure;
        private ProgressBar progressBar;

    }
}

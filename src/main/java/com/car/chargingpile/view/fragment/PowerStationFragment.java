/*
 * Shows charging stations either as a paged list or as markers on an AMap map, filtered by a sort
 * choice and a charging-way choice that are held only as the text of two TextViews. Refresh,
 * load-more, the two popups, city events and search events all call the presenter's getStationList
 * with codes looked up from that text plus seachStr. getStationResult receives each list, puts it
 * in the adapter and redraws the markers from it. Tapping a marker runs jumpPoint, which fills a
 * station card and keeps the station in item for the collect, navigate and detail buttons. The
 * MapView created in onCreateView is driven by this fragment's resume, pause and destroy calls.
 */
package com.car.chargingpile.view.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.constant.RechargeWayEnum;
import com.car.chargingpile.constant.StationSortEnum;
import com.car.chargingpile.presenter.PowerStationFragmentPresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.ArithUtil;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.map.gaode.GaodeLocationManager;
import com.car.chargingpile.utils.zxing.activity.CaptureActivity;
import com.car.chargingpile.view.activity.CitySelectActivity;
import com.car.chargingpile.view.activity.HisSeachActivity;
import com.car.chargingpile.view.activity.StationInfoActivity;
import com.car.chargingpile.view.adapter.PowerHomeAdapter;
import com.car.chargingpile.view.interf.IPowerStationFragment;
import com.car.chargingpile.view.weight.BaseLoadMoreView;
import com.car.chargingpile.view.weight.CallServicePhone;
import com.car.chargingpile.view.weight.SelectPopView;
import com.car.chargingpile.view.weight.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PowerStationFragment extends BaseFragment<PowerStationFragmentPresenter> implements IPowerStationFragment, AMap.OnMarkerClickListener {

    @BindView(R.id.power_tv_city)
    TextView power_tv_city;
    @BindView(R.id.power_tv_type)
    TextView power_tv_type;
    @BindView(R.id.power_tv_sort)
    TextView power_tv_sort;
    @BindView(R.id.power_tv_map)
    TextView power_tv_map;
    @BindView(R.id.power_edit_location)
    EditText power_edit_location;
    @BindView(R.id.power_home_image_car)
    ImageView power_home_image_car;
    @BindView(R.id.power_home_image_map)
    ImageView power_home_image_map;

    @BindView(R.id.power_home_tv_gold_time)
    TextView power_home_tv_gold_time;
    @BindView(R.id.power_home_tv_gold_time2)
    TextView power_home_tv_gold_time2;
    @BindView(R.id.power_home_tv_gold_fei)
    TextView power_home_tv_gold_fei;
    @BindView(R.id.power_home_tv_gold_fei2)
    TextView power_home_tv_gold_fei2;
    @BindView(R.id.power_home_tv_map_area)
    TextView power_home_tv_map_area;
    @BindView(R.id.power_home_tv_map_distance)
    TextView power_home_tv_map_distance;
    @BindView(R.id.power_home_tv_card)
    TextView power_home_tv_card;
    @BindView(R.id.power_home_tv_cscount)
    SuperTextView power_home_tv_cscount;
    @BindView(R.id.power_home_tv_cscount2)
    SuperTextView power_home_tv_cscount2;
    @BindView(R.id.power_home_tv_csnane)
    TextView power_home_tv_csnane;
    @BindView(R.id.power_home_tv_csfei)
    SuperTextView power_home_tv_csfei;
    @BindView(R.id.power_home_tv_csfen)
    TextView power_home_tv_csfen;
    @BindView(R.id.con_map)
    ConstraintLayout con_map;
    @BindView(R.id.blv_station)
    BaseLoadMoreView blv_station;
    @BindView(R.id.power_con_list)
    ConstraintLayout power_con_list;
    @BindView(R.id.con_show_map)
    ConstraintLayout con_show_map;
    @BindView(R.id.tv_daohang)
    TextView tv_daohang;
    @BindView(R.id.tv_saoma)
    TextView tv_saoma;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;

    @BindView(R.id.power_fra_map)
    FrameLayout fraMap;

    private MapView mMapView;
    /**
     * True while the map frame is shown in place of the list; power_tv_map flips it.
     */
    private boolean isSHowMap;
    /**
     * popView1 lists the sort labels in item1, and popView2 lists the charging-way labels in
     * item2.
     */
    private SelectPopView popView1;
    private SelectPopView popView2;
    private List<String> item1 = new ArrayList<>();
    private List<String> item2 = new ArrayList<>();
    private PowerHomeAdapter powerHomeAdapter;
    boolean isLoading;
    private AMap aMap;
    /**
     * The list last drawn as markers, which is the adapter's own data list. onMarkerClick and
     * getCollectionStationResult search it, and it stays null until a non-empty result arrives.
     */
    private List<StationHomeReap> data;
    /**
     * The station whose card is open. jumpPoint sets it, and it stays null until a marker is
     * tapped.
     */
    private StationHomeReap item;
    /**
     * Collected state of item, taken from its collection flag in jumpPoint and flipped after a
     * successful collect call.
     */
    private boolean isCollect=true;
    /**
     * Search text sent with the list requests; it is empty until a search event arrives.
     */
    String seachStr;


    @Override
    protected PowerStationFragmentPresenter createPresenter() {
        return new PowerStationFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_power_station, container, false);
        ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    private void initView(View view, Bundle savedInstanceState) {
        // The map view is built in code and placed inside fraMap. It gets the saved state so the
        // map can restore itself.
        mMapView = new MapView(getActivity());
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        fraMap.addView(mMapView);
        initData();
    }

    private void initData() {
        // Set before any listener exists, so the first requests send an empty search string rather
        // than null.
        seachStr = "";
        powerHomeAdapter = new PowerHomeAdapter(new ArrayList<>());
        blv_station.getRv_coupon().setAdapter(powerHomeAdapter);
        // Load-more is the only request that passes false as the first argument; every other call
        // passes true. Both listeners read the current filters back from the label text through
        // getSCode.
        blv_station.addLoadMore(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getStationList(
                        false, StationSortEnum.getSCode(power_tv_sort.getText().toString())
                        , RechargeWayEnum.getSCode(power_tv_type.getText().toString())
                        ,seachStr);

            }
        });
        blv_station.addRefresh(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getStationList(
                        true, StationSortEnum.getSCode(power_tv_sort.getText().toString())
                        , RechargeWayEnum.getSCode(power_tv_type.getText().toString())
                        ,seachStr);

            }
        });

        // The popup rows use the same labels that getSCode later turns back into codes, so the
        // TextView text always maps to a known code once a row has been picked.
        item1.add(StationSortEnum.CRS.getSortMsg());
        item1.add(StationSortEnum.JULI.getSortMsg());
        item1.add(StationSortEnum.SCORE.getSortMsg());

        item2.add(RechargeWayEnum.ALL.getRewMsg());
        item2.add(RechargeWayEnum.ZK.getRewMsg());
        item2.add(RechargeWayEnum.JK.getRewMsg());
        item2.add(RechargeWayEnum.JM.getRewMsg());

        popView1 = new SelectPopView(getActivity(), item1);
        popView1.setOnItemClickListener(new SelectPopView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                // The label is set first so that later refresh and load-more calls read the new
                // choice. This request passes the picked item directly and reads the charging way
                // from power_tv_type.
                power_tv_sort.setText(item);
                mPresenter.getStationList(
                        true, StationSortEnum.getSCode(item)
                        , RechargeWayEnum.getSCode(power_tv_type.getText().toString())
                        ,seachStr);
                popView1.dismiss();
            }
        });
        popView2 = new SelectPopView(getActivity(), item2);
        popView2.setOnItemClickListener(new SelectPopView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                // Mirrors popView1: the picked way is stored as label text, and the sort is read
                // back from power_tv_sort.
                power_tv_type.setText(item);
                mPresenter.getStationList(
                        true, StationSortEnum.getSCode(power_tv_sort.getText().toString())
                        , RechargeWayEnum.getSCode(item)
                        ,seachStr);
                popView2.dismiss();
            }
        });

        powerHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data, so the id always comes from the
                // list as it is displayed.
                bundle.putInt("stationId", powerHomeAdapter.getData().get(position).getStationId());
                readyGo(StationInfoActivity.class, bundle);
            }
        });

        power_edit_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen search text comes back later as the "enent_station_seach" event
                // handled in onEvent.
                readyGo(HisSeachActivity.class);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }


    @Override
    public void onDestroy() {
        // Location updates are stopped and the map is destroyed before super.onDestroy. mMapView
        // is null afterwards.
        GaodeLocationManager.getInstance().stopLocation();
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void onEvent(EventBusBean event) {
        super.onEvent(event);
        switch (event.getTag()) {
            // Both city events show the current city and reload with the first sort code and the
            // all-ways code. The search text is kept, but the two filter labels are left as they
            // are.
            case "enent_cityselect":
            case "enent_citycallback":
                power_tv_city.setText(HomeFragment.currCity.getRegionName());
                if (mPresenter != null) {
                    mPresenter.getStationList(true, StationSortEnum.CRS.getSortCode()
                            , RechargeWayEnum.ALL.getRewCode(),seachStr);
                }
                break;
            case "enent_maplocation":
                // The location is only logged here.
                AMapLocation amapLocation = (AMapLocation) event.getMsgObj();
                Log.d("eventBusBean", amapLocation.getCity() + "     ");
                break;
            case "enent_station_seach":
                // The search text is stored and echoed into the box with the cursor at its end.
                // The list is then reloaded with the default sort and way, using the box text,
                // which equals seachStr.
                seachStr=event.getMsgStr();
                Log.d("asasa","seach = "+seachStr);
                if (mPresenter!=null){
                    power_edit_location.setText(seachStr);
                    power_edit_location.setSelection(seachStr.length());
                    mPresenter.getStationList(
                            true, StationSortEnum.CRS.getSortCode()
                            , RechargeWayEnum.ALL.getRewCode()
                            ,power_edit_location.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.power_tv_type, R.id.power_tv_sort, R.id.power_tv_map
            , R.id.power_tv_city, R.id.power_tv_cservice, R.id.tv_shoucang
            , R.id.tv_saoma, R.id.tv_daohang, R.id.con_show_map})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.power_tv_city: {
                // The city list is filled elsewhere. Until it exists, a toast is shown and no
                // screen opens.
                if (HomeFragment.cityBeanList == null) {
                    ToastUtils.showMessage("数据正在加载，请稍后再试...");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("CityBean", HomeFragment.cityBeanList);
                readyGo(CitySelectActivity.class, bundle);
            }
            break;
            case R.id.power_tv_sort: {
                if (!popView1.isShowing()) {
                    popView1.showAsDropDown(power_tv_sort);
                }
            }
            break;
            case R.id.power_tv_type: {
                if (!popView2.isShowing()) {
                    popView2.showAsDropDown(power_tv_type);
                }
            }
            break;
            case R.id.power_tv_map: {
                // Switching back to the list also hides the station card, so a card is only seen
                // over the map.
                isSHowMap = !isSHowMap;
                if (isSHowMap) {
                    power_con_list.setVisibility(View.GONE);
                    fraMap.setVisibility(View.VISIBLE);
                } else {
                    power_con_list.setVisibility(View.VISIBLE);
                    fraMap.setVisibility(View.GONE);
                    if (con_show_map.getVisibility() == View.VISIBLE) {
                        con_show_map.setVisibility(View.GONE);
                    }
                }
            }
            break;
            case R.id.power_tv_cservice: {
                CallServicePhone.getInstance().callPhone(getActivity());
            }
            break;
            // These cases read item, which is set only when a marker is tapped through jumpPoint.
            case R.id.con_show_map:
                Bundle bundle = new Bundle();
                bundle.putInt("stationId", item.getStationId());
                readyGo(StationInfoActivity.class, bundle);
                break;
            case R.id.tv_shoucang:
                mPresenter.collectionStation(item.getId());
                break;
            case R.id.tv_saoma:
                readyGo(CaptureActivity.class);
                break;
            case R.id.tv_daohang:
                AppUtils.regoMap(mContext,item.getLatitude(),item.getLongitude(),item.getStationName());
                break;
        }
    }

    @Override
    public void getStationResult(List<StationHomeReap> resp) {
        // Whatever the request type, the result replaces the adapter's data through setNewData,
        // and all markers are cleared. Only a non-empty list is drawn, which keeps drawMap from
        // building bounds over zero points.
        isLoading = false;
        if (resp != null && resp.size() > 0) {
            blv_station.setNothing(false);
            powerHomeAdapter.setNewData(resp);
            aMap.clear();
            drawMap(powerHomeAdapter.getData());
        } else {
            blv_station.setNothing(true);
            aMap.clear();

        }

    }

    @Override
    public void getCollectionStationResult(boolean stateBool) {
        // On success the state flips. Every entry in data whose id matches item's id gets
        // collection 1 or 0, so a later jumpPoint on that station shows the new state.
        if (stateBool){
            isCollect=!isCollect;
            for (int a=0;a<data.size();a++){
                StationHomeReap map=data.get(a);
                if (map.getId()==item.getId()){
                    map.setCollection(isCollect?1:0);
                }
                data.set(a,map);
            }
            changeCollectUI();
        }

    }

    /**
     * Chooses the selected or the plain collect icon as the top drawable of tv_shoucang, according
     * to isCollect.
     */
    private void changeCollectUI() {
        if (isCollect){
            tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.iocn_collect_select), null, null);
        }else{
            tv_shoucang.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.icon_collect), null, null);

        }
    }

    /**
     * Matches the marker to a station by exact equality of both coordinates. Every match calls
     * jumpPoint, so when two stations share a point, the last one in data stays in the card.
     * Returning false does not consume the click.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        for (int a = 0; a < data.size(); a++) {
            StationHomeReap map = data.get(a);
            if (map != null && marker.getPosition().latitude == map.getLatitude() && marker.getPosition().longitude == map.getLongitude()) {
                jumpPoint(map);
            }
        }
        return false;
    }


    /**
     * Adds one marker per station and widens the bounds to cover each point. The camera is then
     * animated to fit all of them with 100 pixels of padding. The list is kept in this.data for
     * marker lookups.
     */
    private void drawMap(List<StationHomeReap> data) {
        this.data = data;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (StationHomeReap marker : data) {
            LatLng latLng = new LatLng(marker.getLatitude(), marker.getLongitude());
            MarkerOptions options = new MarkerOptions();
            options.draggable(true);
            // The station icon bitmap is decoded again for every marker.
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_map_station)));
            // 设置Marker坐标
            options.position(latLng);
            // 将Marker添加到地图
            aMap.addMarker(options);
            builder.include(latLng);
        }
        // 设置点击事件
        aMap.setOnMarkerClickListener(this); // 绑定 Marker 被点击事件
        // The bounds are built from at least one point, because getStationResult only calls this
        // method with a non-empty list.
        LatLngBounds bounds = builder.build();
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
    }

    /**
     * Fills the station card from one station and makes it the current item. A collection value of
     * 1 means collected, and any other value means not collected.
     */
    private void jumpPoint(StationHomeReap item) {
        Log.e("aadaa", "22222");
        this.item = item;
        if (con_show_map.getVisibility()!=View.VISIBLE){
            con_show_map.setVisibility(View.VISIBLE);
        }
        if (item.getCollection()==1){
            isCollect=true;
        }else{
            isCollect=false;
        }
        changeCollectUI();
        power_home_tv_csnane.setText(item.getStationName());
        SuperTextView superTextView = power_home_tv_csfei;
        try {
            // The shown price is the service price plus the electricity price. For example, "0.8"
            // and "0.5" give 1.3元/度. A value that fails to parse is caught, and the price text is
            // cleared.
            String msg = ArithUtil.add(Double.parseDouble(item.getServicePrice()), Double.parseDouble(item.getElectricPrice())) + "元/度";
            superTextView.setTextMsg(msg);
            // The span starts at msg.length() - 3 and covers 3 characters, which is the unit
            // suffix. For "1.3元/度" (6 characters) the span starts at index 3.
            superTextView.setSize(0.6f, msg.length() - 3, 3);
        } catch (Exception e) {
            e.printStackTrace();
            superTextView.setTextMsg("");
            superTextView.setText("");
        }
        // The star score is followed by a separator bar.
        power_home_tv_csfen.setText(item.getTotalStar() + "  |");
        // Concatenation with "" turns a null district into the text "null" rather than throwing.
        power_home_tv_map_area.setText("" + item.getDistrictName());
        power_home_tv_map_distance.setText(item.getJuli() + "Km");
        // Only couponType 1 shows the supported text; any other value shows the unsupported one.
        power_home_tv_card.setText(item.getCouponType()==1?"本站支持使用优惠券":"本站不支持使用优惠券");

        ImageView imageView = power_home_image_car;
        // No load is started for an empty URL, so the previously loaded image stays in the view.
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(mContext).load(item.getImgUrl()).into(imageView);
        }

        SuperTextView textView = power_home_tv_cscount;
        textView.setTextMsg(item.getFastEmpty() + "/" + item.getFastCount());
        // The coloured span starts at 0 and is as long as the free count's digits. For "12/20"
        // that is the first two characters, "12".
        textView.setColor(mContext.getResources().getColor(R.color.color_D71219), 0, String.valueOf(item.getFastEmpty()).length());
        SuperTextView textView2 = power_home_tv_cscount2;
        // Same layout as the fast count: the slow free count is coloured and the total follows the
        // slash.
        textView2.setTextMsg(item.getSlowEmpty() + "/" + item.getSlowCount());
        textView2.setColor(mContext.getResources().getColor(R.color.color_D71219), 0, String.valueOf(item.getSlowEmpty()).length());

        // The listener is replaced on each jumpPoint and captures this station, so navigation
        // always targets the station shown in the card.
        con_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.regoMap(mContext, item.getLatitude(), item.getLongitude(), item.getStationName());
            }
        });

    }


    /**
     * Rounds to two decimals, half up. new BigDecimal(d) takes the exact binary value, so 1.236
     * gives 1.24, but 2.675 is stored slightly below 2.675 and gives 2.67. The result is also
     * logged.
     */
    public double m2(double d) {
        //new BigDecimal(d)把double类型数据转换成BigDecimal类型
          //setScale（），里面 的第一个参数是设置小数点位数，第二个参数代表模式
            //里面的BigDecimal.ROUND_HALF_UP是模式
         // .doubleValue()最后转换成double类型返回
            BigDecimal bd = new BigDecimal(d);
        double m2 = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        Log.e("m2", "" + m2);
        return m2;
    }

}

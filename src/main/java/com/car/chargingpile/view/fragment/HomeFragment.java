/*
 * Drives the home tab. On creation it asks the presenter for article categories, shortcut
 * categories and an announcement, then resolves a city from either a device location fix or a
 * fixed fallback city and passes it to getCity. The presenter answers through the IHomeFragment
 * callbacks, which fill the banners, news list, shortcut grid and station recommendations. The
 * city result in turn triggers the ad loads and the current-order check. When an order is found,
 * getChargingOrderInfo and Handler message 1001 form a one-second polling loop that runs only
 * while the tab is visible and the order stays in status 3. EventBus events bring back a chosen
 * city or a location fix, and the public static currCity and cityBeanList fields hold the current
 * city and city list.
 */
package com.car.chargingpile.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.CityBean;
import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.bean.req.StationOrderResp;
import com.car.chargingpile.bean.resp.AppCateResp;
import com.car.chargingpile.bean.resp.ArticleCateListResp;
import com.car.chargingpile.bean.resp.ArticleResp;
import com.car.chargingpile.bean.resp.HomeActivityResp;
import com.car.chargingpile.bean.resp.HomeAdResp;
import com.car.chargingpile.bean.resp.OrderDetailRespNewBean;
import com.car.chargingpile.bean.resp.ServiceNumberRespBean;
import com.car.chargingpile.bean.resp.StationHomeReap;
import com.car.chargingpile.constant.RechargeWayEnum;
import com.car.chargingpile.constant.StationSortEnum;
import com.car.chargingpile.manager.ArticleCateManager;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.HomeFragmentPresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.SPUtils;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.map.gaode.GaodeLocationManager;
import com.car.chargingpile.utils.zxing.activity.CaptureActivity;
import com.car.chargingpile.view.activity.ChargingActivity;
import com.car.chargingpile.view.activity.ChargingOrderActivity;
import com.car.chargingpile.view.activity.CitySelectActivity;
import com.car.chargingpile.view.activity.CollectionListActivity;
import com.car.chargingpile.view.activity.CouponActivity;
import com.car.chargingpile.view.activity.IntroducingActivity;
import com.car.chargingpile.view.activity.LoginActivity;
import com.car.chargingpile.view.activity.MessageActivity;
import com.car.chargingpile.view.activity.MoreAdActivity;
import com.car.chargingpile.view.activity.MyBalanceActivity;
import com.car.chargingpile.view.activity.NewsDetailActivity;
import com.car.chargingpile.view.activity.RechargeActivity;
import com.car.chargingpile.view.activity.StationInfoActivity;
import com.car.chargingpile.view.adapter.HomeItemAdapter;
import com.car.chargingpile.view.adapter.HomeNewsAdapter;
import com.car.chargingpile.view.adapter.HomeRecommendAdapter;
import com.car.chargingpile.view.adapter.NewsNavigationBarAdapter;
import com.car.chargingpile.view.interf.IChangeTab;
import com.car.chargingpile.view.interf.IHomeActivity;
import com.car.chargingpile.view.interf.IHomeFragment;
import com.car.chargingpile.view.weight.CallServicePhone;
import com.car.chargingpile.view.weight.ObservableScrollView;
import com.car.chargingpile.view.weight.SuperEditView;
import com.car.chargingpile.view.weight.dialog.RechargeActivityNewDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shehuan.niv.NiceImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives the IHomeFragment callbacks from the HomeFragmentPresenter built in createPresenter and
 * reached as mPresenter from BaseFragment. Each callback writes into views or adapters set up in
 * initView, so results must not arrive before onCreateView has bound and built them.
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements IHomeFragment {

    /**
     * Lower ad carousel, filled by getHomeAd results for position 201 and paused and restarted
     * with the fragment lifecycle.
     */
    @BindView(R.id.banner)
    MZBannerView banner;

    @BindView(R.id.sl_layout)
    ObservableScrollView mSlLayout;

    /**
     * Horizontal strip of at most three article category titles; the click handler tints the
     * selected one.
     */
    @BindView(R.id.recy_news)
    RecyclerView mRecyNews;

    /**
     * Top ad carousel, filled by getHomeAd results for position 200.
     */
    @BindView(R.id.banner_head)
    MZBannerView banner_head;
    @BindView(R.id.home_recy)
    RecyclerView home_recy;
    //地址
    @BindView(R.id.home_tv_city)
    TextView home_tv_city;
    @BindView(R.id.home_tv_map)
    TextView home_tv_map;
    @BindView(R.id.home_edit_location)
    SuperEditView home_edit_location;
    @BindView(R.id.home_recy_adv)
    RecyclerView home_recy_adv;
    @BindView(R.id.home_con_recommend)
    ConstraintLayout home_con_recommend;
    @BindView(R.id.home_recy_recommend)
    RecyclerView home_recy_recommend;
    @BindView(R.id.home_con_recommend_item1)
    ConstraintLayout home_con_recommend_item1;
    @BindView(R.id.home_con_recommend_item2)
    ConstraintLayout home_con_recommend_item2;

    @BindView(R.id.image_new_enter)
    TextView image_new_enter;
    boolean isShowNews = true;

    @BindView(R.id.tv_user_pri)
    TextView tv_user_pri;
    @BindView(R.id.tv_dian_key)
    TextView tv_dian_key;
    @BindView(R.id.tv_rem_fei_key)
    TextView tv_rem_fei_key;
    @BindView(R.id.tv_user_fenzhong)
    TextView tv_user_fenzhong;
    @BindView(R.id.tv_rem_sta_name)
    TextView tv_rem_sta_name;
    @BindView(R.id.tv_shichang_key)
    TextView tv_shichang_key;

    /**
     * Set from outside through setChangeTab; nothing in this class assigns it, so each use checks
     * it for null first.
     */
    IChangeTab changeTab;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Last article list given to the news adapter. Item clicks index into it, so it must stay the
     * same list passed to setNewData.
     */
    private List<ArticleResp> articleResps, sfarticleResps;
    /**
     * Station list behind homeItemAdapter. It is replaced only on a non-empty result, so after an
     * empty one it still holds the old stations while the section is hidden.
     */
    private List<StationHomeReap> listBeans;
    private HomeRecommendAdapter homeItemAdapter;
    /**
     * Host activity cast in initView; the cast throws ClassCastException if the host does not
     * implement IHomeActivity.
     */
    private IHomeActivity iHomeActivity;
    /**
     * Full category list from ArticleCateManager. The strip shows its first three entries in the
     * same order, so a strip position indexes this list directly.
     */
    private List<ArticleCateListResp> list;

    /**
     * Current order from get_station_order, or null when there is none. The polling handler and
     * shortcuts 1003 and 1004 read it.
     */
    private StationOrderResp stationOrderResp;
    /**
     * True until the first article list arrives; that first result tints title 0 once as the
     * default selection.
     */
    private boolean isFirst = true;
    /**
     * City name passed to getCity: either the location fix's city or the fallback name.
     */
    private String city;

    /**
     * SPUtils key set to true when the user accepts the explanation dialog. initData starts
     * location at launch only when this flag is true and fine location is granted.
     */
    private final String AGAIN_GET_LOCATION_PERMISSION = "AGAIN_GET_LOCATION_PERMISSION";

    private NewsNavigationBarAdapter navigationBarAdapter;


    /**
     * Announcement dialog from getActivityResult. onPause dismisses it and drops the reference if
     * it is showing.
     */
    RechargeActivityNewDialog dialog;
    /**
     * Last value given to setUserVisibleHint; the 1001 handler polls only while this is true.
     */
    private boolean isSHow;

    /**
     * When the tab becomes visible and a non-zero longitude is known, the order check reruns,
     * which restarts polling if an order is charging. The presenter null check covers calls made
     * before the presenter exists. When the tab is hidden, a pending 1001 poll is removed so the
     * loop stops.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isSHow = isVisibleToUser;
        if (isSHow) {
            if (GaodeLocationManager.getInstance().getLongitude() != 0 && mPresenter != null) {
                mPresenter.get_station_order();
            }
        } else {
            if (handler.hasMessages(1001)) {
                handler.removeMessages(1001);
            }
        }
    }
    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    public void setChangeTab(IChangeTab changeTab) {
        this.changeTab = changeTab;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView, because it assigns every @BindView field that
        // initView and the callbacks use.
        ButterKnife.bind(this, rootView);
        // Views and data are set up on every creation, including when state is restored.
        initView(rootView);
        // initData runs after initView so that the adapters its results write into already exist.
        initData();
        return rootView;

    }

    /**
     * Builds the vertical news list. A click opens NewsDetailActivity with the id of the clicked
     * article, and an inflated empty view with a tips text shows while the list is empty.
     */
    private void initAdv() {

        homeNewsAdapter = new HomeNewsAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        home_recy_adv.setLayoutManager(layoutManager);
        home_recy_adv.setAdapter(homeNewsAdapter);

        homeNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                // position indexes articleResps, which getArticleListResult sets to the same list
                // it hands to the adapter.
                intent.putExtra("article_id", articleResps.get(position).getId());
                startActivity(intent);
            }
        });

        View SummaryEmpty = getLayoutInflater().inflate(R.layout.layout_empty, null);
        TextView tv_tips = SummaryEmpty.findViewById(R.id.tv_tips);
        tv_tips.setText("暂时还没有数据哦...");
        homeNewsAdapter.setEmptyView(SummaryEmpty);
    }

    /**
     * Starts three independent loads and then picks the city source. Location starts only when
     * fine location is granted and the stored flag is true. Otherwise the fixed fallback city with
     * code 310100 becomes currCity and its name goes to getCity. So on a first run where
     * permission is granted but the flag was never set, the fallback city is still used.
     */
    private void initData() {
        mPresenter.getArticleCateList();

        mPresenter.getAppCateList();

        mPresenter.getActivity();

        // Only perms[0], fine location, is tested below; coarse location is listed but not checked
        // here.
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        //有权限的时候
        boolean again_get_location_permission = (boolean) SPUtils.get(getActivity(), AGAIN_GET_LOCATION_PERMISSION, false);

        Log.d("nnn", "权限" + again_get_location_permission);
        Log.d("nnn", "权限2" + !(ActivityCompat.checkSelfPermission(getActivity(), perms[0]) == PackageManager.PERMISSION_GRANTED) + "");
        if (ActivityCompat.checkSelfPermission(getActivity(), perms[0]) == PackageManager.PERMISSION_GRANTED && again_get_location_permission) {
            Log.d("nnn", "有权限");
            startGaode();
        } else {
            Log.d("nnn", "无权限");
            city = "上海市";
            // currCity is filled here so it holds a region code before getCity answers;
            // getCityResult later replaces it.
            currCity = new CityBean();
            currCity.setRegionCode(310100);
            currCity.setRegionName("上海市");
            mPresenter.getCity(city);
        }
    }

    /**
     * Clears the search box and hides its cursor, wires its touch and search-action listeners,
     * builds the recommend, category and news adapters, and requests the service number.
     */
    private void initView(View view) {
        iHomeActivity = (IHomeActivity) getActivity();
        resetEdit();

        home_edit_location.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the cursor is turned back on. Returning false lets the edit text go on
                // handling the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    home_edit_location.setCursorVisible(true);// 再次点击显示光标
                }
                return false;
            }
        });

        home_edit_location.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action only clears the box. The field works as an entry point,
                // because a click on it switches to tab 1 in onClick.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    resetEdit();
                    return true;
                }
                return false;
            }

        });
        initAdapterRec();


        initAdv();
        mPresenter.getServiceNumber();
    }

    /**
     * Puts the box back to its idle state with empty text and no cursor, both at start-up and
     * after a search action.
     */
    private void resetEdit() {
        home_edit_location.setText("");
        home_edit_location.setCursorVisible(false);
    }

    /**
     * Builds the horizontal station recommendation list and the horizontal category title strip,
     * each with its click handler.
     */
    private void initAdapterRec() {
        homeItemAdapter = new HomeRecommendAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_recy_recommend.setLayoutManager(layoutManager);
        home_recy_recommend.setAdapter(homeItemAdapter);
        homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //电站详情
                Bundle bundle = new Bundle();
                // position indexes listBeans, which getStationResult sets to the same list it
                // gives the adapter.
                bundle.putInt("stationId", listBeans.get(position).getId());
                readyGo(StationInfoActivity.class, bundle);
            }
        });


        // The strip starts empty; getArticleCateListResult fills it.
        navigationBarAdapter = new NewsNavigationBarAdapter(R.layout.adapter_news_navigation_bar);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyNews.setLayoutManager(linearLayoutManager);
        mRecyNews.setAdapter(navigationBarAdapter);

        //资讯标题
        navigationBarAdapter.setOnItemClickListener((adapter, view, position) -> {
            TextView textView;
            // position indexes the full list, which holds because the strip shows that list's
            // first three entries in order.
            mPresenter.getArticleList(list.get(position).getId());

            //重置标题颜色
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (i == position) {
                    //改变标题颜色
                    textView = ((TextView) adapter.getViewByPosition(mRecyNews, i, R.id.tv_title));
                    textView.setTextColor(getResources().getColor(R.color.color_2567FF));
                } else {
                    //重置标题颜色
                    textView = ((TextView) adapter.getViewByPosition(mRecyNews, i, R.id.tv_title));
                    textView.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
    }


    /**
     * Routes the header and search clicks. The city label starts the permission and city-picker
     * flow, home_tv_cservice calls through CallServicePhone, home_tv_map opens MessageActivity,
     * the news entry opens MoreAdActivity, and the search box switches to tab 1.
     */
    @OnClick({R.id.image_new_enter, R.id.home_edit_location, R.id.home_tv_city, R.id.home_tv_map, R.id.home_tv_cservice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_tv_city:
                getLocationPermission();
                break;
            case R.id.home_tv_cservice:
                CallServicePhone.getInstance().callPhone(getActivity());
                break;
            case R.id.home_tv_map:
                readyGo(MessageActivity.class);
                break;
            case R.id.image_new_enter:
                readyGo(MoreAdActivity.class);
                break;
            case R.id.home_edit_location:
                if (changeTab != null) changeTab.onChangeTab(1);
                break;
            default:
                break;
        }
    }


    /**
     * 获取定位权限
     */
    private void getLocationPermission() {
        // If both location permissions are held, it goes straight to hasPermissions, which starts
        // location and opens the city picker. Otherwise it first shows an explanation dialog.
        // Agreeing stores the flag that initData checks and then requests the permissions through
        // getPhonePermission; refusing just closes the dialog.
        String[] perms = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        if (EasyPermissions.hasPermissions(requireContext(), perms)) {
            hasPermissions(perms);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle("获取定位权限");
            builder.setMessage("为了获取您周围的充电电站，我们需要获取您当前的位置，是否同意授权？");
            builder.setPositiveButton("同意授权", (DialogInterface dialogInterface, int i) -> {
                // The flag is saved before the system prompt, so it stays true even if the user
                // then denies the permission.
                SPUtils.put(requireContext(), AGAIN_GET_LOCATION_PERMISSION, true);
                getPhonePermission(perms, "为了保证app能够正常进行，请允许获取手机定位权限");
            });
            builder.setNegativeButton("不同意", null);
            builder.create().show();
        }
    }


    /**
     * Starts a location fix and opens CitySelectActivity with cityBeanList. That list is null
     * until a getCityResult has delivered a non-empty list.
     */
    @Override
    public void hasPermissions(String[] mPerms) {
        super.hasPermissions(mPerms);
        startGaode();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("CityBean", cityBeanList);
        readyGo(CitySelectActivity.class, bundle);
    }

    /**
     * Does the same as hasPermissions for a fresh grant: starts location and opens the city picker
     * with the cached list.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        startGaode();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("CityBean", cityBeanList);
        readyGo(CitySelectActivity.class, bundle);
    }

    /**
     * Offers a shortcut to this app's system settings page. The settings action sits on the
     * negative button and the cancel action on the positive one.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("无法获取定位服务,请前往设置页面打开位置定位权限");
        builder.setNegativeButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                jumpSettingPermissionPage();
            }
        });
        builder.setPositiveButton("取消", null);
        builder.create().show();
    }

    /**
     * Builds a package: URI from this app's own package name, so Settings opens this app's details
     * page.
     */
    private void jumpSettingPermissionPage() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", requireActivity().getPackageName(), null);
        intent.setData(uri);
        requireActivity().startActivity(intent);
    }

    /**
     * Handles three tags. A city chosen elsewhere replaces currCity, while a null payload keeps
     * the old one; it then reloads both ad slots and the order check without calling getCity. A
     * location fix sends its city name to getCity, using the fixed fallback when the fix has no
     * city. The station tag switches to tab 1.
     */
    @Override
    public void onEvent(EventBusBean eventBusBean) {
        super.onEvent(eventBusBean);
        switch (eventBusBean.getTag()) {
            case "enent_citycallback":
                CityBean cityBean = (CityBean) eventBusBean.getMsgObj();
                if (cityBean != null) {
                    currCity = cityBean;
                }
                home_tv_city.setText(currCity.getRegionName());
                mPresenter.getHomeAd(currCity.getRegionCode(), 200);
                mPresenter.getHomeAd(currCity.getRegionCode(), 201);
                mPresenter.get_station_order();
                break;
            case "enent_maplocation":
                AMapLocation aMapLocation = (AMapLocation) eventBusBean.getMsgObj();
                Log.d("eventBusBean", aMapLocation.getCity() + "     ");
                if (!TextUtils.isEmpty(aMapLocation.getCity())) {
                    city = aMapLocation.getCity();
                } else {
                    // The fallback also sets currCity, as initData does, so a region code exists
                    // before getCity answers.
                    city = "上海市";
                    currCity = new CityBean();
                    currCity.setRegionCode(310100);
                    currCity.setRegionName("上海市");
                }
                mPresenter.getCity(city);
                break;
            case "enent_gotostation":
                if (changeTab != null) {
                    changeTab.onChangeTab(1);
                }
                break;
        }

    }

    /**
     * Reads the categories from ArticleCateManager rather than from a parameter, loads the
     * articles of the first one, and shows up to three titles. For example, 5 categories give a
     * strip of entries 0 to 2, and 2 categories show both.
     */
    @Override
    public void getArticleCateListResult() {
        list = ArticleCateManager.getInstance().getArticleCateListResps();
        mPresenter.getArticleList(list.get(0).getId());

        List<ArticleCateListResp> cateListResps = new ArrayList<>();
        //只显示前3个
        if (list.size() > 3) {
            for (int i = 0; i < 3; i++) {
                cateListResps.add(list.get(i));
            }
        } else {
            cateListResps.addAll(list);
        }
        navigationBarAdapter.setNewData(cateListResps);
    }

    @Override
    public void getArticleListResult(List<ArticleResp> articleResps) {
        this.articleResps = articleResps;
        homeNewsAdapter.setNewData(articleResps);
        TextView textView;
        if (isFirst) {
            isFirst = false;
            textView = ((TextView) navigationBarAdapter.getViewByPosition(mRecyNews, 0, R.id.tv_title));
            textView.setTextColor(getResources().getColor(R.color.color_2567FF));
        }
    }

    @Override
    public void getHomeAdResult(List<HomeAdResp> homeAdResps, int pos) {
        if (pos == 200) {
            if (homeAdResps != null && homeAdResps.size() > 0) {
                banner_head.setDelayedTime(10000);
                banner_head.setVisibility(View.VISIBLE);
                //设置数据
                banner_head.setPages(homeAdResps, new MZHolderCreator<BannerViewHolder1>() {
                    @Override
                    public BannerViewHolder1 createViewHolder() {
                        return new BannerViewHolder1();
                    }
                });
                banner_head.start();
            } else {
                banner_head.setVisibility(View.GONE);
            }
        } else if (pos == 201) {
            if (homeAdResps != null && homeAdResps.size() > 0) {
                banner.setDelayedTime(10000);
                banner.setVisibility(View.VISIBLE);
                //设置数据
                banner.setPages(homeAdResps, new MZHolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new BannerViewHolder();
                    }
                });

                banner.start();
            } else {
                banner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.pause();
        }
        if (banner_head != null) {
            banner_head.pause();
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            banner.start();
        }
        if (banner_head != null) {
            banner_head.start();
        }
    }

    @Override
    public void getStationResult(List<StationHomeReap> stationRespListBeans) {
        if (stationRespListBeans == null || stationRespListBeans.size() == 0) {
            home_con_recommend.setVisibility(View.GONE);
        } else {
            home_con_recommend.setVisibility(View.VISIBLE);
            listBeans = stationRespListBeans;
            homeItemAdapter.setNewData(stationRespListBeans);
        }
    }

    @Override
    public void getStationOrderResult(StationOrderResp stationOrderResp) {
        if (stationOrderResp != null) {
            //充电中，获取充电信息
            this.stationOrderResp = stationOrderResp;
            mPresenter.getChargingOrderInfo(stationOrderResp.getOrderNo());
        } else {
            this.stationOrderResp = null;
            home_con_recommend_item1.setVisibility(View.VISIBLE);
            home_con_recommend_item2.setVisibility(View.GONE);
            mPresenter.getStationList(StationSortEnum.JULI.getSortCode(), RechargeWayEnum.ALL.getRewCode());
        }
    }

    @Override
    public void getChargingOrderInfo(OrderDetailRespNewBean orderInfoBean) {
        if (orderInfoBean != null) {
            if (orderInfoBean.getStatus() == 3) {
                //显示正在充电的界面
                home_con_recommend_item1.setVisibility(View.GONE);
                home_con_recommend_item2.setVisibility(View.VISIBLE);
                tv_user_pri.setText(orderInfoBean.getSoc() + "");
                tv_dian_key.setText(orderInfoBean.getUseElectricDegree() + "");
                tv_rem_fei_key.setText(orderInfoBean.getTotalPrice() + "");
                tv_user_fenzhong.setText(orderInfoBean.getTimeFront()+"");
                tv_rem_sta_name.setText(orderInfoBean.getStationName() + " " + orderInfoBean.getDeviceName());
                // getChargeSecond may be null, in which case the duration shows "0". Otherwise,
                // for example, 59 seconds shows as "00:59".
                if (orderInfoBean.getChargeSecond() != null){
                    tv_shichang_key.setText(formatTimeS(orderInfoBean.getChargeSecond()));
                }else {
                    tv_shichang_key.setText("0");
                }
                //充电中，一秒后再次获取充电信息
                handler.sendEmptyMessageDelayed(1001, 1000);
            } else {
                //缺少在充信息
                home_con_recommend_item1.setVisibility(View.VISIBLE);
                home_con_recommend_item2.setVisibility(View.GONE);
                mPresenter.getStationList(StationSortEnum.JULI.getSortCode(), RechargeWayEnum.ALL.getRewCode());
            }
        } else {
            //缺少在充信息
            home_con_recommend_item1.setVisibility(View.VISIBLE);
            home_con_recommend_item2.setVisibility(View.GONE);
            mPresenter.getStationList(StationSortEnum.JULI.getSortCode(), RechargeWayEnum.ALL.getRewCode());
            if (handler.hasMessages(1001)) {
                handler.removeMessages(1001);
            }
        }
    }

    /**
     * IHomeFragment requires this method; this screen takes no action on the order number result.
     */
    @Override
    public void getOrderNo(String orderNo, int type) {
    }

    /**
     * Public static city list for the city picker. Only non-empty results replace it, and as a
     * static field it outlives any single fragment instance.
     */
    public static ArrayList<CityBean> cityBeanList;
    /**
     * Public static current city, written by initData, onEvent and getCityResult. Ad reloads read
     * its region code.
     */
    public static CityBean currCity;

    @Override
    public void getCityResult(CityBean cityBean, ArrayList<CityBean> cityBeans) {

        try {
            currCity = cityBean;
            mPresenter.get_station_order();
            mPresenter.getHomeAd(cityBean.getRegionCode(), 200);
            mPresenter.getHomeAd(cityBean.getRegionCode(), 201);
            home_tv_city.setText(cityBean.getRegionName());
            EventBus.getDefault().post(new EventBusBean("enent_cityselect", cityBean));
            // An empty list keeps the previous cityBeanList.
            if (cityBeans.size() > 0) {
                cityBeanList = cityBeans;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getAppCateListResult(List<AppCateResp> cateRespList) {
        if (cateRespList != null && cateRespList.size() > 0) {
            HomeItemAdapter homeItemAdapter = new HomeItemAdapter(cateRespList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
            home_recy.setLayoutManager(gridLayoutManager);
            home_recy.setAdapter(homeItemAdapter);

            homeItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (cateRespList.get(position).getCode()) {
                        case 1001:
                            readyGo(CaptureActivity.class);
                            break;
                        case 1002:
                            if (changeTab != null) changeTab.onChangeTab(1);
                            break;
                        case 1003:
                            //就近充电
                            if (stationOrderResp != null && stationOrderResp.getStationId() != 0) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("stationId", stationOrderResp.getStationId());
                                readyGo(StationInfoActivity.class, bundle);
                            } else {
                                ToastUtils.showMessage("附近没有电站");
                            }
                            break;
                        case 1004:

                            //充电中
                            if (stationOrderResp != null) {

                                // An empty order number or "0" counts as no order. Status 3 opens
                                // the live charging screen and any other status opens the order
                                // screen. With no stored order, nothing happens.
                                if (TextUtils.isEmpty(stationOrderResp.getOrderNo()) || stationOrderResp.getOrderNo().equals("0")) {
                                    ToastUtils.showMessage("暂时没有充电数据");
                                    return;
                                }

                                int orderStatus = stationOrderResp.getOrderStatus();
                                if (orderStatus == 3) {

                                    //充电中
                                    Intent intent = new Intent(getActivity(), ChargingActivity.class);
                                    intent.putExtra("orderNo", stationOrderResp.getOrderNo());
                                    startActivity(intent);
                                } else {
                                    Intent intent2 = new Intent();
                                    intent2.setClass(getActivity(), ChargingOrderActivity.class);
                                    intent2.putExtra("orderNo", stationOrderResp.getOrderNo());
                                    startActivity(intent2);
                                }
                            }
                            break;
                        case 1005:
                            //我的余额
                            readyGo(MyBalanceActivity.class);
                            break;
                        case 1006:
                            if (changeTab != null) changeTab.onChangeTab(2);
                            break;
                        case 1007:
                            readyGo(CouponActivity.class);

                            break;
                        case 1008:
                            // Favorites need a login, so a logged-out user gets the login screen
                            // instead.
                            if (!CgUserManager.getInstance().isLogin()) {
                                readyGo(LoginActivity.class);
                            } else {
                                readyGo(CollectionListActivity.class);
                            }

                            break;
                        case 1009:
                            readyGo(IntroducingActivity.class);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void getActivityResult(HomeActivityResp homeActivityResp) {
        //是否显示公告
        if (homeActivityResp != null) {
            int status = homeActivityResp.getActivityBean().getStatus();
            if (status == 1) {

                long rememberDate = 0;
                try {
                    rememberDate = (long) SPUtils.get(requireActivity(), "isShowActivityDialog", 0L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e("rememberDate", rememberDate + "");

                boolean exceedOneWeek = isExceedOneWeek(rememberDate);
                if (exceedOneWeek) {
                    //超过一周，显示公告
                    try {
                        dialog = new RechargeActivityNewDialog(getActivity(), homeActivityResp);

                        // The dialog's recharge action opens RechargeActivity.
                        dialog.setOnRechargeListener(() -> readyGo(RechargeActivity.class));
                        dialog.show();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Compares in seconds: the dialogs store epoch milliseconds, so both the stored value and the
     * current time are divided down from milliseconds. The whole-day count truncates. A gap of 7 days and
     * 23 hours gives 7 and returns false; 8 days (691200 s) gives 8 and returns true. A stored 0
     * always counts as exceeded.
     */
    private boolean isExceedOneWeek(long rememberDate) {
        long currentDate = System.currentTimeMillis() / 1000;
        long differenceDate = currentDate - rememberDate / 1000;

        //超过一周
        differenceDate = differenceDate / 60 / 60 / 24;

        return differenceDate > 7;
    }

    @Override
    public void getServiceNumber(ServiceNumberRespBean respBean) {
        SPUtils.put(requireActivity(), "phoneNum", respBean.getPhone());
        SPUtils.put(requireActivity(), "minMoney", respBean.getMinMoney());
        SPUtils.put(requireActivity(), "serviceMoney", respBean.getServiceMoney());
        SPUtils.put(requireActivity(), "rate", respBean.getRate());
        SPUtils.put(requireActivity(), "rate", respBean.getRate());
        SPUtils.put(requireActivity(), "withdrawalDesc", respBean.getWithdrawalDesc());
        AppUtils.balanceSwitch = respBean.getBalanceSwitch();

        //通知余额更新
        EventBus.getDefault().post(new EventBusBean("enent_update_balance"));

    }

    /**
     * Page holder for the top carousel. It uses a plain ImageView from banner_item01 and loads the
     * image with Glide, with one placeholder that also serves on error. A tap opens
     * NewsDetailActivity with the ad's click URL and name.
     */
    public class BannerViewHolder1 implements MZViewHolder<HomeAdResp> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item01, null);
            // Each createViewHolder call returns a new holder, so each holder keeps its own image
            // view.
            mImageView = view.findViewById(R.id.banner_image1);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeAdResp data) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.banner_p);
            options.error(R.mipmap.banner_p);
            Glide.with(getActivity()).load(data.getImgUrl()).apply(options).into(mImageView);
            // 数据绑定
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    intent.putExtra("weburl", data.getClickUrl());
                    intent.putExtra("name", data.getName());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Works like BannerViewHolder1 for the lower carousel, but with a NiceImageView and a 30-pixel
     * RoundedCorners transform.
     */
    public class BannerViewHolder implements MZViewHolder<HomeAdResp> {
        private NiceImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeAdResp data) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.banner_p);
            options.error(R.mipmap.banner_p);
            options.transforms(new RoundedCorners(30));
            Glide.with(getActivity()).load(data.getImgUrl()).apply(options).into(mImageView);
            // 数据绑定
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    intent.putExtra("weburl", data.getClickUrl());
                    intent.putExtra("name", data.getName());
                    startActivity(intent);
                }
            });
        }
    }


    // 1001: 刷新充电信息，1003: 开始定位
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The no-argument Handler uses the looper of the thread that builds the fragment.
            // Message 1001 polls again only while the tab is visible and an order is stored, so
            // hiding the tab or clearing the order ends the loop even if a message was already
            // queued. Message 1003 runs the location request.
            switch (msg.what) {
                case 1001:
                    if (isSHow && stationOrderResp != null)
                    mPresenter.getChargingOrderInfo(stationOrderResp.getOrderNo());
                    break;
                case 1003:
                    // getActivity() is read when the message runs, one second after startGaode
                    // queued it.
                    GaodeLocationManager.getInstance().startLocation(getActivity());
                    break;
            }
        }
    };

    /**
     * Delays the location start by one second through message 1003. A second call within that
     * second queues a second start.
     */
    public void startGaode() {
        handler.sendEmptyMessageDelayed(1003, 1000);
    }


    /**
     * Formats a duration in seconds as "mm:ss", or as "hh:mm:ss" from one hour up. For example, 125
     * gives "02:05" and 3725 gives "01:02:05". Hours of 100 or more print with three digits.
     */
    public String formatTimeS(long timeSeconds) {
        StringBuffer formatTime = new StringBuffer();
        long hour = timeSeconds / 60 / 60;
        // minute is the minute within the hour. For 7384 s, hour is 2 and 7384 / 60 = 123, and 123
        // % 60 = 3.
        long minute = timeSeconds / 60 % 60;

        //判断时间是否达到1个小时
        if (timeSeconds >= 60 * 60) {
            // Hours get a leading zero only below 10, so 7384 s starts with "02:".
            formatTime.append(hour < 10 ? "0" + hour + ":" : hour + ":");
            changeSeconds(timeSeconds, (int) minute, formatTime);
        } else {
            // < 1个小时
            changeSeconds(timeSeconds, (int) minute, formatTime);
        }

        return formatTime.toString();
    }

    /**
     * Appends zero-padded minutes and seconds. The second % 60 leaves the value unchanged, so
     * second equals timeSeconds % 60. For 7384 s, minute 3 and second 4 append "03:04", which
     * gives "02:03:04".
     */
    private void changeSeconds(long timeSeconds, int minute, StringBuffer formatTime) {
        //判断分钟是否小于10
        formatTime.append(minute < 10 ? "0" + minute + ":" : "" + minute + ":");

        //判断秒
        int second = (int) (timeSeconds % 60 % 60);
        formatTime.append(second < 10 ? "0" + second : "" + second);
    }
}

/*
 * Loads one station by the int extra "stationId" and fills the screen from the presenter's JSON
 * answer. getStationInfoResult parses the answer with Gson and writes name, score, addresses,
 * distance, counts, pile availability, image and facilities. It then sets the collected state and
 * swaps in a StationInfoDetailFragment built from the parsed station. onClick opens other screens
 * with the station id, sends the collect request, shows a map chooser that launches a navigation
 * app by URI, or calls customer service. stationInfo and isCollect hold the last loaded state that
 * these actions read.
 */
package com.car.chargingpile.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.StationInfoResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.IStationInfoPresenter;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.zxing.activity.CaptureActivity;
import com.car.chargingpile.view.adapter.FaciliAdapyer;
import com.car.chargingpile.view.fragment.StationInfoDetailFragment;
import com.car.chargingpile.view.interf.IStationInfotActivity;
import com.car.chargingpile.view.weight.CallServicePhone;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.SuperTextView;
import com.car.chargingpile.view.weight.dialog.MapDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

/**
 * Station detail. Callers pass the station id as the int extra "stationId". The screen shows name,
 * score, address, distance, fast/slow pile counts and facilities, and hosts
 * StationInfoDetailFragment for hours and prices. Taps lead to navigation (MapDialog), the device
 * list, comments, photos, the scanner and customer service; the collect button toggles the
 * station's collected state.
 */
public class StationInfoActivity extends BaseActivity<IStationInfoPresenter> implements IStationInfotActivity {

    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.si_tv_name)
    TextView si_tv_name;
    @BindView(R.id.si_tv_score)
    TextView si_tv_score;
    @BindView(R.id.si_tv_area)
    TextView si_tv_area;
    @BindView(R.id.si_tv_area2)
    TextView si_tv_area2;
    @BindView(R.id.si_tv_jili)
    TextView si_tv_jili;
    @BindView(R.id.tv_devices)
    TextView tv_devices;
    @BindView(R.id.tv_comments)
    TextView tv_comments;
    @BindView(R.id.si_img_info)
    ImageView si_img_info;
    @BindView(R.id.recy_facili)
    RecyclerView recy_facili;
    @BindView(R.id.si_titleview)
    NormalTitleView si_titleview;
    @BindView(R.id.si_stv_fast)
    SuperTextView si_stv_fast;
    @BindView(R.id.si_stv_slow)
    SuperTextView si_stv_slow;
    @BindView(R.id.btn_start_charging)
    Button btn_start_charging;

    /**
     * Starts from the extra, which is 0 when missing, and is replaced by the id in the answer when
     * that id is nonzero.
     */
    private int stationId;
    /**
     * Null until the first answer parses; the device-list title and the map chooser check it.
     */
    private StationInfoResp stationInfo;
    /**
     * Mirrors the station's collection flag (1 means collected) and is flipped after each
     * successful toggle.
     */
    private boolean isCollect;
    private FaciliAdapyer faciliAdapter;

    @Override
    protected IStationInfoPresenter createPresenter() {
        return new IStationInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_info);
        ButterKnife.bind(this);
        stationId = getIntent().getIntExtra("stationId", 0);
        si_titleview.setTitle("电站详情");
        si_titleview.setViewBack(v -> finish());
        // Horizontal list that stays empty until the station answer supplies facilities.
        faciliAdapter = new FaciliAdapyer(new ArrayList<>());
        recy_facili.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recy_facili.setAdapter(faciliAdapter);
        // "ud" is sent as given; no caller of this screen has one, so it goes out empty.
        mPresenter.getStationInfo(stationId, "");
    }

    @OnClick({R.id.tv_collect, R.id.si_tv_jili, R.id.tv_devices, R.id.tv_comments, R.id.si_img_info,
            R.id.btn_start_charging, R.id.tv_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_collect:
                // A logged-out user is sent to login, and the collect request goes out only when
                // logged in.
                if (!CgUserManager.getInstance().isLogin()) {
                    readyGo(LoginActivity.class);
                } else {
                    mPresenter.collectionStation(stationId);
                }
                break;
            case R.id.si_tv_jili:
                showMapDialog();
                break;
            case R.id.tv_devices: {
                Bundle bundle = new Bundle();
                bundle.putInt("stationId", stationId);
                // The title is empty when the station has not loaded yet.
                bundle.putString("title", stationInfo != null ? changeValue(stationInfo.getStationName()) : "");
                readyGo(DeviceListActivity.class, bundle);
                break;
            }
            case R.id.tv_comments: {
                Bundle bundle = new Bundle();
                bundle.putInt("stationId", stationId);
                readyGo(CommentsListActivity.class, bundle);
                break;
            }
            case R.id.si_img_info: {
                Bundle bundle = new Bundle();
                bundle.putInt("stationId", stationId);
                readyGo(StationPhotoActivity.class, bundle);
                break;
            }
            case R.id.btn_start_charging:
                readyGo(CaptureActivity.class);
                break;
            case R.id.tv_service:
                CallServicePhone.getInstance().callPhone(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void getStationInfoResult(String json) {
        // Answers that arrive while the screen is closing are dropped, so no view or fragment
        // transaction is touched.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        StationInfoResp resp = null;
        try {
            // A null json and malformed JSON both leave resp null and end in the error toast
            // below.
            resp = json == null ? null : new Gson().fromJson(json, StationInfoResp.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (resp == null) {
            ToastUtils.showMessage("加载数据出错");
            return;
        }
        stationInfo = resp;
        // A nonzero id from the answer wins, so later requests use the id the server reported.
        if (resp.getId() != 0) {
            stationId = resp.getId();
        }
        si_tv_name.setText(changeValue(resp.getStationName()));
        si_tv_score.setText(changeValue(resp.getTotalStar()) + "分");
        si_tv_area.setText(changeValue(resp.getAddress()));
        si_tv_area2.setText(changeValue(resp.getAddressTip()));
        si_tv_jili.setText(resp.getJuli() + "km");
        tv_devices.setText("全部终端(" + resp.getDeviceCount() + ")");
        tv_comments.setText("评论(" + resp.getComment_num() + ")");
        setPileCount(si_stv_fast, resp.getFastEmpty(), resp.getFastCount());
        setPileCount(si_stv_slow, resp.getSlowEmpty(), resp.getSlowCount());
        Glide.with(this).load(resp.getImgUrl()).into(si_img_info);
        // The presenter reads facilities from the raw json, not from the parsed resp.
        faciliAdapter.setNewData(mPresenter.getFacilitList(json));
        // Any value other than 1 counts as not collected.
        isCollect = resp.getCollection() == 1;
        changeCollectUI();
        // replace drops the fragment from any earlier answer; commitAllowingStateLoss lets the
        // swap run even after the state has been saved, and such a change can be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.si_fl_detail, StationInfoDetailFragment.newInstance(resp))
                .commitAllowingStateLoss();
    }

    /** Shows "空闲 x/y" with the free count in blue. */
    private void setPileCount(SuperTextView view, int empty, int count) {
        String free = String.valueOf(empty);
        // For 3 free of 8 this shows "空闲 3/8"; the coloured run starts at index 3, just after "空闲
        // ", and its size comes from the number of digits in the free count.
        view.setTextMsg("空闲 " + free + "/" + count);
        view.setColor(Color.parseColor("#2567FF"), 3, free.length());
    }

    @Override
    public void getCollectionStationResult(boolean isSuccess) {
        // The same request collects and uncollects; only a success flips the state.
        if (isSuccess) {
            // Flipped locally because the reply is only a success flag; on failure nothing changes
            // and no message is shown.
            isCollect = !isCollect;
            if (stationInfo != null) {
                stationInfo.setCollection(isCollect ? 1 : 0);
            }
            changeCollectUI();
            ToastUtils.showMessage(isCollect ? "收藏成功" : "已取消收藏");
        }
    }

    private void changeCollectUI() {
        mTvCollect.setText(isCollect ? "已收藏" : "收藏");
        // The icon is drawn above the text at the drawable's own size.
        mTvCollect.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(isCollect ? R.mipmap.iocn_collect_select : R.mipmap.icon_collect), null, null);
    }

    private void showMapDialog() {
        if (stationInfo == null) {
            // Navigation needs the station's coordinates, so taps before the answer arrives do
            // nothing.
            return;
        }
        MapDialog dialog = new MapDialog(this).builder();
        dialog.setOnViewClickListener(viewId -> {
            // Dismissed first, so the dialog is gone even when the chosen app is not installed.
            dialog.disMiss();
            double lat = stationInfo.getLatitude();
            double lon = stationInfo.getLongitude();
            // The name is URI-encoded so spaces and symbols do not break the query string.
            String name = Uri.encode(changeValue(stationInfo.getStationName()));
            if (viewId == R.id.tv_gaode) {
                openMap("com.autonavi.minimap", "androidamap://route?sourceApplication=chargingpile&dlat=" + lat
                        + "&dlon=" + lon + "&dname=" + name + "&dev=0&t=0", "高德地图");
            } else if (viewId == R.id.tv_baidu) {
                openMap("com.baidu.BaiduMap", "baidumap://map/direction?destination=latlng:" + lat + "," + lon
                        + "|name:" + name + "&coord_type=gcj02&mode=driving", "百度地图");
            } else if (viewId == R.id.tv_tengxun) {
                openMap("com.tencent.map", "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + lat + "," + lon
                        + "&referer=chargingpile", "腾讯地图");
            }
        });
        dialog.show();
    }

    private void openMap(String pkg, String uri, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Pinned to one package, so only that app can open the URI; if it is missing,
        // startActivity throws and the user is asked to install it.
        intent.setPackage(pkg);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage("请先安装" + appName);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
}

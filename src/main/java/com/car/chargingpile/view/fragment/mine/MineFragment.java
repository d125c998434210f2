/*
 * Drives the "mine" tab screen: onCreateView inflates the layout and binds views through
 * ButterKnife. It then builds a horizontal car strip from the presenter's car data and fills the
 * header from the user cached in CgUserManager. Each onResume asks MineFragmentPresenter to reload
 * user info, cars and icon categories, and the IMineFragment callbacks updateInfo, updateCarList
 * and getAppCateListResult apply whatever comes back. carlist and CarAdapter are shared between
 * setup, the car click handler and initCarItem, so the click handler always reads the list last
 * handed to the adapter. Taps on bound views, car items and category icons end in readyGo to
 * another screen, a phone call, or a tab switch through changeTab.
 */
package com.car.chargingpile.view.fragment.mine;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.bean.MineAdapterCarBean;
import com.car.chargingpile.bean.resp.AppCateResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.MineFragmentPresenter;
import com.car.chargingpile.utils.AppUtils;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.activity.AboutActivity;
import com.car.chargingpile.view.activity.AddCarActivity;
import com.car.chargingpile.view.activity.CarListActivity;
import com.car.chargingpile.view.activity.CollectionListActivity;
import com.car.chargingpile.view.activity.CouponActivity;
import com.car.chargingpile.view.activity.FeedbackActivity;
import com.car.chargingpile.view.activity.HelpCenterActivity;
import com.car.chargingpile.view.activity.InvitationActivity;
import com.car.chargingpile.view.activity.MessageActivity;
import com.car.chargingpile.view.activity.MyAppointmentListActivity;
import com.car.chargingpile.view.activity.MyBalanceActivity;
import com.car.chargingpile.view.activity.OnboardActivity;
import com.car.chargingpile.view.activity.RechargeActivity;
import com.car.chargingpile.view.activity.SettingActivity;
import com.car.chargingpile.view.activity.UserBindDeviceListActivity;
import com.car.chargingpile.view.activity.UserInfoActivity;
import com.car.chargingpile.view.activity.invoice.InvoiceActivity;
import com.car.chargingpile.view.adapter.MineCarItemAdapter;
import com.car.chargingpile.view.adapter.MineIconItemAdapter;
import com.car.chargingpile.view.interf.IChangeTab;
import com.car.chargingpile.view.interf.IMineFragment;
import com.car.chargingpile.view.weight.CallServicePhone;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页我的
 */
public class MineFragment extends BaseFragment<MineFragmentPresenter> implements IMineFragment {

    @BindView(R.id.mine_car_recy)
    RecyclerView mine_car_recy;
    /**
     * Created once in initView and then reused; initCarItem only swaps its data, so the item click
     * listener set in initView stays attached.
     */
    MineCarItemAdapter CarAdapter;

    @BindView(R.id.mine_icon_recy)
    RecyclerView mine_icon_recy;

    @BindView(R.id.mine_user_logo)
    ImageView mUserLogo;

    @BindView(R.id.mine_user_nickename)
    TextView mUserName;

    @BindView(R.id.mine_tv_balance)
    TextView mBalance;

    @BindView(R.id.mine_tv_coupon_num)
    TextView mCouponNum;

    @BindView(R.id.btn_mine_Recharge)
    TextView btn_mine_Recharge;

    /**
     * Same list object last passed to CarAdapter; item clicks index into it by position, so it
     * must be replaced together with the adapter data, as initCarItem does.
     */
    List<MineAdapterCarBean> carlist;

    /**
     * Optional host callback; it stays null until setChangeTab is called, and tab-switch taps are
     * ignored while it is null.
     */
    IChangeTab changeTab;

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter();
    }

    public void setChangeTab(IChangeTab changeTab) {
        this.changeTab = changeTab;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View mview = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding must come before initView, which touches mine_car_recy and the header views.
        ButterKnife.bind(this, mview);
        // initView runs on every creation, including when the fragment comes back with saved
        // state.
        initView(mview);
        return mview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three refresh requests and the recharge toggle are skipped while mPresenter is null.
        if (mPresenter != null) {
            mPresenter.getUserInfo();
            mPresenter.getCarList();
            mPresenter.getAppCateList();
            if (btn_mine_Recharge != null) {
                // The recharge button shows only when balanceSwitch is exactly "1"; any other
                // value uses INVISIBLE, which keeps the button's space in the layout so the header
                // does not shift. The balance-update event applies the same rule.
                btn_mine_Recharge.setVisibility(AppUtils.balanceSwitch.equals("1") ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }


    private void initView(View view) {
        // Reads mPresenter without a null check, so the presenter must already exist when
        // onCreateView runs.
        carlist = mPresenter.getCarData();
        CarAdapter = new MineCarItemAdapter(carlist);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mine_car_recy.setLayoutManager(lm);
        mine_car_recy.setAdapter(CarAdapter);
        // An entry with a car id opens AddCarActivity with that entry; an entry whose car id is
        // null gets a fresh empty MineAdapterCarBean instead, the same bean the add button sends.
        // For example, with two entries where the second has a null id, tapping position 1 opens
        // the form empty.
        CarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (carlist.get(position).getCarId() != null) {//老车主
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", carlist.get(position));
                    readyGo(AddCarActivity.class, bundle);
                } else {//新车主
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", new MineAdapterCarBean());
                    readyGo(AddCarActivity.class, bundle);
                }

            }
        });
        // Shows the cached user immediately; updateInfo replaces this when newer user data
        // arrives.
        User user = CgUserManager.getInstance().getUser();
        showInfo(user);
        initCarItem();
    }

    /**
     * Position-based version of the icon grid: it starts from an empty list and maps taps by index
     * 0 to 8 rather than by category code, so it only fits a list whose entries come in that fixed
     * order.
     */
    private void initAdapterItem() {
        MineIconItemAdapter mAdapter = new MineIconItemAdapter(new ArrayList<AppCateResp>());
        mine_icon_recy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mine_icon_recy.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        if (changeTab != null) {
                            changeTab.onChangeTab(2);
                        }
                        break;
                    case 1: //收藏
                        readyGo(CollectionListActivity.class);
                        break;
                    case 2: //消息
                        readyGo(MessageActivity.class);
                        break;
                    case 3: //邀请
                        readyGo(InvitationActivity.class);
                        break;
                    case 4: //帮助中心
                        readyGo(HelpCenterActivity.class);
                        break;
                    case 5: //客服热线- 拨打号码
                        CallServicePhone.getInstance().callPhone(getActivity());
                        break;
                    case 6: //关于我们
                        readyGo(AboutActivity.class);
                        break;
                    case 7: //意见反馈
                        readyGo(FeedbackActivity.class);
                        break;
                    case 8: //功能引导页
                        readyGo(OnboardActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * A null user shows the default avatar and "--" in all three text fields, so values from an
     * earlier user are overwritten either way.
     */
    private void showInfo(User user) {
        if (user != null) {
            UserInfoActivity.showImage(mContext, user.getHeadImageUrl(), mUserLogo);
            mBalance.setText(user.getBalance());
            mCouponNum.setText(user.getCouponCount());
            mUserName.setText(UserInfoActivity.getUserName(user));
        } else {
            Glide.with(mContext).load(R.mipmap.image_touxiang).into(mUserLogo);
            mBalance.setText("--");
            mCouponNum.setText("--");
            mUserName.setText("--");
        }
    }

    /**
     * One handler serves nine views; the logo and nickname share a case and both open
     * UserInfoActivity.
     */
    @OnClick({R.id.mine_user_logo,R.id.mine_user_nickename, R.id.btn_mine_Recharge, R.id.mine_car_add, R.id.mine_cl_yue,
            R.id.btn_mine_check_words, R.id.btn_mine_authentication, R.id.btn_mine_check_coupon, R.id.btn_mine_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_user_logo:
            case R.id.mine_user_nickename:
                readyGo(UserInfoActivity.class);
                break;
            case R.id.btn_mine_Recharge:
                readyGo(RechargeActivity.class);
                break;
            // Always opens the form with a new empty bean, unlike the car strip, which passes an
            // existing entry when it has a car id.
            case R.id.mine_car_add:
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", new MineAdapterCarBean());
                readyGo(AddCarActivity.class, bundle);
                break;
            case R.id.mine_cl_yue:
                readyGo(MyBalanceActivity.class);
                break;
            case R.id.btn_mine_check_words:
                readyGo(CarListActivity.class);
                break;
            case R.id.btn_mine_authentication: //企业认证
                break;
            case R.id.btn_mine_check_coupon: //查看优惠券
                readyGo(CouponActivity.class);
                break;
            case R.id.btn_mine_setting: //系统设置
                readyGo(SettingActivity.class);
                break;

            default:
                break;
        }
    }


    @Override //更新用户信息
    public void updateInfo(User user) {
        showInfo(user);
    }

    @Override
    public void updateCarList(boolean flag) {
        // false leaves the strip unchanged; true re-reads the presenter's car data into the
        // adapter.
        if (flag) {
            initCarItem();
        }
    }

    @Override
    public void getAppCateListResult(List<AppCateResp> cateRespList) {
        // A null or empty result keeps the current grid and its listener. A non-empty one builds a
        // new adapter and a 4-column layout manager each time, so 12 categories fill 3 rows.
        if (cateRespList != null && cateRespList.size() > 0) {
            MineIconItemAdapter mAdapter = new MineIconItemAdapter(cateRespList);
            mine_icon_recy.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            mine_icon_recy.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Dispatch goes by each entry's code, not its position, so the list can be
                    // reordered or shortened without breaking taps; a code with no case here does
                    // nothing.
                    int code = cateRespList.get(i).getCode();
                    switch (code) {
                        case 2001:
                            if (changeTab != null) {
                                changeTab.onChangeTab(2);
                            }
                            break;
                        case 2002: //收藏
                            readyGo(CollectionListActivity.class);
                            break;
                        case 2003: //消息
                            readyGo(MessageActivity.class);
                            break;
                        case 2004: //邀请有礼
                            readyGo(InvitationActivity.class);
                            break;
                        case 2005: //帮助中心
                            readyGo(HelpCenterActivity.class);
                            break;
                        case 2006: //客服热线-拨打号码
                            CallServicePhone.getInstance().callPhone(getActivity());
                            break;
                        case 2007: //关于我们
                            readyGo(AboutActivity.class);
                            break;
                        case 2008: //意见反馈
                            readyGo(FeedbackActivity.class);
                            break;
                        case 2009: //功能引导页
                            readyGo(OnboardActivity.class);
                            break;
                        case 2010: //我的预定
                            readyGo(MyAppointmentListActivity.class);
                            break;
                        case 2011: //设备绑定
                            readyGo(UserBindDeviceListActivity.class);
                            break;
                        case 2012: //我的发票
                            readyGo(InvoiceActivity.class);
                            break;
                    }
                }
            });
        }
    }

    private void initCarItem() {
        // Fetches the list again rather than reusing carlist; setNewData replaces the adapter
        // contents and redraws the strip.
        carlist = mPresenter.getCarData();
        CarAdapter.setNewData(carlist);
    }

    @Override
    public void initImmersionBar() {
        // Colours the status bar and uses adjust-pan, so a soft keyboard pans the window instead
        // of resizing it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_2567FF)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
    }

    @Override
    public void onEvent(EventBusBean eventBusBean) {
        // super runs first so any event handling in BaseFragment still happens.
        super.onEvent(eventBusBean);
        String tag = eventBusBean.getTag();
        // Switching on a String needs a non-null tag, since a null tag throws
        // NullPointerException; tags other than the listed one are ignored.
        switch (tag) {
            case "enent_update_balance":
                Log.d("fdfdf", "ENENT_UPDATE_BALANCE");
                // The button may be null if the event arrives after the views were unbound;
                // visibility follows the same rule as in onResume.
                if (btn_mine_Recharge != null) {
                    btn_mine_Recharge.setVisibility(AppUtils.balanceSwitch.equals("1") ? View.VISIBLE : View.INVISIBLE);
                }
                break;
        }
    }
}

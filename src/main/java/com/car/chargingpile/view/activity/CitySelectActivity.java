/*
 * Lists the cities passed in the "CityBean" parcelable extra, with a letter index bar and a name
 * filter, and posts the tapped city on the default EventBus before closing. onCreate binds views,
 * then initview wires the back button and the filter and index listeners, then initdata loads the
 * list, builds the index letters and creates the adapter. The fields datas (full list), dataList
 * (distinct initials) and newData (the same initials as an array) are shared between these steps.
 * Both listeners use adapter, which only initdata sets.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.CityBean;
import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.view.adapter.CitySelectAdapter;
import com.car.chargingpile.view.weight.CarIndexBar;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.SuperEditView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CitySelectActivity extends BaseActivity {


    @BindView(R.id.carbrand_recy)
    RecyclerView carbrand_recy;
    @BindView(R.id.cp_car_index_bar)
    CarIndexBar cp_car_index_bar;
    @BindView(R.id.cp_overlay)
    TextView cp_overlay;
    @BindView(R.id.carbrand_edit)
    SuperEditView carbrand_edit;
    @BindView(R.id.carbrand_titleview)
    NormalTitleView carbrand_titleview;

    /**
     * Full unfiltered list; it is kept so that clearing the search box can restore every city.
     */
    private ArrayList<CityBean> datas;
    private CitySelectAdapter adapter;
    /**
     * Distinct initials in order of first appearance; the index bar reports positions into this
     * list.
     */
    private List<String> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select_layout);
        ButterKnife.bind(this);
        initview();
        initdata();
    }

    private void initdata() {

        // The whole load sits in one try block, so a missing extra or a null list is printed and
        // leaves adapter null and the list empty.
        try {
            datas = getIntent().getExtras().getParcelableArrayList("CityBean");
            for (int i = 0; i < datas.size(); i++) {
                // The contains check drops repeats: initials A, A, B, C, B give [A, B, C].
                if (!dataList.contains(datas.get(i).getInitials())) {
                    dataList.add(datas.get(i).getInitials());
                }
            }

            //根据数组的长度，new 新数组并赋值
            newData = new String[dataList.size()];
            for (int i = 0; i < dataList.size(); i++) {
                newData[i] = dataList.get(i);
            }

            // The bar shows the touched letter in cp_overlay.
            cp_car_index_bar.setOverlayTextView(cp_overlay);//设置HintTextView
            cp_car_index_bar.setNewData(newData);

            adapter = new CitySelectAdapter(datas);
            carbrand_recy.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Reads from adapter.getData() rather than datas, so after filtering the
                    // position refers to the filtered list.
                    CityBean data = (CityBean) adapter.getData().get(position);
                    // Subscribers must match the key string "enent_citycallback" exactly as
                    // written.
                    EventBus.getDefault().post(new EventBusBean("enent_citycallback", data));
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Letters for the index bar, in the same order as dataList, so bar position i is
     * dataList.get(i).
     */
    String[] newData;

    private void initview() {

        carbrand_titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        carbrand_recy.setLayoutManager(linearLayoutManager);


        carbrand_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String text = s.toString();//获取的字符

                // An empty box restores the full list instead of filtering with an empty key.
                if (TextUtils.isEmpty(text)) {
                    adapter.setNewData(datas);
                } else {

                    adapter.setNewData(getSeaList(text));
                }
            }
        });


        // position indexes dataList; the adapter maps that initial to the row where it first
        // appears.
        cp_car_index_bar.setOnIndexChangedListener((index, position) -> {
            //根据不同的index位置(城市位置)定位，滚动到指定位置
            String s = dataList.get(position);

            int rightTextPos = adapter.getRightTextPos(s);

            // getRightTextPos returns -1 when no row has that initial, and then no scroll happens.
            if (rightTextPos != -1) {
                // Offset 0 puts the matching row at the top of the list.
                linearLayoutManager.scrollToPositionWithOffset(rightTextPos, 0);
            }

        });


    }


    /**
     * Matches a city when its name contains the key or the key contains its name: with a city
     * named 深圳, both "深" and "深圳市" match. It builds a new list, leaves datas untouched, and
     * compares case-sensitively.
     */
    public List<CityBean> getSeaList(String key) {

        List<CityBean> list = new ArrayList<>();

        for (CityBean city : datas) {
            if ((city.getRegionName().contains(key) || key.contains(city.getRegionName()))
            ) {
                list.add(city);
            }
        }
        return list;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so it returns null.
        return null;
    }
}

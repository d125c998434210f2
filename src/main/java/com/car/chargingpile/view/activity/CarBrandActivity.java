/*
 * Shows a searchable, letter-indexed list of car brands and passes back the model the user picks
 * on later screens. It asks the presenter to load brands; the presenter answers through
 * getCarListFinish, which fills the list and the letter index bar. Search filtering and index
 * lookups both read the presenter's lists. Tapping a brand row opens CarBrandSonActivity with
 * request code 100. When an OK result comes back, its id and name become this activity's own
 * result and the screen closes.
 */
package com.car.chargingpile.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.CarBrandAdapterBean;
import com.car.chargingpile.presenter.ICarBeandPresenter;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.view.adapter.CarBrandItemAdapter;
import com.car.chargingpile.view.interf.ICarBrandActivity;
import com.car.chargingpile.view.weight.CarIndexBar;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.SuperEditView;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class CarBrandActivity  extends BaseActivity<ICarBeandPresenter> implements ICarBrandActivity {
    private String TAG = CarBrandActivity.class.getSimpleName();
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
    private CarBrandItemAdapter carBrandItemAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carbrand_layout);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView(){
        // Back finishes without setResult, so the caller receives a cancelled result.
        carbrand_titleview. setViewBack(view -> {
            finish();
        });
        cp_car_index_bar.setOverlayTextView(cp_overlay);
        carbrand_edit. addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Every edit replaces the whole adapter list. Empty text restores the presenter's
                // full list, and any other text shows the list getSeaList builds for it.
                if(TextUtils.isEmpty(content)){
                    carBrandItemAdapter.setNewData(mPresenter.getCarBrandAdapterBeans());
                }else {
                    carBrandItemAdapter.setNewData(mPresenter.getSeaList(content));
                }
            }
        });

    }

    private void initData(){
        // The dialog opened here is closed in getCarListFinish, whether the load succeeds or
        // fails.
        ProgressDialogManage.getInstance().createDialog(this);
        mPresenter.getCarBrand();
        // The adapter starts empty, so rows appear only when getCarListFinish calls setNewData.
        carBrandItemAdapter = new CarBrandItemAdapter(new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        carbrand_recy.setLayoutManager(linearLayoutManager);
        carbrand_recy.setAdapter(carBrandItemAdapter);
        carBrandItemAdapter. setOnItemClickListener((adapter, view, position) -> {
            // The row is read from the adapter's current data, which may be a filtered search
            // list, so the position is never applied to the presenter's full list.
            CarBrandAdapterBean carBrandAdapterBean = (CarBrandAdapterBean)adapter.getData().get(position);
            // Only type 0 rows open the next screen. Other types, such as the type 1 rows whose
            // titles feed the index bar, ignore taps.
            if(carBrandAdapterBean.getItemType() == 0){
                Bundle bundle = new Bundle();
                bundle.putString("ids",carBrandAdapterBean.getCharsBean().getId());
                LogUtil.d(TAG,"getId = "+carBrandAdapterBean.getCharsBean().getId());
                bundle.putString("title",carBrandAdapterBean.getCharsBean().getName());
                // "ids" and "title" are the keys CarBrandSonActivity reads, and request code 100
                // is matched in onActivityResult.
                readAtyForResult(CarBrandSonActivity.class,100,bundle);
            }

        });
        // A touched index position is turned into the presenter's text for that position, then
        // into the adapter row carrying that text. -1 means no such row exists, for example when a
        // search has hidden that group, and the list is left where it is. Otherwise the row is
        // scrolled to the top with offset 0.
        cp_car_index_bar.setOnIndexChangedListener((str, position) -> {
            String rightText = mPresenter.getRightText(position);
            int carPos = carBrandItemAdapter.getRightTextPos(rightText);
            if (carPos != -1) {
                Log.d(TAG,"carPos == "+carPos+" rightText =   "+rightText);
                linearLayoutManager.scrollToPositionWithOffset(carPos, 0);
            }
        });
    }

    @Override
    protected ICarBeandPresenter createPresenter() {
        return new ICarBeandPresenter();
    }

    @Override
    public void getCarListFinish(boolean isSuccess) {
        ProgressDialogManage.getInstance().disMiss();
        if(isSuccess){
            List<CarBrandAdapterBean> charsBeans = mPresenter.getCarBrandAdapterBeans();
            carBrandItemAdapter.setNewData(charsBeans);
            // The index bar shows the letter groups, so a touched position indexes the
            // presenter's group list (getRightText).
            List<String> letters = new ArrayList<>();
            for (CarBrandAdapterBean bean : charsBeans) {
                if (bean.getItemType() == 1) {
                    letters.add(bean.getTitle());
                }
            }
            // An empty letters list gives the index bar an empty array.
            cp_car_index_bar.setNewData(letters.toArray(new String[0]));
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体深色
                .statusBarColor(R.color.white) // 状态栏颜色
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // 设置键盘模式
        mImmersionBar.init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(" onActivityResult  ");
        // Both RESULT_OK and request code 100 must match, so a cancelled child leaves this list
        // open. Only "id" and "name" are copied into a fresh intent, so the caller receives those
        // two extras and nothing else from data.
        if(resultCode == Activity.RESULT_OK && requestCode == 100){
            Intent intent = new Intent();
            intent.putExtra("id",data.getStringExtra("id"));
            intent.putExtra("name",data.getStringExtra("name"));
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }
}

/*
 * Shows the car types supplied by the presenter and returns the chosen one to the calling screen.
 * initData opens a progress dialog, asks the presenter for the types and sets up an empty adapter.
 * getCarListFinish closes the dialog and, on success, fills the adapter with the presenter's list.
 * Tapping a row sets RESULT_OK with the type's name under "type" and its id under "id", then
 * finishes the page.
 */
package com.car.chargingpile.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.CarTypeBean;
import com.car.chargingpile.presenter.ICarTypePresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.view.adapter.CarTypeAdapter;
import com.car.chargingpile.view.interf.ICarTypeActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarTypeActivity extends BaseActivity<ICarTypePresenter> implements ICarTypeActivity {

    private String TAG = CarTypeActivity.class.getSimpleName();
    @BindView(R.id.cartype_recy)
    RecyclerView cartype_recy;
    @BindView(R.id.cartypetitleview)
    NormalTitleView titleview;
    private CarTypeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartype_layout);
        ButterKnife.bind(this);
        // initView sets the back handler, and initData then starts the request and builds the
        // list.
        this.initView();
        this.initData();
    }

    private void initView() {
        titleview.setViewBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CarTypeActivity.this.finish();
            }
        });
    }

    private void initData(){
        // The dialog stays open until getCarListFinish, which dismisses it on both success and
        // failure.
        ProgressDialogManage.getInstance().createDialog(this);
        mPresenter.getCarType();
        mAdapter = new CarTypeAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        cartype_recy.setLayoutManager(manager);
        cartype_recy.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // position indexes the presenter's list, the same list passed to setNewData, so
                // each row lines up with its bean.
                intent.putExtra("type",mPresenter.getCarTypeBeans().get(position).getName());
                intent.putExtra("id",mPresenter.getCarTypeBeans().get(position).getId());
                // The caller reads the result from the "type" and "id" extras set above.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected ICarTypePresenter createPresenter() {
        return new ICarTypePresenter();
    }

    @Override
    public void getCarListFinish(boolean isSuccess) {
        ProgressDialogManage.getInstance().disMiss();
        if(isSuccess){
            List<CarTypeBean> carTypeBeans = mPresenter.getCarTypeBeans();
            // On failure the adapter keeps its empty starting list, so the page stays blank.
            mAdapter.setNewData(carTypeBeans);

        }
    }
}

/*
 * Shows a station's photos in a three-column grid and opens the tapped photo's URL in
 * ImageInfoActivity. The station id and image type come from the two-argument constructor. They
 * are written out in onSaveInstanceState, read back in onCreateView, and then sent to the
 * presenter in initData. The presenter's answer arrives in getStationPhotoResult, which stores the
 * list in mList for the click handler and gives it to the adapter.
 */
package com.car.chargingpile.view.fragment.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseFragment;
import com.car.chargingpile.bean.resp.StationPhotoRespBean;
import com.car.chargingpile.presenter.StationPhotoFragmentPresenter;
import com.car.chargingpile.utils.common.RecyclerViewSpacesItemDecoration;
import com.car.chargingpile.view.activity.ImageInfoActivity;
import com.car.chargingpile.view.adapter.StationPhotoAdapter;
import com.car.chargingpile.view.interf.IStationPhotoFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.HashMap;
import java.util.List;

public class StationPhotoFragment extends BaseFragment<StationPhotoFragmentPresenter> implements IStationPhotoFragment {

    @BindView(R.id.rlv_photo)
    RecyclerView mRlvPhoto;

    private int imgType;
    private int stationId;
    private StationPhotoAdapter adapter;

    /**
     * On this path imgType and stationId stay 0 unless onCreateView finds them in saved state.
     */
    public StationPhotoFragment() {
    }

    /**
     * Both values are kept in fields, saved with the instance state and sent with the photo
     * request in initData.
     */
    public StationPhotoFragment(int imgType, int stationId) {
        this.imgType = imgType;
        this.stationId = stationId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imgType", imgType);
        outState.putInt("stationId", stationId);
    }

    @Override
    protected StationPhotoFragmentPresenter createPresenter() {
        return new StationPhotoFragmentPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved values take priority over the constructor's; if a key is missing, the current
        // field value is the fallback.
        if (savedInstanceState != null) {
            imgType = savedInstanceState.getInt("imgType", imgType);
            stationId = savedInstanceState.getInt("stationId", stationId);
        }
        View view = inflater.inflate(R.layout.fragment_station_photo, container, false);
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The request uses the ids as they stand after any saved state has been restored.
        mPresenter.getStationPhotoInfo(stationId, imgType);

        // The grid spacing is passed to the decoration as a map keyed by name; these two entries
        // are the only ones it receives.
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("top_decoration", 18);
        stringIntegerHashMap.put("left_decoration", 34);

        mRlvPhoto.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        mRlvPhoto.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new StationPhotoAdapter(R.layout.adapter_station_photo);
        mRlvPhoto.setAdapter(adapter);


        // Given to the adapter as its empty view, so the hint shows while the photo list is empty.
        View inflate = getLayoutInflater().inflate(R.layout.layout_empty, null);
        TextView textView = inflate.findViewById(R.id.tv_tips);
        textView.setText("暂时还没有图片哦...");
        adapter.setEmptyView(inflate);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks do nothing until a non-empty result has been stored; position indexes
                // mList, the same list the adapter was given.
                if(mList != null && mList.size() > 0 ){
                    Intent intent = new Intent(getActivity(), ImageInfoActivity.class);
                    intent.putExtra("imageUrl", mList.get(position).getImgUrl());
                    getActivity().startActivity(intent);
                }
            }
        });

    }

    /**
     * Last list from the presenter, kept so the click handler can read a photo's URL; null until
     * the first result arrives.
     */
    List<StationPhotoRespBean> mList;
    @Override
    public void getStationPhotoResult(List<StationPhotoRespBean> list) {
        mList = list;
        adapter.setNewData(list);
    }


}

/*
 * Lets the user pick an avatar from a four-column grid of URLs fetched by the presenter, and
 * returns the chosen URL to the caller. onCreate starts the request and sets up the grid.
 * getUserAvatarResult stores the list and fills the adapter with it. Tapping an item reads the URL
 * from that stored list, sets it as the result and finishes.
 */
package com.car.chargingpile.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.UserAvatarPerserter;
import com.car.chargingpile.utils.common.RecyclerViewSpacesItemDecoration;
import com.car.chargingpile.view.adapter.UserAvatarAdapter;
import com.car.chargingpile.view.interf.IUserAvatarActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

public class UserAvatarActivity extends BaseActivity<UserAvatarPerserter> implements IUserAvatarActivity {
    @BindView(R.id.recy_user_avatar)
    RecyclerView recy_user_avatar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    UserAvatarAdapter adapter;
    /**
     * The same list the adapter shows, so an adapter position indexes straight into it.
     */
    List<String> avatarList;

    @Override
    protected UserAvatarPerserter createPresenter() {
        return new UserAvatarPerserter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_avatar);
        ButterKnife.bind(this);
        mPresenter.getUserAvatar();
        // Keys read by RecyclerViewSpacesItemDecoration; both the top and left spacing are set to
        // 34.
        HashMap<String, Integer> spaceMap = new HashMap<>();
        spaceMap.put("top_decoration", 34);
        spaceMap.put("left_decoration", 34);
        recy_user_avatar.addItemDecoration(new RecyclerViewSpacesItemDecoration(spaceMap));
        // Four avatars per row.
        recy_user_avatar.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new UserAvatarAdapter();
        recy_user_avatar.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which holds avatarList, so both refer to
                // the same item.
                String avatarUrl = avatarList.get(position);
                Intent intent = new Intent(UserAvatarActivity.this, UserInfoActivity.class);
                intent.putExtra("avatarUrl", avatarUrl);
                // The caller receives result code 1000 and the URL in the "avatarUrl" extra.
                setResult(1000, intent);
                finish();
            }
        });
        ivBack.setOnClickListener(v -> finish());
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .fitsSystemWindows(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }

    @Override
    public void getUserAvatarResult(List<String> avatarResp) {
        // The reference is kept for the item click handler.
        avatarList = avatarResp;
        adapter.setNewData(avatarResp);
    }
}

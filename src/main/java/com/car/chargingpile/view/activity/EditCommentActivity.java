/*
 * Lets the user rate an order, write a comment and attach up to nine photos, then posts it. Three
 * lists share positions. list feeds the grid and ends with an empty LocalMedia that stands for the
 * add-photo cell. imageList holds the chosen media and uriList their upload paths. Committing
 * hands uriList to the presenter's uploadImages, each uploaded URL comes back through
 * getImagesUrl, and the last one triggers addComment with the joined URLs. The addComment callback
 * then opens the station's comment list and closes this screen.
 */
package com.car.chargingpile.view.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.presenter.EditCommentPresenter;
import com.car.chargingpile.utils.common.ProgressDialogManage;
import com.car.chargingpile.utils.common.RecyclerViewSpacesItemDecoration;
import com.car.chargingpile.view.adapter.EditCommentAdapter;
import com.car.chargingpile.view.interf.IEditCommentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditCommentActivity extends BaseActivity<EditCommentPresenter> implements IEditCommentActivity, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {

    @BindView(R.id.tv_title_text)
    TextView mTvTitle;

    @BindView(R.id.rv_image)
    RecyclerView mRvImage;

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.room_rating_bar)
    RatingBar mRatingBar;

    private EditCommentAdapter adapter;
    /**
     * Grid data: the selected media plus one trailing placeholder. When nine photos are chosen,
     * the adapter is given imageList instead.
     */
    private List<LocalMedia> list;


    /**
     * Upload paths, index-aligned with imageList and list; deleteImage removes the same position
     * from all three.
     */
    private List<String> uriList;
    private List<LocalMedia> imageList;

    /**
     * URLs returned during the current commit, joined and sent once the last one arrives.
     */
    private List<String> imageUrlList = new ArrayList<>();

    /**
     * 订单ID
     */
    private int order_id;

    /**
     * 评论的星级
     */
    private int star = 5;

    /**
     * Passed on to CommentsListActivity after posting; -1 when the extra is missing.
     */
    private int stationId;

    @Override
    protected EditCommentPresenter createPresenter() {
        return new EditCommentPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_comment);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("发表评论");
        // -1 when the launching intent has no "order_id" extra.
        order_id = getIntent().getIntExtra("order_id", -1);
        stationId = getIntent().getIntExtra("stationId", -1);
        Log.e("order_id", "" + order_id);
        // Three-column photo grid; the decoration map supplies 14 for both left and top spacing.
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        HashMap<String, Integer> map = new HashMap<>();
        map.put("left_decoration", 14);
        map.put("top_decoration", 14);
        mRvImage.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        adapter = new EditCommentAdapter(R.layout.adapter_edit_comment);
        list = new ArrayList<>();
        uriList = new ArrayList<>();
        imageList = new ArrayList<>();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        // Seeds the grid with only the placeholder, so cell 0 is the add-photo cell and tapping it
        // opens the picker.
        list.add(new LocalMedia());
        adapter.setNewData(list);
        mRvImage.setAdapter(adapter);

        mRatingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            // The cast truncates a fractional rating, e.g. 3.5 becomes 3; star stays 5 until the
            // user moves the bar.
            star = (int) rating;
        });
    }

    /**
     * Asks for confirmation, then removes position from list, imageList and uriList together so
     * they stay aligned.
     */
    private void deleteImage(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditCommentActivity.this);
        builder.setTitle("提示");
        builder.setMessage("是否删除此图片？");
        builder.setPositiveButton("确定", (dialog, which) -> {
            list.remove(position);
            imageList.remove(position);
            uriList.remove(position);
            // A size of 9 after removal means the grid had nine photos plus the placeholder and
            // was showing imageList without the add cell. Deleting one leaves eight plus the
            // placeholder, so the add cell returns and list becomes the data again. Otherwise the
            // adapter already shows list, and a refresh is enough.
            if (list.size() == 9) {
                adapter.isShowAddImage(true);
                adapter.setNewData(list);
            } else {
                adapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("取消", null);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @OnClick({R.id.iv_back, R.id.btn_commit_comment, R.id.tv_comment_need_know})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_comment_need_know: {
                Intent intent = new Intent(EditCommentActivity.this, AgreementActivity.class);
                intent.putExtra("get_key", "comment_notice");
                startActivity(intent);
                break;
            }
            case R.id.btn_commit_comment: {
                // The progress dialog stays up until addComment dismisses it.
                ProgressDialogManage.getInstance().createDialog(EditCommentActivity.this, "正在发表评论");
                ProgressDialogManage.getInstance().createDialog(EditCommentActivity.this);
                // Clearing first keeps getImagesUrl from joining URLs left over from an earlier
                // commit.
                imageUrlList.clear();
                mPresenter.uploadImages(uriList,order_id,mEtContent.getText().toString(),star);

                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果回调
                case PictureConfig.CHOOSE_REQUEST: {
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true

                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    if (list.size() != 0) {
                        // The picker returns the whole selection, so list, imageList and uriList
                        // are rebuilt from it rather than appended to.
                        list.clear();
                    }
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                    list.addAll(images);
                    if (imageList.size() != 0) {
                        imageList.clear();
                    }
                    imageList.addAll(images);
                    // Puts the add-photo placeholder back after the selected media.
                    list.add(new LocalMedia());

                    uriList.clear();
                    for (int i = 0; i < images.size(); i++) {
                        uriList.add(images.get(i).getCompressPath());
                    }

                    // For example, 4 photos give a list size of 5, which is shown with the add
                    // cell. 9 photos give a size of 10, so imageList is shown without it.
                    if (list.size() <= 9) {
                        adapter.isShowAddImage(true);
                        adapter.setNewData(list);
                    } else {
                        adapter.isShowAddImage(false);
                        adapter.setNewData(imageList);
                    }
                    // Scrolls to the last cell, which is the placeholder whenever it is shown.
                    mRvImage.smoothScrollToPosition(adapter.getItemCount() - 1);
                    break;
                }
                case PictureConfig.REQUEST_CAMERA:

                    List<LocalMedia> localSelectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first returned item is used, and only its path is appended to
                    // uriList; list and imageList stay as they were.
                    LocalMedia media = localSelectList.get(0);
                    String path;
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                    uriList.add(path);

                    break;
            }

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the trailing placeholder opens the picker, and only while fewer than nine photos
        // are chosen. With 3 photos, list size is 4, so tapping position 3 calls selectPhoto with
        // the current imageList.
        if (position == list.size() - 1 && list.size() < 10) {
            mPresenter.selectPhoto(EditCommentActivity.this,imageList);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The placeholder cell cannot be deleted; returning false leaves the long click
        // unconsumed.
        if (position != list.size() - 1) {
            deleteImage(position);
        }
        return false;
    }

    @Override
    public void getImagesUrl(String url, boolean isNext) {
        // Called once per uploaded image; isNext true marks the call after which the collected
        // URLs are posted.
        imageUrlList.add(url);
        Log.e("isNext",""+isNext);
        Log.e("imageUrlList",""+imageUrlList.size());
        if (isNext) {
            // Joins with commas and no trailing comma, e.g. a, b and c become "a,b,c".
            StringBuilder sb = new StringBuilder();
            for (int i=0;i<imageUrlList.size();i++) {
                sb.append(imageUrlList.get(i));
                if (i < imageUrlList.size()-1) {
                    sb.append(",");
                }
            }
            String urlStr = sb.toString();
            Log.e("urlStr",""+urlStr);
            mPresenter.addComment(order_id,mEtContent.getText().toString(), urlStr, star);
        }

    }

    @Override
    public void addComment() {
        // Closes the dialog opened on commit, then replaces this screen with the station's comment
        // list.
        ProgressDialogManage.getInstance().disMiss();
        Intent intent = new Intent(this, CommentsListActivity.class);
        intent.putExtra("stationId", stationId);
        startActivity(intent);
        finish();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Same status-bar style as the other screens: dark icons on white, fitted system windows,
        // and the window panned rather than resized when the keyboard opens.
        mImmersionBar = ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();

    }


}

/*
 * Shows stored search terms from CgSeachManager as tappable tags in a FlowLayout and hands back a
 * term by posting an EventBusBean keyed "enent_station_seach", finishing after each post. The
 * keyboard's search action stores a non-empty term and posts it. Tapping a tag posts that term,
 * cancel posts an empty string, and the history button clears both the tags and the stored items.
 * No presenter is created.
 */
package com.car.chargingpile.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.base.BasePresenter;
import com.car.chargingpile.bean.EventBusBean;
import com.car.chargingpile.manager.CgSeachManager;
import com.car.chargingpile.utils.room.SeachItem;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 历史搜索
*
* */
public class HisSeachActivity extends BaseActivity {

    @BindView(R.id.flow)
    FlowLayout flowLayout;
    @BindView(R.id.img_history)
    ImageButton img_history;
    @BindView(R.id.power_edit_location)
    EditText power_edit_location;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hisseach);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A null list only logs and leaves the flow layout as inflated; any non-null list, even an
        // empty one, goes to addFlowView, which makes it visible.
        List<SeachItem> userList = CgSeachManager.getInstance().getDataSeachItems(); //获得userList
        if (userList != null) {
            Log.i("asasasa",""+userList.size());
            addFlowView(userList);
        } else {
            Log.i("asasasa","userList == null" );
        }

        power_edit_location.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other actions return false so the editor
                // handles them as usual.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){

                    final String  inputSeach=power_edit_location.getText().toString();
                    // Empty input is not stored but is still posted, so subscribers receive "",
                    // the same as on cancel.
                    if(!TextUtils.isEmpty(inputSeach)){
                        SeachItem seachItem=new SeachItem();
                        seachItem.setSeachItem(inputSeach);
                        CgSeachManager.getInstance().insertSeachItem(seachItem);
                    }
                    syncSeach(inputSeach);
                    // The event is posted before finish, while this activity still exists.
                    finish();
                    return true;
                }
                return false;
            }
        });


    }

    @OnClick({R.id.img_history, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_history:
                delectAllHietory();
                break;

            case R.id.tv_cancel:
                // Cancel sends an empty term, the same value as an empty search, before closing.
                syncSeach("");
                finish();
                break;
        }
    }

    private void addFlowView(   List<SeachItem> userList) {
        flowLayout.setVisibility(View.VISIBLE);
        // One LayoutParams instance is shared by every tag; setMargins and setPadding take pixels,
        // so the spacing is not scaled by screen density.
        LinearLayout.LayoutParams flowLayParams=new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        flowLayParams.setMargins(10,5,10,5);

        if ( flowLayout!=null){
            // Existing tags are removed first so repeated calls do not duplicate them.
            flowLayout.removeAllViews();
        }



        for (int i = 0; i < userList.size(); i++) {
            TextView mTagTv = new TextView(this);
            mTagTv.setPadding(28,10,28,10);
            // Declared final so each tag's listener captures its own term rather than the loop
            // variable.
            final String seachStr = userList.get(i).getSeachItem();
            mTagTv.setText(seachStr);
            // With a single line and a ten-em width limit, long terms stay on one line and are cut
            // off rather than wrapped.
            mTagTv.setMaxEms(10);
            mTagTv.setSingleLine();
            mTagTv.setBackgroundResource(R.drawable.selector_flowbg);
            mTagTv.setLayoutParams(flowLayParams);
            // Tapping a tag sends its term back and closes the screen, the same as a typed search
            // but without storing anything.
            mTagTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    syncSeach( seachStr);
                    finish();
                }
            });
            flowLayout.addView(mTagTv,flowLayParams);
        }
    }
    private void delectAllHietory(){
        if (flowLayout!=null){
            flowLayout.removeAllViews();
            // INVISIBLE keeps the space the tags took; GONE would collapse it.
            flowLayout.setVisibility(View.INVISIBLE);
        }
        // Stored history is deleted after the view is cleared, so the screen and storage both end
        // up empty.
        CgSeachManager.getInstance().deleteAllSeachItem();
    }

    private void  syncSeach(final String  seachStr){
        // Subscribers must check for this exact key string to receive the search term.
        EventBus.getDefault().post(new EventBusBean("enent_station_seach",
                seachStr));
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

    @Override
    protected BasePresenter createPresenter() {
        // No presenter exists for this screen, so mPresenter must not be used here.
        return null;
    }
}

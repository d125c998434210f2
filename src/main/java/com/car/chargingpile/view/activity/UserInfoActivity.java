/*
 * Shows the signed-in user's profile and lets them edit the avatar, nickname, name, sex, birthday
 * and car type, then sends the changes through the presenter. onCreate reads the current User from
 * CgUserManager and fills the labels. Dialogs and returned activity results update the matching
 * label, and text, sex, birthday, car-type and returned-avatar edits also stage a server field in
 * the shared map and enable the save button. Saving uploads the first picked image on a worker
 * thread, which posts END to the handler so the map is submitted with head_img added, or else
 * submits the map directly. onSuccess clears the map and disables save, so staged changes go out
 * once per successful submit.
 */
package com.car.chargingpile.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.car.chargingpile.R;
import com.car.chargingpile.base.BaseActivity;
import com.car.chargingpile.bean.resp.ImageResp;
import com.car.chargingpile.manager.CgUserManager;
import com.car.chargingpile.presenter.UserInfoPresenter;
import com.car.chargingpile.utils.common.LogUtil;
import com.car.chargingpile.utils.common.NetworkUtil;
import com.car.chargingpile.utils.common.StringUtils;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.utils.http.RetrofitHelper;
import com.car.chargingpile.utils.room.User;
import com.car.chargingpile.view.interf.IUserInfoActivity;
import com.car.chargingpile.view.weight.NormalTitleView;
import com.car.chargingpile.view.weight.dialog.CustomDialog;
import com.car.chargingpile.view.weight.wheelview.date.latetime.DateTimeSelectDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements IUserInfoActivity {
    private static final String TAG = UserInfoActivity.class.getSimpleName();
    @BindView(R.id.mine_user_logo)
    ImageView mUserLogo;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_info_brithday)
    TextView tv_info_brithday;
    @BindView(R.id.tv_info_sex)
    TextView tv_info_sex;
    @BindView(R.id.tv_info_cartype)
    TextView tv_info_cartype;
    @BindView(R.id.btn_save) Button btn_save;
    @BindView(R.id.infotitleview)NormalTitleView TitleView;
    DateTimeSelectDialog dialog;
    /**
     * Request code for CarTypeActivity; its result is matched in onActivityResult to stage
     * car_use.
     */
    private final int CAT_TYPE_CODE=10;
    /**
     * Paths of picked or captured images, appended on each result; the preview and the upload both
     * read entry 0.
     */
    private List<String> uriList;
    //本地图片
    private List<LocalMedia> imageList;
    /**
     * Pending changes keyed by server field name (user_name, name, sex, date_of_birth, car_use,
     * head_img); submitted on save and cleared in onSuccess.
     */
    private HashMap<String,String> map=new HashMap<>();
    /**
     * Message codes the upload thread posts to the handler: END means head_img is staged and the
     * map can be submitted.
     */
    private final int END=2;
    private final int ERROR=3;
    /**
     * Edit box of the text dialog currently shown; the confirm listener reads it when the user
     * confirms.
     */
    EditText Value;
    User user;
    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must come before initdata, which writes into the bound views.
        ButterKnife.bind(this);
        // Both lists are created here, before any result callback appends to them.
        uriList=new ArrayList<>();
        imageList=new ArrayList<>();
        user = CgUserManager.getInstance().getUser();
        initdata(CgUserManager.getInstance().getUser());
        TitleView.setViewBack(v->finish());

    }

    /**
     * Fills the labels from the stored user; a null user leaves the layout defaults, and the
     * car-type label is not set here.
     */
    private void initdata(User user) {
        if(user!=null){
            showImage(getApplicationContext(),user.getHeadImageUrl(),mUserLogo);
            // The nickname label falls back to the phone number when the user name is empty.
            tv_nickname.setText(getUserName(user));
            tv_name.setText(changeValue(user.getName()));
            // Sex 0 (not set) becomes empty text, so showSex(String) shows it as empty, "1" as 男
            // and any other value as 女.
            tv_info_sex.setText(showSex(user.getSex() == 0 ? "" : String.valueOf(user.getSex())));
            tv_info_brithday.setText(changeValue(user.getDateOfBirth()));

        }
    }

    /**
     * Turns a sex code string into its display label, so showSex("2") yields 女 and showSex("")
     * yields an empty label.
     */
    private String showSex(String value) {
        if (TextUtils.isEmpty(value)){
            return "";
        }
        if(value.equals("1")){
            return "男";
        }else{
            return "女";
        }
    }

     @OnClick({R.id.cl_lovecar,R.id.cl_brithday,R.id.cl_nickname,R.id.cl_name,R.id.cl_sex,R.id.btn_save,R.id.iv_back,R.id.mine_user_logo})
     public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_user_logo:
                // Opens the avatar screen with request code 1001; the URL it returns is read in
                // the resultCode 1000 branch of onActivityResult.
                readAtyForResult(UserAvatarActivity.class,1001);
                break;
        case R.id.iv_back:
                finish();
                break;
            case R.id.cl_nickname:
                showEdit(1, tv_nickname.getText().toString());
                break;
            case R.id.cl_name:
                showEdit(2, tv_name.getText().toString());
                break;
            case R.id.cl_sex:
                // Maps the current label back to a radio choice: 男 gives 1, 女 gives 2, anything
                // else gives 0, which preselects neither button.
                String sex = tv_info_sex.getText().toString();
                int sexChoice = 0;
                if(sex.equals("男")){
                    sexChoice = 1;
                }else if(sex.equals("女")){
                    sexChoice = 2;
                }
                showSex(sexChoice);
                break;
            case R.id.cl_lovecar:
               readAtyForResult(CarTypeActivity.class,CAT_TYPE_CODE);
                break;
            case R.id.cl_brithday:
                showDialog();
                break;
            case R.id.btn_save:
                // A pending gallery image is uploaded first, and the handler submits the map once
                // the upload succeeds; otherwise save submits only when something is staged, so a
                // tap with an empty map does nothing.
                if(imageList.size()>0){
                    uploadImage(uriList.get(0));
                }else{
                    if(map.size()>0){
                        mPresenter.submit(this,map);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery, camera and car-type results are acted on only with RESULT_OK; the avatar screen
        // reports through resultCode 1000 instead.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择结果回调
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // Every picked item's compressed path is appended to uriList, while imageList
                    // is replaced by the new selection.
                    for(int i=0;i<localMediaList.size();i++){
                        LocalMedia media=localMediaList.get(i);
                        uriList.add(media.getCompressPath());
                    }
                    if(imageList.size()!=0){
                        imageList.clear();
                    }
                    imageList.addAll(localMediaList);
                    showImagePath(uriList.get(0));
                    break;
                case PictureConfig.REQUEST_CAMERA:
                    // The camera branch takes the compressed path when the item was compressed and
                    // the original path otherwise; it adds to uriList but leaves imageList as it
                    // is.
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    String cutPath="";
                    if (localMedia.get(0).isCompressed()) {
                        cutPath = localMedia.get(0).getCompressPath();
                    }else{
                        cutPath=localMedia.get(0).getPath();
                    }
                    uriList.add(cutPath);
                    showImagePath(cutPath);
                    break;
                case CAT_TYPE_CODE:
                    // With no Intent data, nothing is staged and the label keeps its old value.
                    if(data!=null){
                        String type = data.getStringExtra("type");
                        String id = data.getStringExtra("id");
                        map.put("car_use", id);
                        tv_info_cartype.setText(type);
                        btn_save.setEnabled(true);
                    }
                    break;
                default:
                        break;
            }
        }else if(resultCode==1000){
            // The avatar screen returns an already usable URL, so it is previewed and staged as
            // head_img directly, with no upload.
            String avatarUrl = data.getStringExtra("avatarUrl");
            Log.d(TAG,"avatarUrl = "+avatarUrl);
            showImagePath(avatarUrl);
            map.put("head_img",avatarUrl);
        }
    }


    /**
     * Opens a text dialog for field type 1 (nickname) or 2 (name), prefilled with the current
     * label.
     */
    private void showEdit(final int type, String str) {

        View inflate = getLayoutInflater().inflate(R.layout.layout_edittext, null);
        Value = inflate.findViewById(R.id.value);
        Value.setText(str);
        // Places the cursor after the last character; for "Tom" the selection index is 3.
        Value.setSelection(str.length());
        final String title=getTitle(type);
        CustomDialog.showOtherViewDialog(this, title, inflate, "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = Value.getText().toString();
                        // An empty entry shows a toast and returns before dismiss(), so nothing is
                        // staged.
                        if(StringUtils.isEmpty(value)){
                            ToastUtils.showMessage("请输入！"+title);
                            return;
                        }
                        setValue(type,value);
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Opens the sex picker with the preselection computed in onClick; confirming stages "1" or "2"
     * and relabels, and confirming with neither button checked stages nothing but still dismisses.
     */
    private void showSex(int type) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_sex, null);
        RadioButton man = inflate.findViewById(R.id.man);
        RadioButton woman = inflate.findViewById(R.id.woman);
        if(type==1){
            man.setChecked(true);
        }else if(type==2){
            woman.setChecked(true);
        }
        final String title=getTitle(3);
        CustomDialog.showOtherViewDialog(this, title, inflate, "确定", "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(man.isChecked()){
                            map.put("sex","1");
                            tv_info_sex.setText("男");
                            btn_save.setEnabled(true);
                        }else if(woman.isChecked()){
                            map.put("sex","2");
                            tv_info_sex.setText("女");
                            btn_save.setEnabled(true);
                        }
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Stages a text edit under user_name for type 1 or name for type 2 and updates its label;
     * other types are ignored.
     */
    private void setValue(int type, String value) {
        switch (type) {
            case 1:
                map.put("user_name", value);
                tv_nickname.setText(value);
                btn_save.setEnabled(true);
                break;
            case 2:
                map.put("name", value);
                tv_name.setText(value);
                btn_save.setEnabled(true);
                break;
            default:
                break;
        }
    }

    //展示本地地址上传图片
    private void showImagePath(String path){
        RequestOptions options=new RequestOptions();
        options.placeholder(R.mipmap.image_touxiang);
        options.circleCrop();
        Glide.with(getApplicationContext()).load(path).apply(options).into(mUserLogo);
        btn_save.setEnabled(true);
    }

    //上传图片
    private void uploadImage(String filepath){
        // The upload returns its response synchronously, so it runs on a new thread and reports
        // back only through handler messages.
        final Runnable runnable=new Runnable() {
            @Override
            public void run() {
                Message message=new Message();
                File file =new File(filepath);
                if(file.exists()){
                    String result= NetworkUtil.uploadFile(file);
                    LogUtil.d(TAG,result);
                    // The response must contain "code" before it is parsed with Gson; any other
                    // text is passed to the ERROR toast unchanged.
                    if(result.contains("code")){
                        ImageResp resp=new Gson().fromJson(result,ImageResp.class);
                        if(resp!=null){
                            // On success the server's new file name is staged as head_img before
                            // END is posted, so the submit that END triggers includes it.
                            if(resp.getCode().contains("200")){
                                map.put("head_img", resp.getData().getNewfilename());
                                message.what=END;
                                handler.sendMessage(message);
                            }else{
                                message.what=ERROR;
                                message.obj=resp.getMsg();
                                handler.sendMessage(message);
                            }
                        }else{
                            message.what=ERROR;
                            message.obj=result;
                            handler.sendMessage(message);
                        }

                    }else{
                        message.what=ERROR;
                        message.obj=result;
                        handler.sendMessage(message);
                    }
                }else{
                    message.what=ERROR;
                    message.obj="图片不存在，请重新选择";
                    handler.sendMessage(message);
                }
            }
        };
        new Thread(runnable).start();

    }


    /**
     * Created on the thread that builds the activity, so handleMessage runs there: END submits the
     * map and ERROR shows a toast with the text carried in msg.obj.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case END:
                    mPresenter.submit(UserInfoActivity.this,map);
                    break;
                case ERROR:
                    ToastUtils.showMessage("上传图片错误,"+msg.obj);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onSuccess(String msg) {
        map.clear();
        ToastUtils.showMessage(msg);
        btn_save.setEnabled(false);
    }

    /*
    * 加载头像，相对路径拼接图片服务器地址
    *  */
    public static void showImage(Context context, String path, ImageView imageView){
        if(!StringUtils.isEmpty(path)){
            String imageUrl="";
            if(path.startsWith("http")){
                imageUrl=path;
            }else{
                imageUrl= RetrofitHelper.getBaseImageUrl()+path;
            }
            RequestOptions options=new RequestOptions();
            options.placeholder(R.mipmap.image_touxiang);
            options.circleCrop();
            Glide.with(context).load(imageUrl).apply(options).into(imageView);
        }else{
            Glide.with(context).load(R.mipmap.image_touxiang).into(imageView);
        }

    }

    /**
     * Returns the user name when it is non-empty and the phone number otherwise.
     */
    public static String getUserName(User user ){
        String userName="";
        if(!user.getUserName().isEmpty()){
            userName=user.getUserName();
        }else{
            userName=user.getPhone();

        }
        return userName;
    }
    private void showDialog() {
        // The date dialog is built once and reused, so its listener is set only once; each pick
        // relabels the birthday, stages date_of_birth and enables save.
        if (dialog == null) {
            dialog = new DateTimeSelectDialog(UserInfoActivity.this);
            dialog.setDefaultType(3);
                dialog.setYearLen(100);
            dialog.setOnLateTimeSelectListener((chooseDate, listener, mListener) -> {
                // The label and the staged date_of_birth both join all three values with "-".
                String date = chooseDate + "-" + listener + "-" + mListener;
                tv_info_brithday.setText(date);
                map.put("date_of_birth",date);
                btn_save.setEnabled(true);
            });
        }
        dialog.getDialog().show();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mImmersionBar.init();
    }
    /**
     * Dialog titles for type 1 (nickname), 2 (name) and 3 (sex); any other type yields an empty
     * title.
     */
    private String getTitle( int type) {
        String title="";
        switch (type) {
            case 1:
                title="编辑昵称";
                break;
            case 2:
                title="编辑姓名";
                break;
            case 3:
                title="选择性别";
                break;
            default:
                break;
        }
        return title;
    }
}

/*
 * Renders a laid-out view into a bitmap and sends bitmaps through the WeChat open SDK as a chat
 * message or a Moments post. The two share methods differ only in the scene. Both go through
 * share, which creates and registers the API client on first use and checks that the client app is
 * installed. share also attaches a JPEG thumbnail scaled down from the image.
 */
package com.car.chargingpile.utils.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.car.chargingpile.constant.PileConstant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/** Captures a view as a bitmap and shares images to WeChat friends or Moments. */
public class ShareFromAcivityUtil {
    private static final int THUMB_SIZE = 150;
    private final Activity activity;
    /**
     * Created lazily on the first share and reused for later shares from this instance.
     */
    private IWXAPI api;

    public ShareFromAcivityUtil(Activity activity) {
        this.activity = activity;
    }

    /** Draws view (at its laid-out size, on white) into a new bitmap; null if it has no size. */
    public Bitmap shotView(View view) {
        // A view that is not yet laid out has zero size, which Bitmap.createBitmap rejects.
        // Returning null avoids that, and share ignores a null bitmap.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public void shareWexinFriend(Bitmap bitmap) {
        share(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToWexinCircle(Bitmap bitmap) {
        share(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return;
        }
        if (api == null) {
            api = WXAPIFactory.createWXAPI(activity, PileConstant.WX_APPID, true);
            api.registerApp(PileConstant.WX_APPID);
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showMessage("您还未安装微信客户端");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 150 px wide, with height scaled by integer division and kept at least
        // 1. A 1080 x 1920 image, for example, gives 150 x 266.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth()), true);
        msg.thumbData = toJpeg(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes the transaction id differ between requests.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80 keeps the thumbnail bytes small.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}

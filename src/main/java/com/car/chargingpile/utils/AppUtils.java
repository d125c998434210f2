package com.car.chargingpile.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.car.chargingpile.R;
import com.car.chargingpile.utils.common.ToastUtils;
import com.car.chargingpile.view.weight.dialog.MapDialog;

/** App-wide helpers: balance switch flag, version comparison, base64 image decoding and map navigation. */
public class AppUtils {
    /** "1" when the balance (recharge) feature is on; set from the service-number response. */
    public static String balanceSwitch = "0";

    private static final String PKG_GAODE = "com.autonavi.minimap";
    private static final String PKG_BAIDU = "com.baidu.BaiduMap";
    private static final String PKG_TENCENT = "com.tencent.map";

    private AppUtils() {
    }

    /**
     * Compares dot-separated versions part by part by the leading number of each part; a missing
     * part counts as 0. Above 0 when a is the newer one, 0 when both are the same version.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i].replaceFirst("^\\D*(\\d*).*$", "$1").replaceFirst("^0+", "") : "";
            String q = i < y.length ? y[i].replaceFirst("^\\D*(\\d*).*$", "$1").replaceFirst("^0+", "") : "";
            int c = p.length() != q.length() ? Integer.compare(p.length(), q.length()) : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * Decodes a base64 image (optionally with a "data:image/...;base64," prefix) into a Bitmap.
     * Returns null when the text is empty or not a decodable image.
     */
    public static Bitmap convert(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        int comma = base64.indexOf("base64,");
        String data = comma >= 0 ? base64.substring(comma + 7) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Lets the user pick Gaode, Baidu or Tencent maps and starts driving navigation to the given
     * (GCJ-02) point. A missing map app (no activity in
     * that package for the URI) is reported with a toast.
     */
    public static void regoMap(final Context context, final double latitude, final double longitude, final String name) {
        final MapDialog dialog = new MapDialog(context).builder();
        dialog.setOnViewClickListener(new MapDialog.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId) {
                dialog.disMiss();
                String dname = Uri.encode(name == null ? "" : name);
                if (viewId == R.id.tv_gaode) {
                    openMap(context, PKG_GAODE, "高德地图", "amapuri://route/plan/?sourceApplication="
                            + Uri.encode(context.getPackageName()) + "&dlat=" + latitude + "&dlon=" + longitude
                            + "&dname=" + dname + "&dev=0&t=0");
                } else if (viewId == R.id.tv_baidu) {
                    openMap(context, PKG_BAIDU, "百度地图", "baidumap://map/direction?destination=latlng:"
                            + latitude + "," + longitude + "|name:" + dname + "&coord_type=gcj02&mode=driving&src="
                            + Uri.encode(context.getPackageName()));
                } else if (viewId == R.id.tv_tengxun) {
                    openMap(context, PKG_TENCENT, "腾讯地图", "qqmap://map/routeplan?type=drive&to=" + dname
                            + "&tocoord=" + latitude + "," + longitude + "&referer=" + Uri.encode(context.getPackageName()));
                }
            }
        });
        dialog.show();
    }

    private static void openMap(Context context, String pkg, String label, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMessage("您还未安装" + label);
        }
    }
}

package com.ralrirex.app_advertise.Banners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrirex.app_advertise.AddUtils_1.Panel;
import com.ralrirex.app_advertise.BuildConfig;
import com.ralrirex.app_advertise.R;
import com.ralrirex.app_advertise.openMenu.PopUpClick;

import org.json.JSONObject;

/**
 * One house (custom) ad of the ad panel: {"title","image","app"} for a view id, the image path
 * relative to the panel base. Shared by the custom banner, medium rectangle, native, native banner
 * and interstitial views.
 */
public class HouseAd {
    public interface OnLoaded {
        void onLoaded(HouseAd ad);
    }

    String title;
    String app;
    Bitmap image;

    /**
     * Fetches the ad off the main thread and hands it over on the main thread. When the panel holds
     * no such ad, or cannot be reached, nothing is called.
     */
    public static void load(String viewId, OnLoaded then) {
        new Thread(() -> {
            try {
                JSONObject json = new JSONObject(new String(Panel.read(Panel.url(BuildConfig.BASE + BuildConfig.VIEW_PHP) + "?view_id=" + viewId), "UTF-8"));
                HouseAd ad = new HouseAd();
                ad.title = json.optString("title");
                ad.app = json.getString("app");
                byte[] png = Panel.read(Panel.base + json.getString("image"));
                ad.image = BitmapFactory.decodeByteArray(png, 0, png.length);
                new Handler(Looper.getMainLooper()).post(() -> then.onLoaded(ad));
            } catch (Exception e) {
                // no house ad for this view: the slot stays as it is
            }
        }).start();
    }

    /** Shows the view id's ad in the container, inflated from layout, and hides the placeholder. */
    static void show(Activity activity, ImageView placeholder, RelativeLayout container, String viewId, int layout) {
        load(viewId, ad -> {
            View view = LayoutInflater.from(activity).inflate(layout, container, false);
            ad.bind(activity, view);
            container.removeAllViews();
            container.addView(view);
            placeholder.setVisibility(View.GONE);
        });
    }

    /** Fills the house_ad_* views under root; the install button opens the app's store page. */
    public void bind(Activity activity, View root) {
        ((ImageView) root.findViewById(R.id.house_ad_image)).setImageBitmap(image);
        ((TextView) root.findViewById(R.id.house_ad_title)).setText(title);
        root.findViewById(R.id.house_ad_install).setOnClickListener(v -> PopUpClick.rate(activity, app));
    }
}

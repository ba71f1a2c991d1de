package com.ralrirex.app_advertise.AddUtils_1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.Exit_ads;
import com.ralrirex.app_advertise.R;
import com.ralrirex.app_advertise.openMenu.PopUpClick;

/**
 * Asks whether to leave the app: yes closes it, no goes back to the start screen. Shows the exit
 * house ads that the panel sent (AllDataList.exit_add_list); a tap opens the ad's store page.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.exit_yes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.exit_no).setOnClickListener(v -> finish());

        ViewGroup ads = findViewById(R.id.exit_ads);
        for (Exit_ads ad : AllDataList.exit_add_list) {
            View item = getLayoutInflater().inflate(R.layout.exit_ad_item, ads, false);
            ((TextView) item.findViewById(R.id.exit_ad_title)).setText(ad.getTitle());
            ImageView image = item.findViewById(R.id.exit_ad_image);
            item.setOnClickListener(v -> PopUpClick.rate(this, ad.getApp()));
            ads.addView(item);
            new Thread(() -> {
                try {
                    byte[] bytes = Panel.read(Panel.base + ad.getImage());
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    runOnUiThread(() -> image.setImageBitmap(bitmap));
                } catch (Exception e) {
                    // The image stays empty.
                }
            }).start();
        }
    }
}

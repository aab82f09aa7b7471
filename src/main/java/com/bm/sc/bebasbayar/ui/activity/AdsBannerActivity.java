/*
 * Shows a full-screen banner image whose URL comes from the launching intent's extras. Tapping the
 * image sends the landing URL to Affinity.isInternalUrl, and its callback picks between the in-app
 * web view and Affinity.open_url. A click on either the image or the dismiss view closes the
 * activity.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.R.ViewIds;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AdsBannerActivity extends AppCompatActivity
  implements View.OnClickListener {

  /**
   * Extra keys that callers put on the launching intent; onCreate reads the image key and onClick
   * reads the landing key.
   */
  public static final String URL_IMAGE_TAG = "url:image:tag";
  public static final String URL_LANDING_TAG = "url:landing:tag";
  public static final String URL_QRCODE_TAG = "url:qr:tag";

  /**
   * A true result opens OpenWebViewActivity with the URL under the "url" extra; a false result
   * hands the URL to Affinity.open_url.
   */
  private void openLandingUrl(String landing_url, int code, Boolean result) {
    if (result) {
      Bundle args = new Bundle();
      args.putString("url", landing_url);

      Intent intent = new Intent(this, OpenWebViewActivity.class);
      intent.putExtras(args);

      this.startActivity(intent);
    } else {
      Affinity.open_url(this, landing_url);
    }
  }

  @Override
  public void attachBaseContext(Context newBase) {
    // Wraps the base context with ViewPump so views inflated by this activity pass through its
    // interceptors.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  public void onClick(View v) {
    Bundle bundle = getIntent().getExtras();

    // Only an image tap with extras present starts the landing lookup; the dismiss view, or
    // missing extras, just reach finish below.
    if (v.getId() == ViewIds.ads_image && bundle != null) {
      // Falls back to a fixed default site when the landing extra is absent.
      final String landing_url =
        Var.toString(bundle.getString(URL_LANDING_TAG), "http://paymentapp.example/");

      Affinity.isInternalUrl(this, landing_url,
        (code, result) -> openLandingUrl(landing_url, code, result));
    }

    // Runs right after the lookup is started rather than inside its callback, so every registered
    // click closes the banner.
    this.finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_ads_banner);

    AspectImageView ads_image = findViewById(ViewIds.ads_image);
    Bundle bundle = getIntent().getExtras();

    if (bundle != null) {

      String image_url =
        Var.toString(bundle.getString(URL_IMAGE_TAG), "https://paymentapp.example/logo.png");

      // Shows the placeholder while loading and the error drawable on failure, and caches both
      // source and resized images on disk.
      Glide.with(getApplicationContext()).load(image_url).apply(
        new RequestOptions()
          .placeholder(R.drawable.bb_banner_gift)
          .override(ads_image.getWidth(), ads_image.getHeight())
          .error(R.drawable.bb_info_error_image)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
      ).into(ads_image);
    }

    ads_image.setOnClickListener(this);
    findViewById(ViewIds.ads_dismiss).setOnClickListener(this);
  }
}

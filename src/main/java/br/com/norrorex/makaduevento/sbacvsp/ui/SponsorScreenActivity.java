/*
 * Shows the first advertisement's splash image from the event, then opens Tab_Options with that
 * event and finishes itself, so going back does not return to the splash. The first load reads
 * only from Picasso's cache. If it hits, the screen waits three seconds before moving on. If it
 * misses, a second load with the default network policy is tried, and whether that succeeds or
 * fails, the activity moves on at once with no delay.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import br.com.norrorex.makaduevento.sbacvsp.R;
import br.com.norrorex.makaduevento.sbacvsp.Util.ConstantValues;
import br.com.norrorex.makaduevento.sbacvsp.Util.PicassoBigCache;
import br.com.norrorex.makaduevento.sbacvsp.model.Advertiser;
import br.com.norrorex.makaduevento.sbacvsp.model.Event;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

public class SponsorScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is expected to have at least one advertisement, because its first splash URL
        // is loaded below.
        final Event event = (Event) getIntent().getSerializableExtra(ConstantValues.BUND_EVENT);
        final Picasso picasso = PicassoBigCache.INSTANCE.getPicassoBigCache(this);

        setContentView(R.layout.activity_sponsor_screen);

        final ImageView ivSplash = (ImageView) findViewById(R.id.img_sponsor);

        final Activity activity = this;

        final ProgressDialog progressDialog = new ProgressDialog(SponsorScreenActivity.this);
        progressDialog.setMessage("Carregando ...");
        // Because the dialog is not cancelable, back cannot dismiss it while it is shown.
        progressDialog.setCancelable(false);

        Callback callback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                /**
                 * Timer para ficar na tela por 3s
                 */
                Handler handler = new Handler();
                // The delay starts only once the cached image is on screen, so the three seconds
                // count from when the splash becomes visible.
                handler.postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        // Back during the delay has finished the splash, and nothing opens then.
                        if (isFinishing())
                            return;
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        Intent it = new Intent(activity, Tab_Options.class);
                        // The event is passed on under the same key it arrived with, so
                        // Tab_Options reads it the same way.
                        it.putExtra(ConstantValues.BUND_EVENT, event);
                        startActivity(it);
                        activity.finish();
                    }
                }, 3000);
            }

            @Override
            public void onError() {
                // A cache miss under the OFFLINE policy lands here, and the same URL is then
                // fetched with Picasso's default policy, which may use the network.
                PicassoBigCache.INSTANCE.getPicassoBigCache(activity).load(event.getAdvertisements().get(0).getSplash()).into(ivSplash, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Log.e("NORROREX","Error loading splash");
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        // On this path the image has only just appeared, yet the activity moves on
                        // right away without the three-second wait.
                        Intent it = new Intent(activity, Tab_Options.class);
                        it.putExtra(ConstantValues.BUND_EVENT, event);
                        startActivity(it);
                        activity.finish();
                    }

                    @Override
                    public void onError() {

                        Log.e("NORROREX","Error loading splash");
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        // Even when the splash cannot be loaded at all, the user still reaches
                        // Tab_Options, so a missing image does not block entry to the event.
                        Intent it = new Intent(activity, Tab_Options.class);
                        it.putExtra(ConstantValues.BUND_EVENT, event);
                        startActivity(it);
                        activity.finish();

                    }
                });
            }
        };


        // FIT_XY stretches the splash to fill the whole view without keeping its aspect ratio.
        ivSplash.setScaleType(ImageView.ScaleType.FIT_XY);
        // NetworkPolicy.OFFLINE restricts this first attempt to the cache, so a splash downloaded
        // earlier appears at once, and the callback above chooses the next step.
        picasso.load(event.getAdvertisements().get(0).getSplash()).networkPolicy(NetworkPolicy.OFFLINE).into(ivSplash, callback);

    }
}

/*
 * Runs an exit screen that fills itself with ads and with a grid of apps fetched from a remote
 * JSON service. Once the application object reports through its init callback that it is ready,
 * fetchTrendingApps requests the list for this app's package, refills the static trendingApps list
 * and hands that same list to a two-column TrendingAdapter, whose taps open the store page of the
 * tapped package. Meanwhile onCreate adds a banner, starts a single native ad load whose listener
 * fills an icon and a title, and sets up the tracker and appsLoader pair. A back press raises a
 * bottom sheet that either closes the task's activities or starts Diman_StartActivity.
 */
package com.obmeren.sexyhotnessscan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import cz.msebera.android.httpclient.Header;

import diman.scanner.sexyhotnessscan.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Diman_ViewExitActivity extends Activity {

    /**
     * Created only when ads are enabled and construction does not throw; otherwise it stays null,
     * which onResume checks before using it.
     */
    com.a.a.b_2 tracker;
    private Context context;
    /**
     * Holds the "success" value of the most recent service response; only a value of 1 refreshes
     * the grid.
     */
    private int status;
    RecyclerView trendingRecycler;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Static, so the list outlives any one instance of this activity and is shared by every
     * instance in the process; the adapter and the click handler both read this same list object.
     */
    public static ArrayList<TrendingApp> trendingApps = new ArrayList<>();
    private com.a.a.a_2 appsLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.adview_layout_exit);
        context = this;

        // The fetch is started only from onInitialized, so without a successful init report the
        // grid stays empty. Any exception here, including a failed cast of the application object,
        // is swallowed so that the ad setup below still runs.
        try {
            ((Diman_Application) getApplication()).setInitCallback(new Diman_Application.InitCallback() {
                @Override
                public void onInitialized() {
                    fetchTrendingApps();
                }

                @Override
                public void onInitFailed() {
                }
            });
        }catch (Exception e){

        }
        // ADMOB
        if (AppConfig.adsEnabled) {
            // The banner is built in code and added to the adView1 container, so that container
            // must exist in adview_layout_exit or addView fails on a null layout.
            if (AppConfig.admobEnabled) {
                AdView adView = new AdView(this.getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AppConfig.bannerAdUnitId);
                adView.setAdSize(AdSize.a);
                adView.loadAd(adRequest);
                LinearLayout layout = this.findViewById(R.id.adView1);
                layout.addView(adView);
            }
        }

        // STARTAPP
        if (AppConfig.adsEnabled) {
            // The views are looked up before the load starts so adListener can fill them when the
            // ad arrives; if the layout lacks either view, the listener skips its view updates.
            adIconView = findViewById(R.id.imgFreeApp);
            adTitleView = findViewById(R.id.txtFreeApp);
            if (adTitleView != null) {
                adTitleView.setText("Loading Native Ad...");
            }
            // Asks for one ad with bitmap download turned on, so onReceiveAd can read
            // getImageBitmap directly without a second fetch.
            startAppNativeAd.loadAd(new NativeAdPreferences()
                    .setAdsNumber(1)
                    .setAutoBitmapDownload(true)
                    .setPrimaryImageSize(2), adListener);
        }

        if (AppConfig.adsEnabled) {
            try {

                // tracker and appsLoader are created together because the tracker callback below
                // calls into appsLoader; a throw from either constructor is caught and leaves the
                // rest of the screen working.
                tracker = new com.a.a.b_2(getApplicationContext());
                appsLoader = new com.a.a.a_2(this);
                if (AppConfig.adsEnabled) {
                    // Of the three callbacks registered here, only the list-taking one acts: a
                    // non-empty list triggers appsLoader.a(), an empty one does nothing.
                    tracker.a(new com.a.a.b_2.a_2() {

                        @Override
                        public void a(ArrayList<com.a.a.c_2> arrayList) {
                            if (!arrayList.isEmpty()) appsLoader.a();
                        }

                        @Override
                        public void a(String appId) {
                        }

                        @Override
                        public void b(String appId) {
                        }
                    });

                    appsLoader.a(new com.a.a.a_2.a_3() {
                        @Override
                        public void a(String appId) {
                            // Do nothing
                        }
                    });
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * The static trendingApps list is cleared and filled with the fetched items, and the grid is
     * built from that whole list.
     */
    public void fetchTrendingApps() {
        RequestParams params = new RequestParams();
        // The service is queried with this app's own package name as the packagename parameter.
        params.put("packagename", context.getPackageName());
        httpClient.get("http://appcatalog.example/trending_data/service/trending_app.php", params, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());

                try {
                    // getInt throws JSONException when "success" is missing or not a number; the
                    // catch below then leaves the list and the grid as they were.
                    status = response.getInt("success");
                    if (status == 1) {
                        // Clearing first keeps repeated fetches from stacking duplicate entries in
                        // the shared static list.
                        trendingApps.clear();
                        JSONArray jsonArray = response.getJSONArray("data");
                        // Each element must have app_name, package_name and app_icon; a missing
                        // key throws partway through. For example, with three elements where the
                        // third lacks app_icon, the list keeps the first two and showTrendingList
                        // is never reached.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String App_name = jsonObject.getString("app_name");
                            String Package_name = jsonObject.getString("package_name");
                            String app_icon = jsonObject.getString("app_icon");

                            TrendingApp trendingApp = new TrendingApp();
                            trendingApp.setName(App_name);
                            trendingApp.setPackageName(Package_name);
                            trendingApp.setIcon(app_icon);
                            trendingApps.add(trendingApp);
                        }
                        // The grid is built only after the whole array has been read, so it never
                        // shows a half-filled list from this response.
                        showTrendingList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                // A failed request is only logged; any list from an earlier fetch stays in place.
                Log.e("Response : ", errorResponse);
            }
        });
    }

    private void showTrendingList() {
        // An empty list shows nothing, so the recycler keeps whatever state it already had.
        if (trendingApps != null && trendingApps.size() > 0) {
            trendingRecycler = findViewById(R.id.ad_recycle_view_trending);
            trendingRecycler.setHasFixedSize(true);
            // Freezing the layout stops the grid from relaying out or scrolling, so it shows only
            // as many rows as its layout gives room for.
            trendingRecycler.setLayoutFrozen(true);
            // Two columns filled row by row, so for example five apps take three rows with one
            // cell in the last row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            trendingRecycler.setLayoutManager(gridLayoutManager);
            TrendingAdapter trendingAdapter = new TrendingAdapter(context, trendingApps);
            trendingRecycler.setAdapter(trendingAdapter);
            // The click position indexes the same static list the adapter was built from, so
            // positions match the shown rows as long as the list is not refilled in between.
            ItemClickSupport.addTo(trendingRecycler).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    openAppPage(trendingApps.get(position).getName(), trendingApps.get(position).getPackageName());
                }
            });
        }
    }

    private void openAppPage(String name, String packageName) {
        try {
            // Tries the market: scheme first; if no activity handles it, the
            // ActivityNotFoundException leads to the web store page for the same package.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Holds the list reference rather than a copy, so getItemCount follows the live size of
     * trendingApps.
     */
    public class TrendingAdapter extends RecyclerView.Adapter {
        ArrayList<TrendingApp> items;
        Context context;

        public TrendingAdapter(Context context, ArrayList<TrendingApp> items) {
            this.items = items;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public AdViewHolder createHolder(ViewGroup parent, int viewType) {
            // Inflating with attachToRoot false leaves attaching the row to the RecyclerView
            // itself.
            View v = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.trending_adview_listitem, parent, false);
            return new AdViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createHolder, the only holder factory here, always returns an
            // AdViewHolder.
            bindHolder((AdViewHolder) holder, position);
        }

        public void bindHolder(AdViewHolder holder, int position) {
            TrendingApp eachItem = items.get(position);
            try {
                // Picasso loads the icon URL into the row's image view asynchronously; any
                // exception here is swallowed, so one bad item leaves only its own row partly
                // blank.
                Picasso.with(Diman_ViewExitActivity.this).load(eachItem.getIcon()).into(holder.iconView);
                holder.nameView.setText(eachItem.getName());
                holder.nameView.setSelected(true);
            } catch (Exception e) {

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Plain value holder for one fetched app; every field starts as an empty string rather than
     * null.
     */
    public static class TrendingApp {
        public String name = "";
        String packageName = "";
        String icon = "";

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    @Override
    public void onBackPressed() {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        mBottomSheetDialog.setContentView(sheetView);
        // Not cancelable, so back presses and outside touches do not close the sheet and the user
        // has to pick one of its two images.
        mBottomSheetDialog.setCancelable(false);
        mBottomSheetDialog.show();
        ImageView mExitYes = sheetView.findViewById(R.id.exit_yes);
        ImageView mExitNo = sheetView.findViewById(R.id.exit_no);
        mExitYes.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity.
                finishAffinity();
            }
        });
        mExitNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed before the start screen opens; this activity is not
                // finished, so it stays on the back stack under Diman_StartActivity.
                mBottomSheetDialog.dismiss();
                Intent returnIntent = new Intent(Diman_ViewExitActivity.this, Diman_StartActivity.class);
                startActivity(returnIntent);
            }
        });
    }

    // STARTAPP

    private StartAppAd startAppAd = new StartAppAd(this);

    /**
     * Field initializers run while the activity is constructed, before onCreate, so
     * startAppNativeAd and adListener are already set when onCreate uses them even though they are
     * declared down here.
     */
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Stays null until the first ad arrives, so clicks before then are ignored by freeAppClick.
     */
    private NativeAdDetails nativeAd = null;

    private ImageView adIconView = null;
    private TextView adTitleView = null;

    public void freeAppClick(View view) {
        if (nativeAd != null) nativeAd.sendClick(this);
    }

    private AdEventListener adListener = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad ad) {
            // Takes the first ad; when the list is empty, nativeAd keeps its earlier value, which
            // is null on a first load.
            ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
            if (ads.size() > 0) {
                nativeAd = ads.get(0);
            }
            if (nativeAd != null) {
                // The impression is reported once per received ad, whether or not the views exist
                // to show it.
                nativeAd.sendImpression(Diman_ViewExitActivity.this);
                if (adIconView != null && adTitleView != null) {
                    adIconView.setEnabled(true);
                    adTitleView.setEnabled(true);
                    adIconView.setImageBitmap(nativeAd.getImageBitmap());
                    adTitleView.setText(nativeAd.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (adTitleView != null) {
                // A failed load only changes the title text; the icon view keeps its current
                // image.
                adTitleView.setText("Error while loading Native Ad");
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The call runs on every resume, but only when the tracker was built in onCreate.
        if (tracker != null) tracker.a(getApplicationContext(), "diman.scanner.sexyhotnessscan");
    }
}

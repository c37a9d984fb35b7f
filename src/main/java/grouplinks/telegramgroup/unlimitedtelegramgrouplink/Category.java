/*
 * Shows a list of sixteen categories and opens MainActivity with the address for the chosen one.
 * onCreate fills a ListView from the values array, and a click listener maps the tapped position
 * to an address passed as the "message" extra. A row's meaning lies only in its position, so
 * values and the position checks must stay in the same order. Like the add screen, it requests a
 * banner and shows a full-screen ad as soon as one loads.
 */
package grouplinks.telegramgroup.unlimitedtelegramgrouplink;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Category extends AppCompatActivity {
    ListView listView;

    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        listView = (ListView) findViewById(R.id.list);


        // Row 0 is "All Groups" rather than a single category; the other fifteen names match the
        // add screen's spinner entries, in the same order.
        final String[] values = new String[] { "All Groups","Business","Buy and Sale","Community","Education","Fan Club","Food","Funny","Games","Health","News","Social","Spiritual","Sports","Tech","Others"
                };
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The full-screen ad is shown the moment it loads, without waiting for the user.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        // simple_list_item_1 with text1 puts each string from values into a single-line row.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, android.R.id.text1, values);

        // Assign adapter to ListView
        listView.setAdapter(adapter);

        // Only the tapped position i picks the address; the clicked view just supplies the context
        // for the intent.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                // The branches differ only in the address. Tapping "Food" gives i = 6 and sends
                // the i==6 address. A position with no branch opens nothing, so a row added to
                // values needs a matching check here.
                if (i==0) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/all.php");
                    startActivity(myIntent);
                }
                if (i==1) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/business.php");
                    startActivity(myIntent);
                }
                if (i==2) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/buys.php");
                    startActivity(myIntent);
                }
                if (i==3) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Communi.php");
                    startActivity(myIntent);
                }
                if (i==4) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Edu.php");
                    startActivity(myIntent);
                }
                if (i==5) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Fanc.php");
                    startActivity(myIntent);
                }
                if (i==6) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Foodd.php");
                    startActivity(myIntent);
                }
                if (i==7) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Funny.php");
                    startActivity(myIntent);
                }
                if (i==8) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Games.php");
                    startActivity(myIntent);
                }
                if (i==9) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Health.php");
                    startActivity(myIntent);
                }
                if (i==10) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/News.php");
                    startActivity(myIntent);
                }
                if (i==11) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Social.php");
                    startActivity(myIntent);
                }
                if (i==12) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Spiritual.php");
                    startActivity(myIntent);
                }
                if (i==13) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Sports.php");
                    startActivity(myIntent);
                }
                if (i==14) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Tech.php");
                    startActivity(myIntent);
                }
                // i == 15 is "Others", the last entry in values.
                if (i==15) {

                    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
                    myIntent.putExtra("message", "http://telegroups.example/tele/Api.php");
                    startActivity(myIntent);
                }

            }
        });
    }
    /**
     * Called by the layout's add button; opens the screen that takes a new group.
     */
    public void addGroup(View v) {
        startActivity(new Intent(this, AddNewGup.class));
    }
    /**
     * Checks isLoaded first, so a call made before the ad is ready does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
    }

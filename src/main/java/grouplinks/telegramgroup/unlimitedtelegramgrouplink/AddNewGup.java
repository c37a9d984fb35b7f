/*
 * Collects a group name, a link and a category from the user and posts them to a server address
 * chosen by category. onCreate wires the two text fields and a category spinner whose listener
 * keeps cat current. joinn reads the fields and cat, checks the link, picks the address and calls
 * adding. adding runs the post in an AsyncTask, and on any reply other than the known failure text
 * it restarts this activity so the form comes back empty.
 */
package grouplinks.telegramgroup.unlimitedtelegramgrouplink;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

public class AddNewGup extends AppCompatActivity {
    Spinner dynamicSpinner;
    EditText glink,gname;
    String cat;

    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_gup);
        dynamicSpinner = (Spinner) findViewById(R.id.static_spinner);
        glink = (EditText) findViewById(R.id.grouplink);
        gname = (EditText) findViewById(R.id.groupname);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The full-screen ad is shown as soon as it finishes loading, over the form, with no user
        // action needed.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        // The empty first entry makes the spinner start on a blank choice, so cat is "" until the
        // user picks one, and joinn then posts nothing and asks for a category.
        String[] items = new String[]{"","Business","Buy and Sale","Community","Education","Fan Club","Food","Funny","Games","Health","News","Social","Spiritual","Sports","Tech","Others"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        dynamicSpinner.setAdapter(adapter);
        dynamicSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // On selecting a spinner item
                cat = (String) parent.getItemAtPosition(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // This runs only when the spinner reports no selection at all; picking the blank
                // first entry still counts as a selection.
                Toast.makeText(AddNewGup.this, "Please select category", Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Shaped as a View click handler. All three inputs are read at click time, so edits made after
     * choosing a category are included.
     */
    public void joinn(View v)
    {
      String gn =  gname.getText().toString();
        String gl = glink.getText().toString();
        String dyn = cat;

        if(gl.contains("https://")) {



            // These are separate ifs, not else-ifs, but the names differ, so at most one adding
            // call happens per click. Each address is paired with the exact spinner text, so
            // renaming an entry in items means renaming it here too.
            if (dyn.equals("")) {
                Toast.makeText(AddNewGup.this, "Please select category", Toast.LENGTH_SHORT).show();
            }
            if (dyn.equals("Business")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/busadd.php");
            }
            if (dyn.equals("Buy and Sale")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/buysa.php");
            }
            if (dyn.equals("Community")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Communia.php");
            }
            if (dyn.equals("Education")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Edua.php");
            }
            if (dyn.equals("Fan Club")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Fanca.php");
            }
            if (dyn.equals("Food")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Foodda.php");
            }
            if (dyn.equals("Funny")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Funnya.php");
            }
            if (dyn.equals("Games")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Gamesa.php");
            }
            if (dyn.equals("Health")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Healtha.php");
            }
            if (dyn.equals("News")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Newsa.php");
            }
            if (dyn.equals("Social")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Sociala.php");
            }
            if (dyn.equals("Spiritual")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Spirituala.php");
            }
            if (dyn.equals("Sports")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Sportsa.php");
            }
            if (dyn.equals("Tech")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/Techa.php");
            }
            if (dyn.equals("Others")) {
                adding(gn, dyn, gl, "http://telegroups.example/tele/adding.php");
            }


        }








        else {
            Toast.makeText(AddNewGup.this, "Please Check the link ", Toast.LENGTH_SHORT).show();

        }


    }
    /**
     * Posts one group in the background. The values reach doInBackground through execute, so the
     * order of the execute arguments decides which form key each one lands in.
     */
    private void adding(final String gn, final String dyn, final String gl,final String url) {

        class RegisterUser extends AsyncTask<String, Void, String> {

            ProgressDialog loading;
            RegisterUserr ruc = new RegisterUserr();


            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(AddNewGup.this, "Please Wait", null, true, true);
            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                loading.dismiss();


                // Only this exact text counts as failure; any other reply is treated as success.
                if(s.equals("oops! Please try again!") ){
                    Toast.makeText(AddNewGup.this, "Try Again Later", Toast.LENGTH_SHORT).show();

                }


                else {

                    // Starting a fresh copy of this screen and finishing the current one leaves a
                    // blank form, with the spinner back on its blank entry.
                    Intent i = new Intent(AddNewGup.this,AddNewGup.class);
                    AddNewGup.this.startActivity(i);
                    AddNewGup.this.finish();



                }

            }


            @Override
            protected String doInBackground(String... params) {
                HashMap<String, String> data = new HashMap<String, String>();

                // params come in execute order (gn, dyn, gl), so the group name goes under
                // "title", the category under "shortdesc" and the link under "price".
                data.put("title", params[0]);
                data.put("shortdesc", params[1]);
                data.put("price", params[2]);


                // The returned value becomes s in onPostExecute, which runs on the main thread.
                return ruc.sendPostRequest(url, data);
            }
        }

        RegisterUser ru = new RegisterUser();
        ru.execute(gn,dyn,gl);

    }
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
}

package grouplinks.telegramgroup.unlimitedtelegramgrouplink;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the groups that the listing script in the "message" extra returns, by name; a tap on a
 * row opens that group's link.
 */
public class MainActivity extends AppCompatActivity implements ItemClickListener {
    ListView listView;
    ArrayAdapter<String> adapter;
    final ArrayList<String> names = new ArrayList<String>();
    final ArrayList<String> links = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = (ListView) findViewById(R.id.list);

        final ItemClickListener clickListener = this;
        // The adapter hands each row's click to the ItemClickListener with the row's position.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, android.R.id.text1, names) {
            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clickListener.onClick(view, position);
                    }
                });
                return row;
            }
        };
        listView.setAdapter(adapter);

        new LoadGroups().execute(getIntent().getStringExtra("message"));
    }

    @Override
    public void onClick(View view, int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(position))));
    }

    /**
     * Fetches the listing off the main thread; the reply is a JSON array of groups with title
     * (name), shortdesc (category) and price (link), as AddNewGup posts them.
     */
    class LoadGroups extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return new RegisterUserr().sendPostRequest(params[0], new HashMap<String, String>());
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONArray groups = new JSONArray(s);
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject group = groups.getJSONObject(i);
                    names.add(group.getString("title"));
                    links.add(group.getString("price"));
                }
            } catch (JSONException e) {
                names.clear();
                links.clear();
                Toast.makeText(MainActivity.this, "Try Again Later", Toast.LENGTH_SHORT).show();
            }
            adapter.notifyDataSetChanged();
        }
    }
}

package grouplinks.telegramgroup.unlimitedtelegramgrouplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telegroups.stub.TeleServer;

/** What the app does, run against the server stand-in, which the proxy setting points the app at. */
@RunWith(RobolectricTestRunner.class)
public class GroupLinksTest {
    private static final String TELE = "http://telegroups.example/tele/";
    private TeleServer server;

    @Before
    public void startServer() throws Exception {
        server = new TeleServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherListsCategoriesAndOpensListingsAndTheAddScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Category.class.getName(), launch.getComponent().getClassName());
        Category category = Robolectric.buildActivity(Category.class, launch).setup().get();
        assertEquals(16, category.listView.getAdapter().getCount());

        Intent first = tap(category, 0);
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(TELE + "all.php", first.getStringExtra("message"));
        assertEquals(TELE + "Api.php", tap(category, 15).getStringExtra("message"));

        category.findViewById(R.id.add_group).performClick();
        assertEquals(AddNewGup.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryListsItsGroupsAndATapOpensTheLink() {
        post("Techa", "Tech chat", "Tech", "https://t.me/tech");
        post("Newsa", "Daily news", "News", "https://t.me/news");

        MainActivity tech = listing(14);
        assertEquals(Arrays.asList("Tech chat"), tech.names);
        MainActivity all = listing(0);
        assertEquals(Arrays.asList("Tech chat", "Daily news"), all.names);

        all.adapter.getView(1, null, all.listView).performClick();
        Intent open = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://t.me/news", open.getDataString());
    }

    @Test
    public void listingThatIsNotAJsonArrayGivesTheToast() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("message", TELE + "missing.php");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> "Try Again Later".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, main.listView.getAdapter().getCount());
    }

    @Test
    public void addedGroupIsStoredUnderItsCategoryAndTheFormRestarts() {
        AddNewGup screen = submit("My group", "https://t.me/mygroup", 14);
        waitFor(screen::isFinishing);
        assertEquals(AddNewGup.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[{\"title\":\"My group\",\"shortdesc\":\"Tech\",\"price\":\"https://t.me/mygroup\"}]",
                post("Tech", null, null, null));
    }

    @Test
    public void linkWithoutHttpsIsRefusedAndEmptyNameGetsTryAgain() {
        submit("My group", "t.me/mygroup", 14);
        assertEquals("Please Check the link ", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        AddNewGup screen = submit("", "https://t.me/mygroup", 14);
        waitFor(() -> "Try Again Later".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void interstitialsLoadOnBothScreens() {
        assertTrue(Robolectric.buildActivity(Category.class).setup().get().mInterstitialAd.isLoaded());
        assertTrue(Robolectric.buildActivity(AddNewGup.class).setup().get().mInterstitialAd.isLoaded());
    }

    private static Intent tap(Category category, int entry) {
        ListView list = category.listView;
        list.performItemClick(list.getAdapter().getView(entry, null, list), entry, entry);
        return shadowOf(category).getNextStartedActivity();
    }

    /** Opens Category's entry as a tap does and waits for MainActivity's listing. */
    private static MainActivity listing(int entry) {
        Category category = Robolectric.buildActivity(Category.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap(category, entry)).setup().get();
        waitFor(() -> main.adapter.getCount() > 0);
        return main;
    }

    private static AddNewGup submit(String name, String link, int category) {
        AddNewGup screen = Robolectric.buildActivity(AddNewGup.class).setup().get();
        screen.gname.setText(name);
        screen.glink.setText(link);
        screen.dynamicSpinner.setSelection(category);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.add).performClick();
        return screen;
    }

    private static String post(String script, String title, String shortdesc, String price) {
        HashMap<String, String> data = new HashMap<String, String>();
        if (title != null) {
            data.put("title", title);
            data.put("shortdesc", shortdesc);
            data.put("price", price);
        }
        return new RegisterUserr().sendPostRequest(TELE + script + ".php", data);
    }

    /** Runs the main looper until done holds, while the app's AsyncTask works off the main thread. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}

/*
 * Drives the line hub opened from the main screen's third_icon and the screens it leads to: the
 * video, P2P and game lists, search, the city dialog and the all-servers list. Each test checks
 * list contents and what a pick leaves behind: finished screens, the main screen's shown line
 * name, and the repository's speed line with its type. The helpers share main, set by hub(), as
 * the entry screen. row() scrolls before reading a view, because a RecyclerView only has views for
 * laid-out positions. The After hook puts the static proxy state back, so a test that sets
 * CONNECTED does not leak it into the next test.
 */
package com.obneria.amanvpn.ui.line;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hqy.libs.ProxyState;
import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.LineMgr;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.ui.line.activity.LineActivity;
import com.obneria.amanvpn.ui.main.activity.MoreLineActivity;
import com.obneria.amanvpn.ui.main.dialog.LineDialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The line hub from the main screen (third_icon) and the lists it leads to, on the stand-in's line files. */
@RunWith(RobolectricTestRunner.class)
public class LineHubTest {
    /**
     * Set by each hub() call; assertMainLine reads the shown line name from it, so hub() must run
     * before that assert.
     */
    private Activity main;

    @After
    public void disconnected() {
        LineRepository.proxyState = ProxyState.DISCONNECTED;
    }

    /**
     * Opens a fresh main screen and returns whatever screen its third_icon tap starts, which is
     * expected to be a LineActivity.
     */
    private Activity hub() throws Exception {
        main = AppHost.toMainScreen();
        return tap(main, main.findViewById(R.id.third_icon));
    }

    /**
     * Returns the activity AppHost.follow reports for front after the click, with 1000 ms allowed
     * for the start.
     */
    private static Activity tap(Activity front, View v) {
        v.performClick();
        return AppHost.follow(front, 1000);
    }

    /**
     * Running 300 ms after the scroll lets layout place the item. findViewByPosition returns null
     * for a position that is not laid out, so callers would fail on null without the scroll.
     */
    private static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        AppHost.run(300);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /** Opens a country row (by its expand view, or the row if 0) and taps one of its cities. */
    private static void pickCity(RecyclerView list, int pos, int city, int expandId) {
        // The row is fetched again after the expand click, so the nested rv_lines list is read
        // from the row as laid out after expanding. city is a position in that nested list.
        View r = row(list, pos);
        (expandId == 0 ? r : r.findViewById(expandId)).performClick();
        AppHost.run(300);
        row(row(list, pos).findViewById(R.id.rv_lines), city).performClick();
        AppHost.run(500);
    }

    /**
     * Reads the adapter's data rather than the visible views, so rows off screen are included. The
     * getter is found by reflection: getCountry for CountryBean items and getCity for anything
     * else, so one helper serves every list type here. For example, the hub gives [United States,
     * Japan, Germany, Singapore].
     */
    private static List<String> names(RecyclerView list) throws Exception {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            out.add((String) o.getClass().getMethod(o instanceof CountryBean ? "getCountry" : "getCity").invoke(o));
        }
        return out;
    }

    /**
     * Polls at most 200 times. Each round sleeps 20 ms of real time for work on other threads,
     * then runs 100 ms of app time. On timeout it returns quietly, so the caller's next assert
     * reports the failure.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            AppHost.run(100);
        }
    }

    /**
     * Types the text, clicks the given button and allows 1300 ms before the caller reads the list.
     * Any button id works, which is how the all-servers list uses back_image.
     */
    private static View search(Activity a, int box, String text, int button) {
        ((EditText) a.findViewById(box)).setText(text);
        a.findViewById(button).performClick();
        AppHost.run(1300);
        return a.findViewById(box);
    }

    /**
     * Returns null when no SpeedPromptDialogFragment is attached; the cancel path relies on this
     * through assertNull.
     */
    private static View prompt(FragmentManager fm, int button) {
        DialogFragment d = (DialogFragment) fm.findFragmentByTag("SpeedPromptDialogFragment");
        return d == null ? null : d.getDialog().findViewById(button);
    }

    /**
     * The shown name and the repository's speed line must agree. The type records which list the
     * pick came from: all_line, video_line, P2P_line, game_line or search_line.
     */
    private void assertMainLine(String name, String type) {
        assertEquals(name, ((TextView) main.findViewById(R.id.tv_line_name)).getText().toString());
        assertEquals(name, LineRepository.getInstance().getSpeedLine().getSpeedName());
        assertEquals(type, LineRepository.getInstance().getSpeedLine().getType());
    }

    @Test
    public void hubListsCountriesPicksLineAndKeepsFavourites() throws Exception {
        Activity hub = hub();
        assertTrue(AppHost.describe(hub), hub instanceof LineActivity);
        RecyclerView list = hub.findViewById(R.id.rv_line);
        assertEquals(asList("United States", "Japan", "Germany", "Singapore"), names(list));

        // Row positions are one ahead of data indices, as the +1 in switchWhileConnectedAsksFirst
        // also shows. Row 2 is data index 1, Japan, whose id "2" becomes the stored favourite.
        row(list, 2).findViewById(R.id.collect_image).performClick();
        // The newest activity, the hub, is paused, stopped and destroyed before the next tap. The
        // new hub must then read the favourite back from LineRepository.
        AppHost.controllers.get(AppHost.controllers.size() - 1).pause().stop().destroy();
        assertEquals(asList("2"), LineRepository.getInstance().getCountryCollect());
        hub = tap(main, main.findViewById(R.id.third_icon));
        list = hub.findViewById(R.id.rv_line);
        // In the reopened hub Japan sits at data index 3, which is row 4, and its collect icon is
        // selected.
        assertEquals("Japan", names(list).get(3));
        assertTrue(row(list, 4).findViewById(R.id.collect_image).isSelected());

        // City 1 of Japan gives Tokyo with city id "21". The pick finishes the hub and sets an
        // all_line speed line.
        pickCity(list, 4, 1, R.id.expand_image);
        assertTrue(hub.isFinishing());
        assertMainLine("Tokyo", "all_line");
        assertEquals("21", LineRepository.getInstance().getSpeedLine().getCityId());

        hub = tap(main, main.findViewById(R.id.third_icon));
        // The automatic recommendation may land on any of three countries, so the result is
        // checked against that set. Singapore is not in it.
        hub.findViewById(R.id.tv_recommend_auto).performClick();
        String name = LineRepository.getInstance().getSpeedLine().getSpeedName();
        assertTrue(name, hub.isFinishing() && asList("United States", "Japan", "Germany").contains(name));
        assertMainLine(name, "all_line");
    }

    /** Pulls the list down past the refresh header and lets go, as a finger does. */
    private static void pullToRefresh(View spring) {
        // All four events share down time and event time t. At x 100 the finger goes from y 10 to
        // 60 and then 460, a 450-pixel drag, and ACTION_UP at 460 releases it.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 460}, {MotionEvent.ACTION_UP, 460}}) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    @Test
    public void failedLineDownloadIsFetchedAgainOnTheNextRefresh() throws Exception {
        Activity hub = hub();
        // This is the live JSON object the server answers with, so raising its version below makes
        // the server offer a newer line file.
        JsonObject lines = AppHost.server.data().getAsJsonObject("lines").getAsJsonObject("lines");
        JsonElement served = lines.get("version");
        long version = LineMgr.getInstance().getLineVersion();
        String stored = LineRepository.getInstance().getCountryLine();
        lines.addProperty("version", version + 1);
        try {
            // asked counts earlier downloads, so await waits for the download this refresh starts
            // rather than returning on an older one.
            int asked = AppHost.server.requests("lines/lines_data.json").size();
            AppHost.server.failNext("lines/lines_data.json");
            pullToRefresh(hub.findViewById(R.id.spring_view));
            await(() -> AppHost.server.requests("lines/lines_data.json").size() > asked);
            // After the failed download, both the line version and the stored line text must be
            // unchanged.
            AppHost.run(1000);
            assertEquals(version, LineMgr.getInstance().getLineVersion());
            assertEquals(stored, LineRepository.getInstance().getCountryLine());

            AppHost.run(500);
            pullToRefresh(hub.findViewById(R.id.spring_view));
            // The second pull succeeds, and the stored country line becomes the whole served
            // object as a string, new version included.
            await(() -> LineMgr.getInstance().getLineVersion() == version + 1);
            assertEquals(lines.toString(), LineRepository.getInstance().getCountryLine());
        } finally {
            // Puts back the original version element even when an assert failed, so later reads of
            // the server data see it unchanged.
            lines.add("version", served);
        }
    }

    @Test
    public void videoGameAndP2pListsReadTheirOwnFiles() throws Exception {
        // Each case holds the hub button, the list id on the opened screen, the first listed name,
        // the expected line name and the line type.
        Object[][] cases = {{R.id.tv_recommend_video, R.id.rv_line, "United States", "Streaming US", "video_line"},
                {R.id.tv_recommend_p2p, R.id.recycler_view, "Germany", "P2P Frankfurt", "P2P_line"},
                {R.id.tv_recommend_game, R.id.list_view, "Game Asia", "Game Asia", "game_line"}};
        for (Object[] c : cases) {
            // A fresh main screen and hub for every case, since each pick finishes both the list
            // screen and the hub.
            Activity hub = hub();
            Activity screen = tap(hub, hub.findViewById((int) c[0]));
            RecyclerView list = screen.findViewById((int) c[1]);
            assertEquals(c[2], names(list).get(0));
            // Game rows have no city level and are picked by tapping the row. The other lists open
            // row 0 by tapping the row itself (expandId 0) and pick its city 1.
            if (c[4].equals("game_line")) {
                row(list, 0).performClick();
                AppHost.run(500);
            } else {
                pickCity(list, 0, 1, 0);
            }
            assertTrue(screen.isFinishing() && hub.isFinishing());
            assertMainLine((String) c[3], (String) c[4]);
        }
    }

    @Test
    public void searchMatchesNameOrAliasAndPicks() throws Exception {
        Activity hub = hub();
        Activity s = tap(hub, hub.findViewById(R.id.card_view));
        RecyclerView list = s.findViewById(R.id.recycler_view);
        // "JAP" shows the match ignores case. " de " matches Germany although "de" is not in its
        // name, so it matches through an alias, and the spaces show the query is trimmed. "an"
        // occurs in Japan and Germany. "zz" matches nothing. "japan" leaves Japan alone at index
        // 0, so pickCity picks Tokyo.
        String[][] cases = {{"JAP", "[Japan]"}, {" de ", "[Germany]"}, {"an", "[Japan, Germany]"}, {"zz", "[]"}, {"japan", "[Japan]"}};
        for (String[] c : cases) {
            search(s, R.id.et_search, c[0], R.id.tv_search);
            assertEquals(c[0], c[1], names(list).toString());
        }
        pickCity(list, 0, 1, 0);
        assertTrue(s.isFinishing() && hub.isFinishing());
        assertMainLine("Tokyo", "search_line");
    }

    @Test
    public void switchWhileConnectedAsksFirst() throws Exception {
        Activity hub = hub();
        // Set after the hub opens, so only the pick below sees a connected state and asks first.
        LineRepository.proxyState = ProxyState.CONNECTED;
        RecyclerView list = hub.findViewById(R.id.rv_line);
        // The +1 turns Germany's data index into its row position.
        int germany = names(list).indexOf("Germany") + 1;
        pickCity(list, germany, 1, R.id.expand_image);
        FragmentManager fm = ((FragmentActivity) hub).getSupportFragmentManager();
        prompt(fm, R.id.dialog_cancel_button).performClick();
        AppHost.run(300);
        assertNull(prompt(fm, R.id.dialog_ok_button));
        // Cancelling removes the prompt and sets no speed line.
        assertNull(LineRepository.getInstance().getSpeedLine());

        // The row is still expanded, so the city is tapped directly; the prompt opens again and OK
        // applies the switch.
        row(row(list, germany).findViewById(R.id.rv_lines), 1).performClick();
        AppHost.run(300);
        prompt(fm, R.id.dialog_ok_button).performClick();
        AppHost.run(500);
        assertTrue(hub.isFinishing());
        assertMainLine("Frankfurt", "all_line");
    }

    @Test
    public void cityDialogAndAllServers() throws Exception {
        hub();
        // Country "2" is Japan. Its dialog lists "Smart choice", "Smart" and Tokyo.
        LineDialogFragment d = LineDialogFragment.newInstance(AppDataUtils.findCountryById("2"));
        d.show(((FragmentActivity) main).getSupportFragmentManager(), "city");
        AppHost.run(300);
        RecyclerView cities = d.getView().findViewById(R.id.recycler_view);
        await(() -> names(cities).size() == 3);
        assertEquals("[Smart choice, Smart, Tokyo]", names(cities).toString());

        // switch_image opens the all-servers list. Expanding Germany there finishes that list and
        // swaps the dialog's cities for Germany's.
        Activity more = tap(main, d.getView().findViewById(R.id.switch_image));
        RecyclerView list = more.findViewById(R.id.list_view);
        row(list, names(list).indexOf("Germany")).findViewById(R.id.expand_image).performClick();
        await(() -> names(cities).contains("Frankfurt"));
        assertTrue(more.isFinishing());
        assertEquals("[Smart choice, Smart, Frankfurt]", names(cities).toString());
        // Index 2 is Frankfurt. Picking it requests get_line with city_id "31", posts a value on
        // "select_line" and closes the dialog.
        row(cities, 2).performClick();
        await(() -> d.getDialog() == null);
        List<Map<String, String>> got = AppHost.server.requests("api/server/get_line");
        assertEquals("31", got.get(got.size() - 1).get("city_id"));
        assertNotNull(LiveDataBus.get().with("select_line").getValue());
        assertNull(d.getDialog());

        // switchMode is cleared before the list is opened directly. With it empty, a Frankfurt
        // pick finishes the list and sets an all_line Frankfurt on the main screen, as asserted
        // below.
        LineRepository.switchMode = "";
        MoreLineActivity.start(main);
        more = AppHost.follow(main, 1000);
        list = more.findViewById(R.id.list_view);
        search(more, R.id.search_edit, "ger", R.id.back_image);
        assertEquals("[Germany]", names(list).toString());
        pickCity(list, 0, 1, R.id.expand_image);
        assertTrue(more.isFinishing());
        assertMainLine("Frankfurt", "all_line");
    }
}

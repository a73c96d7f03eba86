/*
 * Drives the app's account flows end to end. Each test launches to the main screen, reaches the
 * account screen through settings, then binds, registers, resets, changes a password or logs in by
 * typing into fields and tapping buttons. Navigation runs through tap, which clicks a view and
 * follows to whichever activity is then in front, so each helper returns the screen the user would
 * see next. Verification codes are read back from the server that setUp starts, and assertions
 * check both the screen reached and the requests that server recorded.
 */
package com.obneria.amanvpn.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obneria.amanvpn.AppHost;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.ui.login.activity.ForgetPasswordActivity;
import com.obneria.amanvpn.ui.login.activity.LoginActivity;
import com.obneria.amanvpn.ui.login.activity.RegistActivity;
import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;
import com.obneria.amanvpn.ui.mine.activity.AccountInfoActivity;
import com.obneria.amanvpn.ui.mine.activity.BindActivity;
import com.obneria.amanvpn.ui.mine.activity.ChangePasswordActivity;
import com.obneria.amanvpn.ui.mine.activity.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import standin.api.ApiServer;

/** The account jobs from the app's start: drawer -> settings -> account, login screens, session. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    private static int n;
    /**
     * A new server for each test; bind and the register and reset steps read codes from it, and
     * the assertions count its recorded requests.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        // The SIM country is set before any launch, so every test starts as a device in that
        // country.
        AppHost.simCountry("us");
        // Each test's clock starts anew, but the debounce times of the last test stay: move on.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10L * ++n));
    }

    /**
     * Allows up to 3 s after the click, then returns the front activity. That is the same activity
     * when the tap only shows a toast, which is how refused submits are detected.
     */
    private static Activity tap(Activity a, int id) {
        a.findViewById(id).performClick();
        return AppHost.follow(a, 3000);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Allows up to 12 s for the launch to settle; on failure the message is the described front
     * screen.
     */
    private static Activity main() {
        Activity main = AppHost.follow(AppHost.launch(), 12000);
        assertTrue(AppHost.describe(main), main instanceof SpeedV2Activity);
        return main;
    }

    /**
     * Settings -> account row. The settings screen is started by its intent; the drawer's settings
     * row (main -> second_icon) opens it too, as SpeedV2Test checks.
     */
    private static Activity accountInfo(Activity main) {
        // Settings is started directly, and its second_layout row must then open
        // AccountInfoActivity.
        Activity info = tap(AppHost.start(new Intent(main, SetActivity.class)), R.id.second_layout);
        assertTrue(AppHost.describe(info), info instanceof AccountInfoActivity);
        return info;
    }

    /**
     * The code must be requested with send_code_button before sentCode can return what the server
     * sent to that address. A null code means use that sent code, and any other value is typed as
     * given. Returns the screen after submit.
     */
    private Activity bind(Activity bind, String email, String code, String pass) {
        type(bind, R.id.edit_email, email);
        tap(bind, R.id.send_code_button);
        type(bind, R.id.edit_first, code != null ? code : server.sentCode(email));
        type(bind, R.id.edit_password, pass);
        return tap(bind, R.id.submitButton);
    }

    /**
     * Returns LoginActivity again when the login is refused, or SpeedV2Activity when it succeeds.
     */
    private Activity login(Activity login, String email, String pass) {
        type(login, R.id.email_edit, email);
        type(login, R.id.password_edit, pass);
        return tap(login, R.id.login_button);
    }

    /**
     * bottom_layout1 on the account screen logs out, which must land on LoginActivity.
     */
    private static Activity logout(Activity info) {
        Activity login = tap(info, R.id.bottom_layout1);
        assertTrue(AppHost.describe(login), login instanceof LoginActivity);
        return login;
    }

    @Test
    public void visitorBindsEmailFromPromptThenChangesPasswordAndLogsInAgain() {
        String email = "bind" + n + "@example.com";
        Activity login = logout(accountInfo(main()));
        AppPrefs.getInstance().setBindTime(0); // the bind prompt was last shown on another day
        Activity main = tap(login, R.id.visitor_button);
        assertTrue(AppHost.describe(main), main instanceof SpeedV2Activity);
        // findFragmentByTag returns null when the prompt was not shown, so a missing prompt fails
        // the test here.
        Fragment prompt = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("BindEmailDialogFragment");
        prompt.getView().findViewById(R.id.bind_button).performClick();
        Activity bind = AppHost.follow(main, 1000);
        assertTrue(AppHost.describe(bind), bind instanceof BindActivity);
        main = bind(bind, email, null, "first123");
        assertTrue(AppHost.describe(main), main instanceof SpeedV2Activity);
        assertEquals(email, UserStore.getInstance().getUser().getEmail());

        Activity info = accountInfo(main);
        assertEquals(email, ((TextView) info.findViewById(R.id.head_name_layout)).getText().toString());
        Activity change = tap(info, R.id.password_layout);
        assertTrue(change instanceof ChangePasswordActivity);
        type(change, R.id.edit_first, "second123");
        type(change, R.id.edit_second, "second124");
        // Mismatched new passwords keep the change screen in front with a toast, and no change_pwd
        // request is sent.
        assertTrue(tap(change, R.id.submitText) instanceof ChangePasswordActivity);
        assertEquals(change.getString(R.string.password_not_match), AppHost.toastText());
        assertEquals(0, server.requests("v3/user/change_pwd").size());
        type(change, R.id.edit_second, "second123");
        // A matching change logs the user out: LoginActivity comes to front and the stored session
        // is empty.
        login = tap(change, R.id.submitText);
        assertTrue(AppHost.describe(login), login instanceof LoginActivity);
        assertEquals("", AppPrefs.getInstance().getSession());

        // The old password is now refused, which shows the change reached the server.
        assertTrue(login(login, email, "first123") instanceof LoginActivity);
        assertEquals("Wrong e-mail or password", AppHost.toastText());
        assertTrue(login(login, email, "second123") instanceof SpeedV2Activity);
        assertEquals(email, UserStore.getInstance().getUser().getEmail());
    }

    @Test
    public void registerAndResetWithSentCode() {
        String email = "new" + n + "@example.com";
        Activity login = logout(accountInfo(main()));
        Activity reg = tap(login, R.id.register_text);
        assertTrue(reg instanceof RegistActivity);
        type(reg, R.id.email_edit, email);
        tap(reg, R.id.send_code_button);
        type(reg, R.id.code_edit, server.sentCode(email));
        type(reg, R.id.password_edit, "reg123");
        type(reg, R.id.confirm_edit, "reg123");
        tap(reg, R.id.submitButton);
        // A successful registration finishes RegistActivity, leaving the same LoginActivity below,
        // so login is reused for the forget tap.
        assertTrue(reg.isFinishing());

        Activity forget = tap(login, R.id.forget_text);
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.email_edit, email);
        tap(forget, R.id.send_code_button);
        type(forget, R.id.code_edit, server.sentCode(email));
        type(forget, R.id.password_edit, "reset123");
        type(forget, R.id.confirm_edit, "reset123");
        tap(forget, R.id.submitButton);
        assertTrue(forget.isFinishing());

        // Logging in with the reset password shows that both registration and reset reached the
        // server.
        assertTrue(login(login, email, "reset123") instanceof SpeedV2Activity);
    }

    @Test
    public void wrongCodeIsRefused() {
        String email = "wrong" + n + "@example.com";
        Activity bind = tap(accountInfo(main()), R.id.valueText);
        // A wrong code keeps BindActivity in front and leaves the stored user's email unchanged.
        assertTrue(bind(bind, email, "000000x", "pass123") instanceof BindActivity);
        assertNotEquals(email, UserStore.getInstance().getUser().getEmail());

        // A fresh launch, logout and register screen for the same address, with the same wrong
        // code typed.
        Activity reg = tap(logout(accountInfo(main())), R.id.register_text);
        type(reg, R.id.email_edit, email);
        tap(reg, R.id.send_code_button);
        type(reg, R.id.code_edit, "000000x");
        type(reg, R.id.password_edit, "reg123");
        type(reg, R.id.confirm_edit, "reg123");
        tap(reg, R.id.submitButton);
        assertEquals("Wrong verification code", AppHost.toastText());
        assertTrue(!reg.isFinishing());
    }

    @Test
    public void mismatchedRegisterPasswordsAreNotSent() {
        Activity reg = tap(logout(accountInfo(main())), R.id.register_text);
        type(reg, R.id.email_edit, "mismatch@example.com");
        type(reg, R.id.code_edit, "123456");
        type(reg, R.id.password_edit, "one123");
        type(reg, R.id.confirm_edit, "two123");
        // The count is taken just before submit, so only a request sent by this tap could change
        // it.
        int sent = server.requests("v3/login/email_reg").size();
        tap(reg, R.id.submitButton);
        assertEquals(reg.getString(R.string.password_not_match), AppHost.toastText());
        assertEquals(sent, server.requests("v3/login/email_reg").size());
    }

    @Test
    public void staleSessionGetsSilentVisitorReLogin() {
        main();
        // Stores a session the server never issued; the next launch must replace it with a visitor
        // login and no extra screen.
        AppPrefs.getInstance().setSession("stale");
        int visitors = server.requests("v3/login/visitor").size();
        main();
        assertEquals(visitors + 1, server.requests("v3/login/visitor").size());
        String session = AppPrefs.getInstance().getSession();
        assertNotEquals("stale", session);
        // Only the new session's length, 32 characters, is checked, not its content.
        assertTrue(session.length() == 32);
    }
}

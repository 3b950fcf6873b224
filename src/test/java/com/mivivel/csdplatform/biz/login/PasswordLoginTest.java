package com.mivivel.csdplatform.biz.login;

import android.app.Activity;

import com.mivivel.csdplatform.NewMenuActivity;
import com.mivivel.csdplatform.UserServiceActivity;
import com.mivivel.csdplatform.biz.model.User;
import com.mivivel.csdplatform.biz.server.UserManager;
import com.per.weifojing.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PasswordLoginTest extends AccountTestBase {
    @Test
    public void loginKeepsTheUserOpensTheMenuAndTheNextLaunchSkipsLogin() {
        for (String phone : new String[] {newPhone(), newPhone()}) {
            Activity login = loginScreen();
            signUp(login, phone, "pw-" + phone);
            submit(login, phone, "pw-" + phone);
            next(login, NewMenuActivity.class);
            User saved = UserManager.getInstance().loadUser();
            assertEquals(phone, saved.phone);
            assertEquals(phone, UserManager.getInstance().getUser().phone);
            assertEquals(phone, backend.tokens.get(saved.auth_token).get("phone"));

            Activity splash = launch();
            later(3000);
            next(splash, NewMenuActivity.class);
            logOut();
        }
    }

    @Test
    public void aWrongPasswordGetsTheServersRefusalAndEmptyFieldsAreCheckedFirst() {
        String phone = newPhone();
        register(phone, "right");
        Activity login = loginScreen();
        submit(login, phone, "wrong");
        assertEquals(login.getString(R.string.name_password_result_error), lastToast());
        assertFalse(login.isFinishing());
        assertNull(UserManager.getInstance().loadUser());

        submit(login, phone, "   ");
        assertEquals(login.getString(R.string.name_password_error), lastToast());
        assertNull(UserManager.getInstance().loadUser());
    }

    @Test
    public void theAgreementOpensFromTheLoginScreenAndItsBackControlClosesIt() {
        Activity login = loginScreen();
        click(login, R.id.text_protocol);
        Activity agreement = next(login, UserServiceActivity.class);
        click(agreement, R.id.imgBack);
        assertTrue(agreement.isFinishing());
        assertFalse(login.isFinishing());
    }
}

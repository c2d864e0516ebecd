/*
 * Runs registration end to end and checks the order in which the password and profile screens
 * validate their fields. The first test goes from the login screen through phone number, SMS code
 * and password, then fills the profile with an avatar, sex and birthday, and finally reads the
 * stored student back from the backend. The second test builds the screens directly, passing
 * intent extras, and taps the confirm buttons with fields missing one at a time.
 */
package com.zalrevo.vrschool.account;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalrevo.vrschool.R;
import com.zalrevo.vrschool.dao.DaoUtil;
import com.zalrevo.vrschool.ui.FillProfileActivity;
import com.zalrevo.vrschool.ui.LoginActivity;
import com.zalrevo.vrschool.ui.MainActivity;
import com.zalrevo.vrschool.ui.RegisterActivity;
import com.zalrevo.vrschool.ui.SetPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Registration from the login screen, SMS code, password, profile with avatar upload. */
public class RegisterTest extends AccountTestBase {
    /**
     * A number the seed data does not hold, so registration is accepted; MOBILE, already
     * registered, is refused in the second test.
     */
    private static final String NEW_MOBILE = "13900000001";

    @Test
    public void registerWithCodeThenCompleteProfile() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.click_register);
        RegisterActivity register = next(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.input_phone)).setText(NEW_MOBILE);
        tap(register, R.id.click_get_code);
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.input_code)).setText(backend.smsCode(NEW_MOBILE));
        tap(register, R.id.click_next);

        SetPasswordActivity setPassword = next(SetPasswordActivity.class);
        ((EditText) setPassword.findViewById(R.id.input_password)).setText("abcdef");
        ((EditText) setPassword.findViewById(R.id.input_confirm_password)).setText("abcdef");
        tap(setPassword, R.id.click_ok);
        settle();
        // The user counts as logged in as soon as the password is set, before the profile is
        // filled.
        assertTrue(DaoUtil.isLogin());

        FillProfileActivity fill = next(FillProfileActivity.class);
        addGalleryImage(fill);
        tap(fill, R.id.click_avatar);
        pickFirstImage(fill);
        // The avatar key is built from the uid stored at login, so it matches whatever uid the
        // backend gave the new account.
        assertArrayEquals(imageBytes(), uploaded("avatar/" + DaoUtil.getLoginData().getUid() + ".png"));
        settle();
        ((EditText) fill.findViewById(R.id.input_en_name)).setText("Lily");
        ((EditText) fill.findViewById(R.id.input_cn_name)).setText("李丽");
        tap(fill, R.id.click_sex);
        // Row 1 of the sex dialog, which the backend then stores as sex 1.
        pickInDialog(1);
        tap(fill, R.id.click_birthday);
        // The month argument is zero-based: 8 is shown as 09, giving "2015-09-03".
        pickDate(fill, 2015, 8, 3);
        assertEquals("2015-09-03", ((TextView) fill.findViewById(R.id.click_birthday)).getText().toString());
        tap(fill, R.id.click_complete);
        settle();
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        // Registration ends with MainActivity started.
        next(MainActivity.class);

        JSONObject info = call("GET", "/student/v1.0/info", null).getJSONObject("result");
        assertEquals("李丽", info.getString("name"));
        assertEquals("Lily", info.getString("en_name"));
        assertEquals(1, info.getIntValue("sex"));
        assertEquals("2015-09-03", info.getString("birthday"));
    }

    @Test
    public void passwordsMustMatchAndProfileFieldsAreCheckedInOrder() throws Exception {
        // Extras "0" and "1" carry the mobile number and the code, each wrapped in quotes as a
        // JSON string literal.
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, new Intent()
                .putExtra("0", "\"" + MOBILE + "\"").putExtra("1", "\"000000\"")).setup().get();
        ((EditText) setPassword.findViewById(R.id.input_password)).setText("abcdef");
        ((EditText) setPassword.findViewById(R.id.input_confirm_password)).setText("abcdeg");
        tap(setPassword, R.id.click_ok);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) setPassword.findViewById(R.id.input_confirm_password)).setText("abcdef");
        tap(setPassword, R.id.click_ok);
        settle();
        // Once the passwords match, the request reaches the backend, which refuses MOBILE because
        // it is already registered.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        logIn();
        // Built directly after logIn, so no avatar has been picked; each tap on complete shows the
        // first missing field, in the order English name, Chinese name, sex, birthday, avatar.
        FillProfileActivity fill = Robolectric.buildActivity(FillProfileActivity.class).setup().get();
        tap(fill, R.id.click_complete);
        assertEquals("请输入英文名", ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.input_en_name)).setText("Lily");
        tap(fill, R.id.click_complete);
        assertEquals("请输入中文名", ShadowToast.getTextOfLatestToast());
        ((EditText) fill.findViewById(R.id.input_cn_name)).setText("李丽");
        tap(fill, R.id.click_complete);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        tap(fill, R.id.click_sex);
        pickInDialog(0);
        tap(fill, R.id.click_complete);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        tap(fill, R.id.click_birthday);
        // Month 0 is January.
        pickDate(fill, 2015, 0, 1);
        tap(fill, R.id.click_complete);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
    }
}

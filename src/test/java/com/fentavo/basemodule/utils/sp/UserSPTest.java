package com.fentavo.basemodule.utils.sp;

import static org.junit.Assert.assertEquals;

import com.fentavo.basemodule.network.RequestCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserSPTest {

    @Test
    public void accountFlagIsStoredAndReadBack() {
        SPUtils.init(RuntimeEnvironment.getApplication());
        assertEquals("", UserSP.getAccount());
        UserSP.setAccount(RequestCode.success);
        assertEquals(RequestCode.success, UserSP.getAccount());
    }
}

/*
 * Checks that UserSP's account flag starts empty and reads back what was set, and that
 * removeUserInfo leaves the agreement, account and push token values in place.
 */
package com.fentavo.basemodule.utils.sp;

import static org.junit.Assert.assertEquals;

import com.fentavo.basemodule.network.RequestCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSPTest {

    @Test
    public void accountFlagIsStoredAndReadBack() {
        assertEquals("", UserSP.getAccount());
        UserSP.setAccount(RequestCode.success);
        assertEquals(RequestCode.success, UserSP.getAccount());
    }

    @Test
    public void logoutKeepsTheFlagsAndPushToken() {
        UserSP.setAgreement("ok");
        UserSP.setAccount("ok");
        UserSP.setPushtoken("push");
        UserSP.removeUserInfo();
        // The values are read before being reset to empty. The assertion therefore sees what
        // survived removeUserInfo, while later tests start without those values.
        String kept = UserSP.getAgreement() + UserSP.getAccount() + UserSP.getPushtoken();
        UserSP.setAgreement("");
        UserSP.setAccount("");
        assertEquals("okokpush", kept);
    }
}

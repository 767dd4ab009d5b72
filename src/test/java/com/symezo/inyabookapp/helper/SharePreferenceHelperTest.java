/*
 * Checks that a cart saved through one SharePreferenceHelper is read back by a new instance on the
 * same application, and that clearCart removes only the cart while the locale language saved next
 * to it survives.
 */
package com.symezo.inyabookapp.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.symezo.inyabookapp.model.CartModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SharePreferenceHelperTest {

    @Test
    public void cartListIsSharedBetweenInstancesAndClearedAlone() {
        SharePreferenceHelper helper = new SharePreferenceHelper(RuntimeEnvironment.getApplication());
        // A fresh store has no cart, and that reads back as null rather than an empty list.
        assertNull(helper.getCartList());

        CartModel line = new CartModel();
        line.ItemID = 12;
        line.ItemName = "Book";
        line.Qty = 2;
        ArrayList<CartModel> cart = new ArrayList<>();
        cart.add(line);
        helper.saveCartList(cart);
        helper.setLocaleLanguage("my");

        // A second helper instance sees the saved line, so the cart is kept in the shared store,
        // not in the helper object.
        ArrayList<CartModel> stored = new SharePreferenceHelper(RuntimeEnvironment.getApplication()).getCartList();
        assertEquals(1, stored.size());
        assertEquals(12, stored.get(0).ItemID);
        assertEquals(2, stored.get(0).Qty);

        helper.clearCart();
        assertNull(helper.getCartList());
        assertEquals("my", helper.getLocaleLanguage());
    }
}

/*
 * Exercises the Room database's message and member DAOs directly, with no screen involved. For
 * messages it checks ordering, replacement by id, the read and phone-sent flags, and deletion by
 * order or by row id. For members it checks lookup by messenger id and replacement by ID. open and
 * close share the db field around each test.
 */
package com.symezo.inyabookapp.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.symezo.inyabookapp.model.MsgModel;
import com.symezo.inyabookapp.model.SarjapoeModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDBTest {
    private AppDB db;

    @Before
    public void open() {
        db = AppDB.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The app keeps one instance per process; each test starts on a new database. */
    @After
    public void close() throws Exception {
        db.close();
        // Setting the private static field to null through reflection makes the next getInstance
        // build a new database instead of handing back the closed one.
        Field instance = AppDB.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Builds an unsaved message with only an order id and a title; the tests rely on the insert to
     * give it a row id.
     */
    private static MsgModel msg(int orderID, String title) {
        MsgModel msg = new MsgModel();
        msg.setOrderID(orderID);
        msg.setTitle(title);
        return msg;
    }

    @Test
    public void messagesAreStoredNewestFirstAndReplacedById() {
        MsgDao dao = db.MsgDao();
        dao.insertMsg(msg(7, "Order Success"));
        dao.insertMsg(msg(8, "Order Confirmation"));
        List<MsgModel> all = dao.getAllMsgs();
        // The second insert comes back first and with the larger id, so the list is ordered by
        // descending id.
        assertEquals("Order Confirmation", all.get(0).getTitle());
        assertTrue(all.get(0).getId() > all.get(1).getId());

        MsgModel replacement = msg(7, "Delivered Out");
        // Reusing the row id of order 7's message turns the insert into a replacement: the count
        // stays at 2 and that row keeps index 1 with its new title.
        replacement.setId(all.get(1).getId());
        dao.insertMsg(replacement);
        all = dao.getAllMsgs();
        assertEquals(2, all.size());
        assertEquals("Delivered Out", all.get(1).getTitle());
        // The replacement never set a phone number, and it reads back as null.
        assertNull(all.get(1).getPhoneNumber());
    }

    @Test
    public void readAndPhoneFlagsAndDeletes() {
        MsgDao dao = db.MsgDao();
        dao.insertMsg(msg(7, "Order Success"));
        dao.insertMsg(msg(7, "Order Confirmation"));
        dao.insertMsg(msg(9, "Wish Success"));
        List<MsgModel> all = dao.getAllMsgs();
        // The last insert, the wish message for order 9, sits at index 0 because the list comes
        // newest first.
        int wish = all.get(0).getId();

        dao.updateNotiIsRead(wish);
        dao.updateIsSuccessful(true, wish);
        List<MsgModel> unread = dao.getAllUnreadMsgs();
        // Only the wish row was marked read, so both order-7 rows remain unread.
        assertEquals(2, unread.size());
        assertEquals(7, unread.get(0).getOrderID());
        MsgModel read = dao.getAllMsgs().get(0);
        assertEquals(1, read.getIsRead());
        assertTrue(read.isPhoneNoSendSuccessful());
        assertFalse(dao.getAllMsgs().get(1).isPhoneNoSendSuccessful());

        // deleteNoti takes an order id and removes both order-7 rows at once, leaving only the
        // wish row; deleteNotiById then removes that row by its row id.
        dao.deleteNoti(7);
        assertEquals(1, dao.getAllMsgs().size());
        dao.deleteNotiById(wish);
        assertTrue(dao.getAllMsgs().isEmpty());
    }

    @Test
    public void sarjapoeMemberIsFoundByMessengerIdAndReplacedById() {
        SarjapoeDao dao = db.SarjapoeDao();
        // An empty table gives null for a lookup rather than throwing.
        assertNull(dao.selectUserData("app-1"));

        SarjapoeModel member = new SarjapoeModel();
        member.setID(3);
        member.setName("Aye");
        member.MessengerID = "app-1";
        dao.insertUserData(member);
        member.setName("Aye Aye");
        member.IsAdminConfirmed = true;
        // Inserting the same object again with ID 3 replaces the row, so the later name and admin
        // flag are what is read back.
        dao.insertUserData(member);

        SarjapoeModel stored = dao.selectUserData("app-1");
        assertEquals("Aye Aye", stored.getName());
        assertTrue(stored.isAdminConfirmed());
        // The lookup matches the messenger id exactly; another id finds nothing.
        assertNull(dao.selectUserData("app-2"));

        // deleteUserData takes no argument, and afterwards the stored member is gone.
        dao.deleteUserData();
        assertNull(dao.selectUserData("app-1"));
    }
}

/*
 * Encodes a message model as its order ID and read flag, joined by a comma.
 */
package com.symezo.inyabookapp.helper;

import com.symezo.inyabookapp.model.MsgModel;

public class FcmTypeConverter {

    public static MsgModel getFcmObj(String data) {
        MsgModel msgModel=new MsgModel();

        return msgModel;
    }

    public static String getFcmString(MsgModel model) {
        // Order 42, unread, gives "42,0".
        return model.getOrderID()+","+model.getIsRead();
    }
}

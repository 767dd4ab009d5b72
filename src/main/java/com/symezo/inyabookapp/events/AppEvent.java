/*
 * Two immutable event payloads grouped in one holder: one carries a new token string, the other a
 * notification id, each fixed at construction and read through a getter.
 */
package com.symezo.inyabookapp.events;

public class AppEvent {

    public static class NewFcmTokenEvent {

        private String newFcmToken;

        public NewFcmTokenEvent(String newFcmToken) {
            this.newFcmToken = newFcmToken;
        }

        public String getNewFcmToken() {
            return newFcmToken;
        }

    }

    public static class NotiEvent {

        private int notiID;

        public NotiEvent(int notiID) {
            this.notiID = notiID;
        }

        public int getNotiID() {
            return notiID;
        }

    }
}

package com.symezo.inyabookapp.model;

/**
 * The delivery agent of a township; the reply is null when the township has none.
 */
public class AgentModel {
    /**
     * Gson fills ID from the key "ID"; it stays 0 when the key is missing.
     */
    public int ID;

    public int getID() {
        return ID;
    }
}

package com.lornera.ecomapp.model.chats;

/**
 * One of the shop's chat contacts, as the chats endpoint sends it.
 */
public class ChatWoo {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}

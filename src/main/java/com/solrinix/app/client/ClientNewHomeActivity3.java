package com.solrinix.app.client;

/**
 * State of the branch-shop home: whether its promotion may be opened from the home promotion
 * dialog. Nothing opens a promotion there until a branch home sets it.
 */
public class ClientNewHomeActivity3 {
    public static boolean ishavepromit = false;
}

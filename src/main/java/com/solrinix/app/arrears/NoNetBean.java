package com.solrinix.app.arrears;

public class NoNetBean {
}

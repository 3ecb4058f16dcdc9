package com.solrinix.app.view;

public class SignatureView {
}

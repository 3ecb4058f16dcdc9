package com.solrinix.app.client.adapter;

public class StatementInfoAdapter {
}

package com.solrinix.app.client.fragment;

public class GoodsCarTypeFragment {
}

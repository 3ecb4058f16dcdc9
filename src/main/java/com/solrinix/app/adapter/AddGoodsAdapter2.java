package com.solrinix.app.adapter;

public class AddGoodsAdapter2 {
}

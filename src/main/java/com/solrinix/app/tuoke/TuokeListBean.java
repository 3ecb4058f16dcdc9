package com.solrinix.app.tuoke;

public class TuokeListBean {
}

package com.solrinix.app.client.bean;

import java.util.List;

public class ThreePackBean {

    public static class ResultEntity {
    }
}

package com.solrinix.app.client.bean;

import java.util.List;

public class ImagePojo {

}

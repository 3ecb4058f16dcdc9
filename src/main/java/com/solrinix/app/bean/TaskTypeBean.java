package com.solrinix.app.bean;

public class TaskTypeBean {
}

package com.solrinix.app.clienttask;

public class ClientTaskDetailAdapter {
}

package com.solrinix.app.bean;

import java.io.Serializable;

/**
 * One server the login screen knows: company name, address and port, and the account, user and
 * password last used on it. The list is kept in the settings by Java serialization.
 */
public class IPOrPortBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String comName;
    private String ip;
    private String port;
    private String nickname;
    private String zhangtao;
    private String password;

    public String getComName() { return comName; }

    public void setComName(String comName) { this.comName = comName; }

    public String getIp() { return ip; }

    public void setIp(String ip) { this.ip = ip; }

    public String getPort() { return port; }

    public void setPort(String port) { this.port = port; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getZhangtao() { return zhangtao; }

    public void setZhangtao(String zhangtao) { this.zhangtao = zhangtao; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }
}

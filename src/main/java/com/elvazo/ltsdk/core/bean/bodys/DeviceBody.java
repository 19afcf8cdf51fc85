package com.elvazo.ltsdk.core.bean.bodys;

/** The device part of an ad request. */
public final class DeviceBody {
    private String androidId_md5;
    private String android_id;
    private String appstoreVersion;
    private String boot_mark;
    private String brand;
    private int cpuNum;
    private String deviceId;
    private String diskCapacity;
    private String elapsetime;
    private String hwoaid;
    private String hwverCodeOfAG;
    private String hwverCodeOfHms;
    private String language;
    private String mac;
    private String mac_md5;
    private String make;
    private String memCapacity;
    private String model;
    private String oaid;
    private String oaid_md5;
    private int osl;
    private String osv;
    private int ppi;
    private int screenHeight;
    private int screenWidth;
    private double screen_density;
    private int screen_orientation;
    private String update_mark;
    private String user_agent;

    public void setAndroidId_md5(String androidId_md5) {
        this.androidId_md5 = androidId_md5;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setAppstoreVersion(String appstoreVersion) {
        this.appstoreVersion = appstoreVersion;
    }

    public void setBoot_mark(String boot_mark) {
        this.boot_mark = boot_mark;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCpuNum(int cpuNum) {
        this.cpuNum = cpuNum;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDiskCapacity(String diskCapacity) {
        this.diskCapacity = diskCapacity;
    }

    public void setElapsetime(String elapsetime) {
        this.elapsetime = elapsetime;
    }

    public void setHwoaid(String hwoaid) {
        this.hwoaid = hwoaid;
    }

    public void setHwverCodeOfAG(String hwverCodeOfAG) {
        this.hwverCodeOfAG = hwverCodeOfAG;
    }

    public void setHwverCodeOfHms(String hwverCodeOfHms) {
        this.hwverCodeOfHms = hwverCodeOfHms;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMac_md5(String mac_md5) {
        this.mac_md5 = mac_md5;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setMemCapacity(String memCapacity) {
        this.memCapacity = memCapacity;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOaid_md5(String oaid_md5) {
        this.oaid_md5 = oaid_md5;
    }

    public void setOsl(int osl) {
        this.osl = osl;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setPpi(int ppi) {
        this.ppi = ppi;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreen_density(double screen_density) {
        this.screen_density = screen_density;
    }

    public void setScreen_orientation(int screen_orientation) {
        this.screen_orientation = screen_orientation;
    }

    public void setUpdate_mark(String update_mark) {
        this.update_mark = update_mark;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
}
